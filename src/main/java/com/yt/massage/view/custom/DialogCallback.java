/*
 * Receives CommonDialog actions: a button's view id or a tapped row's index.
 */
package com.yt.massage.view.custom;

public interface DialogCallback {
	void onAction(CommonDialog dialog, int position);
}
