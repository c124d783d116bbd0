/*
 * Text watcher that updates a SettingInputItemView clear button after each edit: visible while
 * text remains, gone once empty.
 */
package com.yt.massage.view.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class InputClearWatcher implements TextWatcher {
	final SettingInputItemView inputView;

	InputClearWatcher(SettingInputItemView inputView) {
		this.inputView = inputView;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Focus is not checked here, so text set from code such as setText2 also shows the button.
		if (editable.length() > 0) {
			this.inputView.clearButton.setVisibility(View.VISIBLE);
		} else {
			this.inputView.clearButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Only afterTextChanged does any work.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
