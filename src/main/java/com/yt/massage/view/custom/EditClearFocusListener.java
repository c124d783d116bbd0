/*
 * Shows the SettingEditInputItemView clear button only while the field has focus and holds text.
 * Losing focus, or having empty text, hides it.
 */
package com.yt.massage.view.custom;

import android.text.TextUtils;
import android.view.View;

final class EditClearFocusListener implements
		android.view.View.OnFocusChangeListener {
	final SettingEditInputItemView editView;

	EditClearFocusListener(SettingEditInputItemView editView) {
		this.editView = editView;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if ((hasFocus) && (!TextUtils.isEmpty(editView.getText2()))) {
			editView.clearButton.setVisibility(View.VISIBLE);
		} else {
			editView.clearButton.setVisibility(View.GONE);
		}
	}
}
