package com.yt.massage.common;

import android.content.Context;
import android.text.TextUtils;

import com.yt.massage.bean.LocalUserData;
import com.yt.massage.view.ApplicationApp;

public final class UserNameHolder {
	private static String	cachedUserName	= null;

	public static String getUserName() {
		// An empty cached value is re-read from prefs on every call, so a stored name is picked up
		// once one is written.
		if (TextUtils.isEmpty(cachedUserName)) {
			cachedUserName = SharedPrefsHelper.readString(ApplicationApp.appContext, "name");
		}
		// Never returns null; callers get "" when nothing is stored.
		if (cachedUserName == null) {
			cachedUserName = "";
		}
		return cachedUserName;
	}

	/**
	 * The name is written to prefs and the cache, and also set as LocalUserData's user id.
	 */
	public static void saveUserName(Context context, String userName) {
		SharedPrefsHelper.writeString(context, "name", userName);
		cachedUserName = userName;
		LocalUserData.getInstance().setUserId(userName);
	}
}
