package com.yt.massage.view.more;

import com.yt.massage.view.homepage.adapter.OrderEvaluateListener;

final class MyOrderStatusListener implements OrderEvaluateListener {

	final MyOrderActivity activity;

	MyOrderStatusListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onEvaluate(int rate, String orderId) {
		System.out.println(orderId + "------" + rate);
		MyOrderActivity.currentStatus = 1 + "";
		MyOrderActivity.loadOrders(activity, orderId);
	}

}
