/*
 * Describes a menu entry by its title, its icon Drawable and the class it targets.
 */
package com.yt.massage.menu;

import android.graphics.drawable.Drawable;

public interface MenuItem {
	String getTitle();

	Drawable getIcon();

	Class<?> getTargetClass();
}
