package com.yt.massage.common.util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.yt.massage.view.MainTabHost;
import com.yt.massage.view.login.LoginActicity;

import java.io.File;

/**
 * Opens the main screens, and gives the app's folder on external storage.
 */
public final class Navigator {

	public static void openHome(Context context) {
		context.startActivity(new Intent(context, MainTabHost.class));
	}

	public static void openLogin(Context context) {
		context.startActivity(new Intent(context, LoginActicity.class));
	}

	/**
	 * Back to the running MainTabHost (its onNewIntent reads TAB_INDEX) on the mine tab.
	 */
	public static void openUserCenter(Context context) {
		Intent intent = new Intent(context, MainTabHost.class);
		// Reuses a running MainTabHost and closes the screens above it, so the intent reaches
		// onNewIntent instead of creating a second instance.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("TAB_INDEX", 3);
		context.startActivity(intent);
	}

	/**
	 * The app's folder on external storage, made when missing.
	 */
	public static File getStorageDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), "massage");
		// The mkdirs result is not checked, so the folder can still be missing when it is
		// returned.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
