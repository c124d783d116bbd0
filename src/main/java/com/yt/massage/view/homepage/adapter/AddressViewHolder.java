/*
 * Caches one address row's views, found once at inflation and stored as the row's tag.
 */
package com.yt.massage.view.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AddressViewHolder {

	TextView mobileText;
	TextView addressText;
	TextView contactsText;
	ImageView editIcon;
	ImageView stateIcon;
	ImageView deleteIcon;
	
	View frontView;
	
}
