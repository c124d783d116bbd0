package com.yt.massage.view.homepage.adapter;

/**
 * Receives evaluate taps from order rows.
 */
public abstract interface OrderEvaluateListener {

	/**
	 * 
	 * @param position
	 *            ：被点击的列表项位置
	 * @param orderId
	 *            ：订单号
	 */
	public abstract void onEvaluate(int position, String orderId);
}
