// Stand-in for the cloud SDK's AVUser (com.avos.avoscloud), a sign-in service that is not rebuilt:
// sign-up-or-login by phone succeeds for an 11-digit phone number and a 6-digit SMS code (the
// code is not checked against one sent, since none is). The callback runs on the main thread.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

public class AVUser {
	private final String mobilePhoneNumber;

	AVUser(String mobilePhoneNumber) {
		this.mobilePhoneNumber = mobilePhoneNumber;
	}

	public static void signUpOrLoginByMobilePhoneInBackground(String phone, String smsCode,
			final LogInCallback<AVUser> callback) {
		final AVUser user;
		final AVException error;
		if (!AVOSCloud.isPhone(phone)) {
			user = null;
			error = new AVException(127, "无效的手机号码");
		} else if (smsCode == null || !smsCode.matches("\\d{6}")) {
			user = null;
			error = new AVException(603, "无效的短信验证码");
		} else {
			user = new AVUser(phone);
			error = null;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.done(user, error);
			}
		});
	}
}
