/*
 * List adapter for CommonDialog's items. Each string is shown in an inflated text row with a
 * divider line under it, and the line is hidden on the last row. The count is cached from the
 * array length and refreshed by setItems.
 */
package com.yt.massage.view.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yt.massage.R;

public final class DialogItemAdapter extends BaseAdapter {
	/**
	 * Must match items.length, because getView uses it both to bound the rows and to find the last
	 * row.
	 */
	private int count;
	private String items[] = null;
	private LayoutInflater inflater;

	public DialogItemAdapter(Context context, String strings[]) {
		count = strings.length;
		inflater = LayoutInflater.from(context);
		items = strings;
	}

	public final void setItems(String[] items) {
		count = items.length;
		this.items = items;
	}

	public final int getCount() {
		return count;
	}

	public final Object getItem(int position) {
		// Returns the boxed position, not the row's string.
		return Integer.valueOf(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		 DialogItemViewHolder itemViewHolder;
		// Rows are inflated once and their views cached in the tag; recycled rows reuse that
		// holder.
		if (convertView == null) {
			itemViewHolder = new DialogItemViewHolder(this);
			convertView = inflater.inflate(R.layout.dialog_tv_item, parent,
					false);
			itemViewHolder.text = (TextView) convertView
					.findViewById(R.id.tvDialogItem);
			itemViewHolder.line = convertView.findViewById(R.id.viewLine);
			convertView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (DialogItemViewHolder) convertView.getTag();
		}
		itemViewHolder.text.setText(items[position]);

		// With 3 items, rows 0 and 1 show the line and row 2 hides it; the else branch restores
		// the line on a recycled view that was last before.
		if (position == count - 1) {
			itemViewHolder.line.setVisibility(View.GONE);
		} else
			itemViewHolder.line.setVisibility(View.VISIBLE);
		return convertView;
	}
}
