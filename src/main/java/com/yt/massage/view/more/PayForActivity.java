/*
 * Shows the deposit amount, the gift amount and the technician number taken from the starting
 * intent's string extras, and hands the pay button to PayForPayClickListener. showPayFailedDialog
 * shows its message in the base class's dialog without finishing the screen.
 */
package com.yt.massage.view.more;

import android.os.Bundle;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.view.custom.BaseActivity;

/**
 * 充值支付：显示所选充值金额和技师编号
 */
public class PayForActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_for_activity);
		((TextView) findViewById(R.id.tvDepositAmount)).setText("充值金额：" + getIntent().getStringExtra("depositAmount") + "元");
		((TextView) findViewById(R.id.tvGiveAmount)).setText("赠送金额：" + getIntent().getStringExtra("giveAmount") + "元");
		((TextView) findViewById(R.id.tvTechnicianNo)).setText("技师编号：" + getIntent().getStringExtra("technicianNo"));
		findViewById(R.id.btnPay).setOnClickListener(new PayForPayClickListener(this));
	}

	// 未接入支付，提示支付失败
	static void showPayFailedDialog(PayForActivity activity) {
		activity.showToast("支付失败");
	}
}
