/*
 * Declares no methods; implementing it only adds the type.
 */
package com.yt.massage.view.custom;

public interface Marker {
}
