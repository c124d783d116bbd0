package com.yt.massage.view.login;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestMobileCodeCallback;

/**
 * Callback for the SMS code request; the result is ignored.
 */
final class SmsCodeCallback extends RequestMobileCodeCallback {

	final RegisterActicity activity;
	SmsCodeCallback(RegisterActicity activitys) {
		activity=activitys;
	}

	@Override
	public final void done(AVException paramAVException) {
	}
}
