/*
 * Radio-button listener for OrderTimeActivity: checking its button unchecks weixinPayRadio,
 * cardPayRadio and alipayRadio and resets the activity's payType to defaultPayType.
 */
package com.yt.massage.view.homepage;

import android.widget.CompoundButton;

final class OrderTimeCheckListener implements CompoundButton.OnCheckedChangeListener {
	final OrderTimeActivity activity;

	OrderTimeCheckListener(OrderTimeActivity activity) {
		this.activity = activity;
	}

	// 选中时取消其他支付方式并恢复默认支付类型
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking does nothing here, so only a check changes state.
		if (isChecked) {
			activity.weixinPayRadio.setChecked(false);
			activity.cardPayRadio.setChecked(false);
			activity.alipayRadio.setChecked(false);
			activity.payType=activity.defaultPayType;
		}
	}
}
