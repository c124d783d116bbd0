/*
 * Records the touch-down and touch-up X positions on WelcomeActivity. It always forwards the event
 * to guidePager and returns that result, so paging still works.
 */
package com.yt.massage.view.login;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener {

	final WelcomeActivity activity;
	TouchListener(WelcomeActivity instance) {
		activity = instance;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.touchDownX = (int) event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			this.activity.touchUpX = (int) event.getX();
			// 在最后一张图片上向左滑动时跳转
			if (this.activity.touchDownX - this.activity.touchUpX > 80
					&& this.activity.pageIndex == this.activity.pageCount - 1) {
				this.activity.startChoiceCity();
			}

		}

		return activity.guidePager.onTouchEvent(event);
	}

}
