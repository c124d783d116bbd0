/*
 * Writes page view, start and end events to the Android log at info level, one line per call.
 */
package com.yt.massage.common.util;

import android.util.Log;

/**
 * Records page views in the log.
 */
public final class PageTracker {
	private static final String TAG = "PageTracker";

	public static void trackPage(String pageName) {
		Log.i(TAG, "view " + pageName);
	}

	public static void onPageStart(String pageName) {
		Log.i(TAG, "start " + pageName);
	}

	public static void onPageEnd(String pageName) {
		Log.i(TAG, "end " + pageName);
	}
}
