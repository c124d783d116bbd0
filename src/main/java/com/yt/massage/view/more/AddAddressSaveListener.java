/*
 * Sends a click on the attached view to the static AddAddressActivity.saveAddress, passing the
 * owning activity.
 */
package com.yt.massage.view.more;

import android.view.View;

final class AddAddressSaveListener implements View.OnClickListener {

	final AddAddressActivity activity;

	AddAddressSaveListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AddAddressActivity.saveAddress(activity);
	}

}
