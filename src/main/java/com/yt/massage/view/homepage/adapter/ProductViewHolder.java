/*
 * Caches one product row's views so getView finds them once per inflated row.
 */
package com.yt.massage.view.homepage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ProductViewHolder {
	TextView stateText;
	TextView nameText;
	TextView priceText;
	TextView peopleCountText;
	TextView minTimeText;
	ImageView iconView;
}
