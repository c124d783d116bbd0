/*
 * Caches one coupon row's TextViews, kept as that row's tag.
 */
package com.yt.massage.view.more.adapters;

import android.widget.TextView;

public final class CouponHolder {
	TextView priceView;

	TextView dateView;

	TextView daysView;
	
	TextView remarkView;
}
