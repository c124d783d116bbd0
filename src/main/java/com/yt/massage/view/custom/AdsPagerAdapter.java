/*
 * Pager adapter that uses each ImageView of an AdsView's list as its own page object:
 * instantiateItem adds the view to the pager at index 0 and destroyItem removes it again. Page
 * count is the list size, and no state is saved or restored.
 */
package com.yt.massage.view.custom;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

final class AdsPagerAdapter extends PagerAdapter {
	final AdsView owner;

	public AdsPagerAdapter(AdsView owner, ArrayList<ImageView> images) {
		this.owner = owner;
		this.images = images;
	}

	private ArrayList<ImageView> images = null;

	public final void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView(images.get(position));
	}

	public final void finishUpdate(View view) {
	}

	public final int getCount() {
		return images.size();
	}

	public final Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(images.get(position), 0);
		// Returning the view itself as the page key is what lets isViewFromObject match pages by
		// identity.
		return images.get(position);
	}

	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	public final Parcelable saveState() {
		return null;
	}

	public final void startUpdate(View view) {
	}
}
