/*
 * Shows short or long messages through one shared Toast, created once when the class loads. Each
 * call changes the duration and text of that same toast and shows it again.
 */
package com.yt.massage.view.custom;

import android.widget.Toast;

import com.yt.massage.view.ApplicationApp;

public final class ToastUtils {

	/**
	 * Built at class load from ApplicationApp.appContext, so that context must be set before
	 * ToastUtils is first used.
	 */
	private static Toast        toast = Toast.makeText(ApplicationApp.appContext, "", Toast.LENGTH_SHORT);
	
	public static void showShort(String message){
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setText(message);
		toast.show();
	}
	public static void showLong(String message){
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setText(message);
		toast.show();
	}

}
