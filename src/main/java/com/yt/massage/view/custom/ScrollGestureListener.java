/*
 * Gesture listener that decides whether a MyListView drag counts as vertical scrolling.
 */
package com.yt.massage.view.custom;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

	final MyListView listView;

	ScrollGestureListener(MyListView listView) {
		this.listView = listView;
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		// Checked only while the flag is true: one step that moves more sideways latches it false.
		// A tie such as dx 5, dy 5 counts as vertical.
		if (listView.verticalScroll) {
			if (Math.abs(distanceY) >= Math.abs(distanceX)) {
				listView.verticalScroll = true;
			} else {
				listView.verticalScroll = false;
			}
		}
		return listView.verticalScroll;
	}
}
