/*
 * Declares an empty interface with no methods, so implementing it only tags a type.
 */
package com.yt.massage.menu;

public interface MenuMarker {

}
