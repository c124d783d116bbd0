/*
 * When the field gains focus, moves the cursor to the end of its current text, for example
 * position 5 for "hello". Losing focus does nothing.
 */
package com.yt.massage.view.custom;

import android.view.View;

final class EditSelectEndFocusListener implements View.OnFocusChangeListener {
	final SettingEditInputItemView editView;

	EditSelectEndFocusListener(SettingEditInputItemView editView) {
		this.editView = editView;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			editView.getEditText().setSelection(editView.getText2().length());
		}
	}
}
