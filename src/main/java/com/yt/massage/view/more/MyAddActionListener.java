/*
 * Handles the row actions of the address list on MyAddActivity. Every action first closes any
 * swiped-open row and stores the row's position in selectedPosition.
 */
package com.yt.massage.view.more;

import android.content.Intent;
import android.text.TextUtils;

import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.AddressInfo;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.homepage.adapter.AddressActionListener;
import com.yt.massage.view.login.RegisterActicity;

final class MyAddActionListener implements AddressActionListener {

	final MyAddActivity activity;

	MyAddActionListener(MyAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAddressAction(int position, AddressInfo info, int action) {
		activity.listView.closeOpenItem();
		activity.selectedPosition = position;
		// Action 0 edits the row. Action 1 sends an address update for its addressId. Action 2
		// marks the row selected and applies it. Any other code only closes the row.
		if (action == 0) {
			activity.editAddress(info);
		}
		else if (action == 1) {
			String userId = LocalUserData.getInstance().getUserId();
			// With no stored user id the register screen opens instead of the request. The
			// activity itself receives the response as the callback.
			if (TextUtils.isEmpty(userId)) {
				activity.startActivity(new Intent(activity, RegisterActicity.class));
			} else {
				RequestFactory.updateAddress(activity, info.addressId, "", "", "", "", "", "", "",
						"", activity);
			}
		}
		else if (action == 2) {
			activity.addressAdapter.setSelectedPosition(position);
			activity.useSelectedAddress();
		}
	}

}
