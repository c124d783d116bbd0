/*
 * Caches one health record row's views as its tag; arrowView toggles detailView.
 */
package com.yt.massage.view.more.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class HealthHolder {

	TextView productView;

	TextView technicianView;

	TextView dateView;

	TextView contentView;

	ImageView star1;

	ImageView star2;

	ImageView star3;

	ImageView star4;

	ImageView star5;

	View arrowView;
	
	View detailView;

}
