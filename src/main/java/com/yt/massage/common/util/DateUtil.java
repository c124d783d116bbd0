package com.yt.massage.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates of the booking days as "MM-dd" (the caller puts the year in front) and their day labels.
 */
public final class DateUtil {
	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) maps to index 0.
	 */
	private static final String[] WEEK_DAYS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	public static String getTodayDate() {
		return getDateAfter(0);
	}

	/**
	 * Month and year roll over, e.g. Dec 30 plus 3 days gives "01-02"; negative days go back.
	 */
	public static String getDateAfter(int days) {
		return new SimpleDateFormat("MM-dd", Locale.CHINA).format(dayAfter(days).getTime());
	}

	/**
	 * "今天", "明天", "后天", then the week day, e.g. "周五".
	 */
	public static String getDayLabel(int days) {
		switch (days) {
		case 0:
			return "今天";
		case 1:
			return "明天";
		case 2:
			return "后天";
		default:
			return WEEK_DAYS[dayAfter(days).get(Calendar.DAY_OF_WEEK) - 1];
		}
	}

	private static Calendar dayAfter(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar;
	}
}
