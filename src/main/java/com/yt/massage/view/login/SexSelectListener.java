package com.yt.massage.view.login;

import com.yt.massage.view.custom.CommonDialog;
import com.yt.massage.view.custom.DialogCallback;

/**
 * Gender dialog callback; writes both the label and the 1-based value.
 */
final class SexSelectListener implements DialogCallback {

	final UserInfoActicity activity;

	SexSelectListener(UserInfoActicity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction(CommonDialog dialog, int position) {
		// position must be 0 or 1, matching sexOptions; any other value throws an index error.
		activity.sexInput.setText2(activity.sexOptions[position]);
		activity.sexValue = position+1;
		dialog.cancel();
	}

}
