/*
 * Declares a single test that says whether a given object passes a filter.
 */
package com.yt.massage.menu;

public interface ItemFilter {
	public boolean matches(Object item);
}
