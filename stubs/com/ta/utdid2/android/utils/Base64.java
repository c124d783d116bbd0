// Stand-in for the device-id library's Base64 (com.ta.utdid2.android.utils): hands on to
// android.util.Base64.
package com.ta.utdid2.android.utils;

public final class Base64 {

	public static String encodeToString(byte[] input, int flags) {
		return android.util.Base64.encodeToString(input, flags);
	}

	/** Throws IllegalArgumentException for text that is not Base64. */
	public static byte[] decode(String str, int flags) {
		return android.util.Base64.decode(str, flags);
	}
}
