/*
 * Shows the SettingInputItemView clear button only while the field has focus and non-empty text.
 * Any other case hides it with GONE.
 */
package com.yt.massage.view.custom;

import android.text.TextUtils;
import android.view.View;

final class InputClearFocusListener implements
		android.view.View.OnFocusChangeListener {
	final SettingInputItemView inputView;

	InputClearFocusListener(SettingInputItemView inputView) {
		this.inputView = inputView;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(inputView.getText2())) {
			inputView.clearButton.setVisibility(View.VISIBLE);
		} else {
			inputView.clearButton.setVisibility(View.GONE);
		}
	}
}
