/*
 * Text watcher that updates a SettingEditInputItemView clear button after each change: visible
 * while text remains, gone once empty.
 */
package com.yt.massage.view.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class EditClearWatcher implements TextWatcher {
	final SettingEditInputItemView editView;

	EditClearWatcher(SettingEditInputItemView editView) {
		this.editView = editView;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Focus is not checked here, so text set from code also shows the button.
		if (editable.length() > 0) {
			editView.clearButton.setVisibility(View.VISIBLE);
		} else {
			editView.clearButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Only the after-change hook is used; this one and onTextChanged are left empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
