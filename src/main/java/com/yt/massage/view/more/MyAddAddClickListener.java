/*
 * Opens AddAddressActivity from MyAddActivity when the attached add button is clicked, passing no
 * extras.
 */
package com.yt.massage.view.more;

import android.content.Intent;
import android.view.View;

/**
 * 添加常用地址
 */
final class MyAddAddClickListener implements View.OnClickListener {

	final MyAddActivity activity;

	MyAddAddClickListener(MyAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, AddAddressActivity.class));
	}

}
