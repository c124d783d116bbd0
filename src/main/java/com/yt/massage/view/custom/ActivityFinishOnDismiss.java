/*
 * Finishes the given activity when a dialog is dismissed, but only if built with finishOnDismiss
 * true; otherwise dismissal leaves the activity open.
 */
package com.yt.massage.view.custom;

import android.content.DialogInterface;

final class ActivityFinishOnDismiss implements DialogInterface.OnDismissListener {
	final BaseActivity activity;
	private final boolean finishOnDismiss;

	ActivityFinishOnDismiss(BaseActivity activity, boolean finishOnDismiss) {
		this.activity = activity;
		this.finishOnDismiss = finishOnDismiss;
	}

	public final void onDismiss(DialogInterface dialog) {
		if (finishOnDismiss) {
			activity.finish();
		}
	}
}
