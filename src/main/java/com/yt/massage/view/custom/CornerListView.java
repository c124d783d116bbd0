package com.yt.massage.view.custom;

import android.content.Context;
import android.widget.ListView;

/**
 * List of the CommonDialog items, built in code.
 */
public class CornerListView extends ListView {

	/**
	 * Only a code constructor exists, so it cannot be inflated from XML.
	 */
	public CornerListView(Context context) {
		super(context);
	}
}
