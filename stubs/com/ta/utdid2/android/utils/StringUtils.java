// Stand-in for the device-id library's StringUtils (com.ta.utdid2.android.utils).
package com.ta.utdid2.android.utils;

public final class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
