/*
 * Starts PayForActivity with the chosen deposit's id, deposit amount and gift amount, plus the
 * technician number the user typed. The number is read from its input at click time and stored
 * back into activity.technicianNo, so the field matches what was sent.
 */
package com.yt.massage.view.more;

import android.content.Intent;
import android.view.View;

final class MyRechargeableCardPayClickListener implements View.OnClickListener {

	final MyRechargeableCardActivity activity;

	MyRechargeableCardPayClickListener(MyRechargeableCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		System.out.println(activity.depositId + "");
		activity.technicianNo = activity.technicianNoInput.getText().toString();
		System.out.println(activity.technicianNo + "");
		Intent intent = new Intent();
		intent.setClass(activity, PayForActivity.class);
		intent.putExtra("depositId", activity.depositId);
		intent.putExtra("depositAmount", activity.depositAmount);
		intent.putExtra("giveAmount", activity.giveAmount);
		intent.putExtra("technicianNo", activity.technicianNo);
		activity.startActivity(intent);
	}

}
