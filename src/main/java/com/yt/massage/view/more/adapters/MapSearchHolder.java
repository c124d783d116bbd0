/*
 * Caches one suggestion row's two TextViews as its tag.
 */
package com.yt.massage.view.more.adapters;

import android.widget.TextView;

public final class MapSearchHolder {
	TextView addressView;
	
	TextView nameView;
}
