package com.yt.massage.view.custom;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * Ad banner: a pager of images with one radio indicator per image; AdsAutoScroll turns its pages
 * while it is not touched.
 */
public class AdsView extends FrameLayout {
	ViewPager viewPager;
	RadioGroup indicatorGroup;
	/**
	 * Declared before adapter because field initializers run in order; the adapter gets this same
	 * list, so changes to it become pages after notifyDataSetChanged.
	 */
	ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
	int currentIndex = 0;
	boolean paused = false;
	/**
	 * Bound to the thread that builds the view, normally the main thread.
	 */
	Handler handler = new Handler();
	private AdsPagerAdapter adapter = new AdsPagerAdapter(this, imageViews);

	public AdsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		viewPager.setAdapter(adapter);
		// The pager is added first so the indicator row draws above it.
		addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		indicatorGroup = new RadioGroup(context);
		indicatorGroup.setOrientation(RadioGroup.HORIZONTAL);
		addView(indicatorGroup, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Paused while a finger is down, so the auto scroll does not fight the user.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			paused = true;
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			paused = false;
		}
		return super.dispatchTouchEvent(ev);
	}
}
