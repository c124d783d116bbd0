/*
 * Reads and writes preference values, each call first looking up the stored user id in the global
 * "qijing" file under "key_userid" and then working in that user's own file. A null context makes
 * the reads return their defaults and the writes return false, and any exception is printed and
 * replaced the same way. Changing the stored user id therefore switches every later read and write
 * to a different file.
 */
package com.yt.massage.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class SharedPrefsHelper {

	/**
	 * A null context gives false, unlike readBoolean, which gives true; a missing key gives true
	 * until setNotFirstOpen runs for the same stored user id.
	 */
	public static boolean isFirstOpen(Context context) {
		if (context == null) {
			return false;
		}
		return getPrefs(context, getStoredUserId(context)).getBoolean("is_first_open_app", true);
	}

	/**
	 * Both a missing key and a failure give true, so false is returned only when false was stored.
	 */
	public static boolean readBoolean(Context context, String key) {
		boolean value = true;
		if (context != null) {
			try {
				value = getPrefs(context, getStoredUserId(context)).getBoolean(key, true);
			}
			catch (Exception e) {
				e.printStackTrace();
				value = true;
			}
		}
		return value;
	}

	public static boolean writeString(Context context, String key, String value) {
		boolean ok = false;
		if (context != null) {
			try {
				SharedPreferences.Editor edit = getPrefs(context, getStoredUserId(context)).edit();
				edit.putString(key, value);
				// commit() writes synchronously; its result is not checked, so true only means
				// nothing threw.
				edit.commit();
				ok = true;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ok;
	}

	/**
	 * As in writeString, the commit result is ignored, so true only means no exception was thrown.
	 */
	public static boolean writeBoolean(Context context, String key, boolean value) {
		boolean ok = false;
		if (context != null) {
			try {
				SharedPreferences.Editor edit = getPrefs(context, getStoredUserId(context)).edit();
				edit.putBoolean(key, value);
				edit.commit();
				ok = true;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ok;
	}

	public static String readString(Context context, String key) {
		String result = "";
		try {
			if (context != null) {
				result = getPrefs(context, getStoredUserId(context)).getString(key, "");
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * A null def becomes "", so a missing key returns "" rather than null.
	 */
	public static String readStringOrDefault(Context context, String key, String def) {
		String result = def == null ? "" : def;
		if (context != null) {
			try {
				result = getPrefs(context, getStoredUserId(context)).getString(key, result);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * The flag is written into the current user's file, so once a new user id is stored,
	 * isFirstOpen returns true again for that id.
	 */
	public static boolean setNotFirstOpen(Context context) {
		boolean ok = false;
		if (context != null) {
			try {
				SharedPreferences.Editor editor = getPrefs(context, getStoredUserId(context)).edit();
				editor.putBoolean("is_first_open_app", false);
				editor.commit();
				ok = true;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ok;
	}

	// Per-user preferences file, or the global one when no user id is given
	private static SharedPreferences getPrefs(Context context, String userId) {
		SharedPreferences ret = null;

		// Every caller here checks context first, so this null branch is reached only by a direct
		// null call.
		if (context == null) {
			ret = null;
		}
		else {
			if (TextUtils.isEmpty(userId)) {
				// With no user id, the shared file "qijing" is used;
				// otherwise a per-user file such as "qijing.42" is used.
				ret = context.getSharedPreferences("qijing", Context.MODE_PRIVATE);
			}
			else {
				ret = context.getSharedPreferences("qijing." + userId, Context.MODE_PRIVATE);
			}
		}

		return ret;
	}

	/**
	 * Always reads the global file, found through the empty id; writing "key_userid" through
	 * writeString only changes the global value while no id is stored, since otherwise the write
	 * lands in the per-user file.
	 */
	private static String getStoredUserId(Context context) {
		String ret = "";

		try {
			if (context == null) {
				ret = "";
			}
			else {
				ret = getPrefs(context, "").getString("key_userid", "");
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// An empty id on failure makes getPrefs fall back to the global file rather than fail.
			ret = "";
		}
		return ret;
	}
}
