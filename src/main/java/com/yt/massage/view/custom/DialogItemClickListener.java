/*
 * Sends a tapped list row's index to the dialog's callback. Without a callback the tap just
 * dismisses the dialog; with one, the dialog stays open unless the callback closes it.
 */
package com.yt.massage.view.custom;

import android.view.View;
import android.widget.AdapterView;

final class DialogItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final CommonDialog dialog;

	DialogItemClickListener(CommonDialog dialog) {
		this.dialog = dialog;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (dialog.callback != null) {
			dialog.callback.onAction(dialog, position);
		} else {
			dialog.dismiss();
		}
	}
}
