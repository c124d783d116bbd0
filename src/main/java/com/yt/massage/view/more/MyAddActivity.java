/*
 * Lists the user's saved addresses in a swipe list with an add button footer, and lets the user
 * pick, edit or reload them. Replies to every request arrive in onResponse from BaseActivity: one
 * with act 15 either ends a pick by closing the screen or drops a row, and any other reply is
 * treated as an address list and appended. A receiver registered under this class's name clears
 * the list and reloads it when that broadcast arrives, so other screens can ask for a refresh. The
 * adapter and the listener classes receive this activity and call into its package-level methods.
 */
package com.yt.massage.view.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.swipelistview.SwipeListView;
import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.AddressInfo;
import com.yt.massage.bean.classity.responseBean.AddressResponse;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.common.util.CollectionUtils;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.custom.ToastUtils;
import com.yt.massage.view.homepage.adapter.AddressListAdapter;
import com.yt.massage.view.login.RegisterActicity;

import java.util.ArrayList;
import java.util.List;

public class MyAddActivity extends BaseActivity {

	private LinearLayout footerView;
	private Button addButton;
	SwipeListView listView;
	AddressListAdapter addressAdapter;
	List<AddressInfo> addresses;
	private BasicBroadcast receiver;
	AddressInfo selectedAddress;
	boolean addressSelected = false;
	int selectedPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_adder_activity);
		loadAddresses();
		listView = (SwipeListView) findViewById(R.id.countdown_listview11);
		listView.h();
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.shopping_cart_list_footer, null);
		addButton = (Button) footerView.findViewById(R.id.btnAddress);

		listView.addFooterView(footerView);

		addButton.setOnClickListener(new MyAddAddClickListener(this));
		// The adapter shares this list, so changes to addresses show once notifyDataSetChanged is
		// called.
		addresses = new ArrayList<AddressInfo>();
		addressAdapter = new AddressListAdapter(this, addresses);
		listView.setAdapter(addressAdapter);
		addressAdapter.setListener(new MyAddActionListener(this));
		IntentFilter intentFilter = new IntentFilter();
		receiver = new BasicBroadcast(this);
		// The action is the class's full name; a broadcast carrying it triggers BasicBroadcast.
		intentFilter.addAction(MyAddActivity.class.getName());
		registerReceiver(receiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; the receiver holds this activity and must not
		// outlive it.
		unregisterReceiver(receiver);
	}

	@Override
	public final void onResponse(BaseResponse results) {
		listView.i();
		if (results.act == 15) {
			// After useSelectedAddress the reply's err text is shown and the screen closes;
			// otherwise the row at selectedPosition is removed, so that index must be set before
			// the request goes out.
			if (addressSelected) {
				ToastUtils.showLong(results.err);
				finish();
			} else {
				addresses.remove(selectedPosition);
				addressAdapter.notifyDataSetChanged();
			}

		} else {
			if (results != null) {
				AddressResponse addressResponse = (AddressResponse) results;
				// Rows are appended, not replaced, so a reload needs the list cleared first, as
				// BasicBroadcast does.
				addresses.addAll(addressResponse.prmOut.data);
				addressAdapter.notifyDataSetChanged();
				if (!CollectionUtils.isEmpty(addressResponse.prmOut.data)) {
					// The first returned address becomes the locally stored address.
					LocalUserData.getInstance().setAddressInfo(
							addressResponse.prmOut.data.get(0));
				}
			}
		}
	}

	@Override
	public final void onError(RequestError error, int httpErrorCode) {
		listView.i();
		ToastUtils.showLong(getString(R.string.error_nonet_again));
	}

	void loadAddresses() {
		// Without a user id the registration screen opens and nothing is requested.
		if (TextUtils.isEmpty(LocalUserData.getInstance().getUserId())) {
			startActivity(new Intent(MyAddActivity.this, RegisterActicity.class));
		} else {
			RequestFactory.queryAddresses(this, LocalUserData.getInstance()
					.getUserId(), 1, this);
		}

	}

	void editAddress(AddressInfo info) {
		Intent intent = new Intent();
		intent.setClass(this, AddAddressActivity.class);
		// The edit screen is opened with index editAddress, the address's fields as extras, and
		// into set to "1".
		intent.putExtra("index", "editAddress");
		intent.putExtra("addressId", info.addressId);
		intent.putExtra("contacts", info.contacts);
		intent.putExtra("mobile", info.mobile);
		intent.putExtra("address", info.address);
		intent.putExtra("number", info.number);
		intent.putExtra("longitude", info.longitude);
		intent.putExtra("latitude", info.latitude);
		intent.putExtra("into", "1");
		startActivity(intent);
	}

	// remembers the chosen address locally and sends it to the server
	void useSelectedAddress() {
		// The adapter's selected row is used as an index into addresses; addressSelected lets
		// onResponse recognise the reply to this update.
		selectedAddress = addresses.get(addressAdapter.getSelectedPosition());
		addressSelected = true;
		LocalUserData.getInstance().setAddressInfo(selectedAddress);
		RequestFactory.updateAddress(this, selectedAddress.addressId, "",
				selectedAddress.address, selectedAddress.contacts,
				selectedAddress.mobile, "", selectedAddress.number,
				selectedAddress.longitude, selectedAddress.latitude, this);
	}

	public static class BasicBroadcast extends BroadcastReceiver {
		final MyAddActivity activity;

		public BasicBroadcast(MyAddActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {

			activity.addresses.clear();
			activity.addressAdapter.notifyDataSetChanged();
			activity.loadAddresses();

		}
	}
}
