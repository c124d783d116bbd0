/*
 * Callback that reports a list row's position and its order id.
 */
package com.yt.massage.view.homepage.adapter;

public interface OnEvaluateListener {

	void onEvaluate(int position, String orderId);

}
