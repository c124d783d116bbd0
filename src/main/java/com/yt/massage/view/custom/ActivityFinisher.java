/*
 * Dialog callback that finishes the given activity on any action, whatever the position, when
 * finishOnDone is true; otherwise it does nothing.
 */
package com.yt.massage.view.custom;

final class ActivityFinisher implements DialogCallback {
	final BaseActivity activity;
	private final boolean finishOnDone;

	ActivityFinisher(BaseActivity activity, boolean finishOnDone) {
		this.activity = activity;
		this.finishOnDone = finishOnDone;
	}

	public final void onAction(CommonDialog dialog, int position) {
		if (finishOnDone) {
			activity.finish();
		}
	}
}
