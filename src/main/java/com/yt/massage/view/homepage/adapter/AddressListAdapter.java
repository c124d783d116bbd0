/*
 * Shows a list of AddressInfo rows and reports edit, delete and select taps to one
 * AddressActionListener. Each getView call binds contact, mobile and address-plus-number text into
 * a recycled row. It also attaches fresh EditClickListener, DeleteClickListener and
 * SelectClickListener objects that carry the row's position; they call back through the adapter's
 * listener field with action codes 0, 1 and 2. The adapter also keeps one selected position, shown
 * by the state icon, which setSelectedPosition changes before redrawing.
 */
package com.yt.massage.view.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.bean.classity.AddressInfo;

import java.util.ArrayList;
import java.util.List;

public final class AddressListAdapter extends BaseAdapter {
	private List<AddressInfo> addresses = new ArrayList();
	private LayoutInflater inflater;
	/**
	 * Starts at 0, so the first row shows the selected marker until another position is set.
	 */
	private int selectedPosition = 0;
	/**
	 * Package-private so the three click listener classes can read it when a tap happens, which
	 * means a listener set after binding still receives taps.
	 */
	AddressActionListener listener;

	public AddressListAdapter(Context context,
			List<AddressInfo> listItems) {
		super();
		// Keeps the caller's list by reference, so the caller's later changes show after
		// notifyDataSetChanged.
		this.addresses = listItems;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getSelectedPosition() {
		return this.selectedPosition;
	}

	public final void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	
	public final void setListener(AddressActionListener listener) {
		this.listener = listener;
	}


	@Override
	public final int getCount() {
		return addresses.size();
	}

	@Override
	public final Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder = null;
		if (convertView == null) {
			inflater.inflate(R.layout.add_address_list_item, null);
			convertView = inflater.inflate(R.layout.schedule_item_layout, null);
			holder = new AddressViewHolder();
			holder.mobileText = (TextView) convertView
					.findViewById(R.id.tvMobile);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.tvAddress);
			holder.contactsText = (TextView) convertView
					.findViewById(R.id.tvContacts);
			holder.stateIcon = (ImageView) convertView
					.findViewById(R.id.ivAddressState);
			holder.editIcon = (ImageView) convertView.findViewById(R.id.iv_edit);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_del);

			holder.frontView = convertView.findViewById(R.id.lear_frontview);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		AddressInfo address = addresses.get(position);
		holder.contactsText.setText(address.contacts);
		holder.mobileText.setText(address.mobile);
		holder.addressText.setText(address.address + address.number);
		
		// New listeners are made on every bind, so a recycled row reports its current position and
		// address, not those of the row it showed before.
		holder.editIcon.setOnClickListener(new EditClickListener(this, position, address));
		holder.deleteIcon.setOnClickListener(new DeleteClickListener(this, position, address));
		holder.frontView.setOnClickListener(new SelectClickListener(this, position));

		if (selectedPosition == position) {
			holder.stateIcon.setVisibility(View.VISIBLE);
		} else {
			holder.stateIcon.setVisibility(View.GONE);
		}
		return convertView;
	}
}
