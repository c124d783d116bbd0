/*
 * Submits the comment typed in the activity's commentInput for the order held by this listener.
 * The static MyOrderActivity.currentStatus is sent along with it, and the dialog is cancelled
 * after the request is made.
 */
package com.yt.massage.view.more;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.ToastUtils;

/**
 * 确认评价点击
 */
final class MyOrderConfirmClickListener implements View.OnClickListener {

	final MyOrderActivity activity;
	private final Dialog dialog;
	private final String orderId;

	MyOrderConfirmClickListener(MyOrderActivity activity, String orderId, Dialog dialog) {
		this.activity = activity;
		this.orderId = orderId;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// An empty comment sends nothing and leaves the dialog open.
		if (!TextUtils.isEmpty(activity.commentInput.getText())) {
			RequestFactory.commentOrder(activity, orderId, MyOrderActivity.currentStatus,
					activity.commentInput.getText().toString(), activity);
			dialog.cancel();
		} else {
			ToastUtils.showLong("");
		}
	}

}
