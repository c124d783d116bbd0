/*
 * Turns the splash's delayed message into navigation. A what of 0 opens WelcomeActivity and a what
 * of 2 opens MainTabHost, each finishing the splash. Other values do nothing.
 */
package com.yt.massage.view.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.yt.massage.view.MainTabHost;

final class SplashHandlerCallback implements Handler.Callback
	{
		final SplashActivity activity;
		SplashHandlerCallback(SplashActivity activity){
			this.activity = activity;
		}

		@Override
		public final boolean handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 0:
					activity.startActivity(new Intent(activity, WelcomeActivity.class));
					activity.finish();
					break;
				case 2:
					Intent intent = new Intent(activity, MainTabHost.class);
					activity.startActivity(intent);
					activity.finish();
					break;
			}
			// Returning false lets the Handler also run its own handleMessage, which a plain
			// Handler leaves empty.
			return false;
		}
	}
