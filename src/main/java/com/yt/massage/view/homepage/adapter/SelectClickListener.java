/*
 * Reports a tap on a row's front view as action code 2 with the bound position and a null address,
 * so receivers identify the row by position alone.
 */
package com.yt.massage.view.homepage.adapter;

import android.view.View;

final class SelectClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;

    SelectClickListener(AddressListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        adapter.listener.onAddressAction(position, null, 2);
    }

    private final int position;
}
