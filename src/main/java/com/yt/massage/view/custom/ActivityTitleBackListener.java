/*
 * Back click handler that casts the title's context to an Activity and finishes it, so that
 * context must be an Activity.
 */
package com.yt.massage.view.custom;

import android.app.Activity;
import android.view.View;

final class ActivityTitleBackListener implements View.OnClickListener {
	final ActivityTitle title;

	ActivityTitleBackListener(ActivityTitle title) {
		this.title = title;
	}

	@Override
	public final void onClick(View v) {
		((Activity) title.context).finish();
	}
}
