/*
 * Fills a list with the 25 half-hour start times of one booking day and tracks the chosen time.
 * setSlots swaps in a day's availability and clears the choice. getView colours each cell by
 * selection and by isFree. onClick moves the selection only onto a free cell. Each cell's position
 * travels in its tag, because one click listener serves every recycled cell.
 */
package com.yt.massage.view.homepage.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yt.massage.R;
import com.yt.massage.view.homepage.OrderTimeActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * 预约时间表：10:00 起每半小时一格，共 25 格；slots 中 "1".."25" 为 1 可约、0 已约。
 * day 为 0 或 1 时是今天，已过去的时间不可约；slots 为空时只按时间判断。
 */
public final class TimeSlotAdapter extends BaseAdapter implements View.OnClickListener {
	private static final int SLOT_COUNT = 25;

	private Context context;
	private JSONObject slots;
	private int day;
	/**
	 * -1 means that no time is chosen.
	 */
	public int selectedIndex = -1;

	public TimeSlotAdapter(OrderTimeActivity activity) {
		super();
		this.context = activity;
	}

	// 换一天的时间表，清除已选时间
	public final void setSlots(JSONObject slots, int day) {
		this.slots = slots;
		this.day = day;
		selectedIndex = -1;
		notifyDataSetChanged();
	}

	public final String getTime(int index) {
		// Index 0 gives 600 minutes, 10:00. Index 3 gives 600 + 90 = 690, 11:30. The last index,
		// 24, gives 1320, 22:00.
		int minutes = 10 * 60 + index * 30;
		return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
	}

	private boolean isFree(int index) {
		if (day <= 1) {
			Calendar now = Calendar.getInstance();
			// A slot starting at or before the current minute is past. At exactly 10:00, index 0
			// fails because 600 <= 600.
			if (10 * 60 + index * 30 <= now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) {
				return false;
			}
		}
		// Keys are 1-based strings, so index 0 reads key "1". fastjson's getIntValue reads a
		// missing key as 0, so that slot counts as booked.
		return slots == null || slots.getIntValue((index + 1) + "") == 1;
	}

	@Override
	public final int getCount() {
		return SLOT_COUNT;
	}

	@Override
	public final Object getItem(int position) {
		return getTime(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView timeView = (TextView) convertView;
		if (timeView == null) {
			timeView = new TextView(context);
			timeView.setGravity(Gravity.CENTER);
			timeView.setPadding(0, 16, 0, 16);
			timeView.setOnClickListener(this);
		}
		// The tag is set on every bind, not only on creation, because a recycled view still
		// carries its former position.
		timeView.setTag(position);
		timeView.setText(getTime(position));
		if (position == selectedIndex) {
			timeView.setBackgroundResource(R.drawable.choice_panl);
			timeView.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			timeView.setBackgroundResource(R.drawable.unknow_choice_panl);
			timeView.setTextColor(context.getResources().getColor(
					isFree(position) ? R.color.black : R.color.gray_code));
		}
		return timeView;
	}

	// 只有可约的时间能选中
	@Override
	public final void onClick(View v) {
		int index = (Integer) v.getTag();
		if (isFree(index)) {
			selectedIndex = index;
			notifyDataSetChanged();
		}
	}
}
