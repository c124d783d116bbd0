package com.yt.massage.view.login;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.yt.massage.view.custom.ToastUtils;

/**
 * Callback for the SMS code request; a failure is shown.
 */
final class SmsCodeCallback extends RequestMobileCodeCallback {

	final RegisterActicity activity;
	SmsCodeCallback(RegisterActicity activity) {
		this.activity = activity;
	}

	@Override
	public final void done(AVException e) {
		if (e != null) {
			ToastUtils.showLong(e.getMessage());
		}
	}
}
