/*
 * Clear button handler that empties the SettingEditInputItemView field; setText also notifies any
 * attached text watchers.
 */
package com.yt.massage.view.custom;

import android.view.View;

final class EditClearClickListener implements android.view.View.OnClickListener {
	final SettingEditInputItemView editView;

	EditClearClickListener(SettingEditInputItemView editView) {
		this.editView = editView;
	}

	public final void onClick(View v) {
		editView.getEditText().setText("");
	}
}
