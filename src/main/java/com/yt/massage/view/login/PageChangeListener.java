/*
 * Keeps WelcomeActivity's pageIndex in step with the selected pager page. It shows indicatorImage
 * only while page index 2 is selected and hides it with GONE on every other page.
 */
package com.yt.massage.view.login;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page切换监听类
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {

	/**
	 * Shared with the activity; onPageSelected writes the activity's fields directly.
	 */
	final WelcomeActivity activity;
	PageChangeListener(WelcomeActivity instance) {
		activity = instance;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		// 更新页指时，同步图片的Index(页码)
		this.activity.pageIndex = index;

		// 仅在第三页显示
		if (index == 2) {
			this.activity.indicatorImage.setVisibility(View.VISIBLE);
		} else {
			this.activity.indicatorImage.setVisibility(View.GONE);
		}
	}

}
