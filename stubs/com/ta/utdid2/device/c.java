// Stand-in for the device-id library's id store (com.ta.utdid2.device.c): a random id made on the
// first call and kept in the app's preferences, so one install always gets the same id.
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public final class c {

	public static synchronized String a(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("utdid", Context.MODE_PRIVATE);
		String id = prefs.getString("utdid", null);
		if (id == null) {
			byte[] bytes = new byte[18];
			new SecureRandom().nextBytes(bytes);
			id = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
			prefs.edit().putString("utdid", id).commit();
		}
		return id;
	}
}
