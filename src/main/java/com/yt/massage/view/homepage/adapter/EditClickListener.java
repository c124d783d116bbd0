/*
 * Handles a tap on a row's edit icon by passing the position and address captured at bind time to
 * the adapter's listener with action code 0, the edit action.
 */
package com.yt.massage.view.homepage.adapter;

import android.view.View;

import com.yt.massage.bean.classity.AddressInfo;

final class EditClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;

    EditClickListener(AddressListAdapter adapter, final int position, final AddressInfo address) {
        this.adapter = adapter;
        this.position = position;
        this.address = address;
    }

    @Override
    public final void onClick(final View v) {
        adapter.listener.onAddressAction(position, address, 0);
    }

    private final int position;
    private final AddressInfo address;
}
