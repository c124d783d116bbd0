package com.yt.massage.view.login;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.yt.massage.view.custom.ToastUtils;

/**
 * Callback for the SMS code request; a failure is shown.
 */
final class SmsCodeCallback extends RequestMobileCodeCallback {

	final RegisterActicity activity;
	SmsCodeCallback(RegisterActicity activitys) {
		activity=activitys;
	}

	@Override
	public final void done(AVException paramAVException) {
		if (paramAVException != null) {
			ToastUtils.showLong(paramAVException.getMessage());
		}
	}
}
