/*
 * Holds a dialog row's text and divider views, kept as the row's tag for reuse.
 */
package com.yt.massage.view.custom;

import android.view.View;
import android.widget.TextView;

final class DialogItemViewHolder {
	final DialogItemAdapter adapter;
	TextView text;
	View line;

	DialogItemViewHolder(DialogItemAdapter adapter) {
		this.adapter = adapter;
	}
}
