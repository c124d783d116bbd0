/*
 * Keeps references to one order row's views so a reused row can be refilled without searching its
 * view tree. Its package-private fields are read and written directly within this package.
 */
package com.yt.massage.view.homepage.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one order row's views for OrderListAdapter2.
 */
public final class OrderViewHolder2 {
	TextView userNameText;
	TextView orderNoText;
	TextView serverItemText;
	TextView numberText;
	TextView timeText;
	TextView priceText;
	TextView serverUserText;
	TextView contactsText;
	TextView contactsMobileText;
	TextView contactsAddressText;
	TextView projectNameText;
	TextView levelNameText;
	TextView evaluationText;
	TextView updateOrderText;
	/**
	 * These five state texts are numbered 1 to 5 like the five state icons at the end.
	 */
	TextView orderState1Text;
	TextView orderState2Text;
	TextView orderState3Text;
	TextView orderState4Text;
	TextView orderState5Text;
	TextView sequenceText;
	LinearLayout orderMessageLayout;
	ImageView showMessageButton;
	ImageView orderState1Icon;
	ImageView orderState2Icon;
	ImageView orderState3Icon;
	ImageView orderState4Icon;
	ImageView orderState5Icon;
}
