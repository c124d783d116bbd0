package com.yt.massage.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Order list of the orders tab; the screen reloads on its own, so it lists like a plain ListView.
 */
public class PullToRefreshListView extends ListView {

	/**
	 * Only the attribute constructor exists, so it is made from layout XML.
	 */
	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
