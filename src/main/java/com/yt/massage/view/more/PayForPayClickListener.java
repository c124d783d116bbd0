/*
 * Passes every click on the attached view to the static PayForActivity.showPayFailedDialog for the
 * owning activity.
 */
package com.yt.massage.view.more;

import android.view.View;

/**
 * 支付点击
 */
final class PayForPayClickListener implements View.OnClickListener {

	final PayForActivity activity;

	PayForPayClickListener(PayForActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		PayForActivity.showPayFailedDialog(activity);
	}

}
