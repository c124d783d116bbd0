package com.yt.massage.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView that intercepts a touch only for vertical scrolls, so horizontal moves reach its
 * children.
 */
public class MyListView extends ListView {
	boolean verticalScroll = true;
	private GestureDetector gestureDetector;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new ScrollGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Each new touch starts as a vertical scroll until the gesture listener sees otherwise.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			verticalScroll = true;
		}
		// Short-circuit: the detector only sees events that the list itself would intercept.
		// Swapping the operands would feed it every event.
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}
}
