/*
 * Holds a WelcomeActivity reference as a MenuMarker and adds no behaviour of its own.
 */
package com.yt.massage.view.login;

import com.yt.massage.menu.MenuMarker;

final class WelcomeCallback implements MenuMarker
{

	final WelcomeActivity activity;
	WelcomeCallback(WelcomeActivity instance)
	{
		activity = instance;
	}
}
