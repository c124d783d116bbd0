/*
 * On click, copies the activity's lastSelectedAddress into its addressInput field, replacing
 * whatever text the field held.
 */
package com.yt.massage.view.more;

import android.view.View;

final class AddAddressFillListener implements View.OnClickListener {

	final AddAddressActivity activity;

	AddAddressFillListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.addressInput.setText(activity.lastSelectedAddress);
	}

}
