/*
 * Left button handler installed by CommonDialog.setLeftListener. It reports the left button id to
 * its own callback and then always dismisses, whatever the dialog's callback field holds.
 */
package com.yt.massage.view.custom;

import android.view.View;

import com.yt.massage.R;

final class LeftButtonClickListener implements android.view.View.OnClickListener {
	final CommonDialog dialog;
	private final DialogCallback callback;

	LeftButtonClickListener(CommonDialog dialog, DialogCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	public final void onClick(View v) {
		callback.onAction(dialog, R.id.btn_DlogLeft);
		dialog.dismiss();
	}
}
