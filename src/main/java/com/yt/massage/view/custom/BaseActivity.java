package com.yt.massage.view.custom;

import android.app.Activity;
import android.view.View;

import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.common.net.http.ResponseCallback;

/**
 * Base of the screens that click and request: registers click listeners, shows messages in a
 * CommonDialog, and gives empty defaults for the callbacks.
 */
public class BaseActivity extends Activity implements View.OnClickListener, ResponseCallback<BaseResponse> {

	/**
	 * Null entries are skipped, so views missing from a layout can be passed.
	 */
	protected void setClickListeners(View... views) {
		for (View view : views) {
			if (view != null) {
				view.setOnClickListener(this);
			}
		}
	}

	protected void showToast(String message) {
		showToast(message, false);
	}

	/**
	 * Shows the message in a dialog; with finishOnClose the screen finishes when it closes.
	 */
	protected void showToast(String message, boolean finishOnClose) {
		// Both the confirm callback and the dismiss listener get finishOnClose, so closing by
		// confirm or by dismiss acts the same.
		CommonDialog dialog = new CommonDialog(this).setWarnText().setMessage(message)
				.setConfirmText().setCallback(new ActivityFinisher(this, finishOnClose));
		dialog.setOnDismissListener(new ActivityFinishOnDismiss(this, finishOnClose));
		dialog.show();
	}

	/**
	 * Empty defaults, so subclasses override only the callbacks they use.
	 */
	@Override
	public void onClick(View v) {
	}

	@Override
	public void onResponse(BaseResponse response) {
	}

	@Override
	public void onError(RequestError error, int httpErrorCode) {
	}
}
