// Stand-in for the cloud SDK's AVOSCloud (com.avos.avoscloud), a sign-in service that is not
// rebuilt: no SMS is sent; a code request succeeds for an 11-digit phone number (with an optional
// "+country" prefix). Callbacks run on the main thread, as the SDK's do.
package com.avos.avoscloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AVOSCloud {
	static String applicationId;

	public static void initialize(Context context, String applicationId, String clientKey) {
		// The client key is ignored here, unlike the SDK.
		AVOSCloud.applicationId = applicationId;
	}

	static boolean isPhone(String phone) {
		return phone != null && phone.matches("(\\+\\d+)?\\d{11}");
	}

	public static void requestSMSCodeInBackgroud(String phone, final RequestMobileCodeCallback callback) {
		final AVException error = isPhone(phone) ? null : new AVException(127, "无效的手机号码");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.done(error);
			}
		});
	}
}
