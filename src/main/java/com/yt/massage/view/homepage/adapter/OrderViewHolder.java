/*
 * Keeps references to one order row's views so a reused row can be filled without looking them up
 * again. The fields are package-private, so classes in this package read and write them directly.
 */
package com.yt.massage.view.homepage.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one order row's views for OrderListAdapter.
 */
public final class OrderViewHolder {
	TextView userNameView;
	TextView orderNoView;
	TextView serverItemView;
	TextView numberView;
	TextView timeView;
	TextView priceView;
	TextView serverUserView;
	TextView contactsView;
	TextView contactsMobileView;
	TextView contactsAddressView;
	TextView projectNameView;
	TextView levelNameView;
	TextView evaluationView;
	TextView updateOrderView;
	/**
	 * The five state texts share the numbers 1 to 5 with the five state icons below.
	 */
	TextView orderState1View;
	TextView orderState2View;
	TextView orderState3View;
	TextView orderState4View;
	TextView orderState5View;
	TextView sequenceView;
	LinearLayout orderMessageLayout;
	ImageView showMessageButton;
	ImageView orderState1Icon;
	ImageView orderState2Icon;
	ImageView orderState3Icon;
	ImageView orderState4Icon;
	ImageView orderState5Icon;
}
