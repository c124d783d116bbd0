/*
 * Clear button handler that sets the SettingInputItemView field to empty; an attached watcher then
 * hides the button.
 */
package com.yt.massage.view.custom;

import android.view.View;

final class InputClearClickListener implements android.view.View.OnClickListener {
	final SettingInputItemView inputView;

	InputClearClickListener(SettingInputItemView inputView) {
		this.inputView = inputView;
	}

	public final void onClick(View v) {
		inputView.getEditText().setText("");
	}
}
