/*
 * On click, starts TechniciansCommissionActivity from the gift card screen with no extras; that
 * screen checks for a logged-in user before submitting.
 */
package com.yt.massage.view.more;

import android.content.Intent;
import android.view.View;

final class MyGiftCardCommissionClickListener implements View.OnClickListener {

	final MyGiftCardActivity activity;

	MyGiftCardCommissionClickListener(MyGiftCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, TechniciansCommissionActivity.class));
	}

}
