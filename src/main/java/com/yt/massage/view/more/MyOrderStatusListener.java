/*
 * Handles an order's evaluate action. It sets the shared static currentStatus to 1 and then opens
 * the comment dialog, so the later submit sends that status.
 */
package com.yt.massage.view.more;

import com.yt.massage.view.homepage.adapter.OrderEvaluateListener;

final class MyOrderStatusListener implements OrderEvaluateListener {

	final MyOrderActivity activity;

	MyOrderStatusListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onEvaluate(int position, String orderId) {
		System.out.println(orderId + "------" + position);
		MyOrderActivity.currentStatus = "1";
		MyOrderActivity.showCommentDialog(activity, orderId);
	}

}
