/*
 * Finishes RegisterActicity's phone sign-up once the cloud login reports back. It first disables
 * the code button. On success it passes the activity's phone, code and password, plus the activity
 * itself, to RequestFactory.verifyPhone. On failure it toasts and logs the error message.
 */
package com.yt.massage.view.login;

import android.util.Log;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.ToastUtils;

final class LoginResultCallback extends LogInCallback<AVUser> {
	final RegisterActicity activity;
	LoginResultCallback(RegisterActicity activity) {
		this.activity = activity;
	}
	@Override
	public final void done(AVUser user, AVException e) {
		//按钮不可点击
		activity.codeButton.setEnabled(false);
		if (e == null) {
			Log.d("option","成功");
			RequestFactory.verifyPhone(activity.context, activity.phone, activity.code,
					activity.password, activity);
		} else {
			ToastUtils.showLong(e.getMessage());
			Log.d("option","失败"+e.getMessage());
		}
	}
}
