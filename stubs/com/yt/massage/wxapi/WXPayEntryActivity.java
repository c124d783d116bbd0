// Stand-in for the payment SDK's pay screen (started as <package>.wxapi.WXPayEntryActivity with the
// charge in "com.pingplusplus.android.PaymentActivity.CHARGE"), a billing service: no payment
// channel is built in, so every charge answers unpaid ("fail", or "invalid" without a charge)
// and the screen closes.
package com.yt.massage.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class WXPayEntryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String charge = getIntent().getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE");
		Intent result = new Intent();
		if (TextUtils.isEmpty(charge)) {
			result.putExtra("pay_result", "invalid");
			result.putExtra("error_msg", "charge_missing");
		} else {
			result.putExtra("pay_result", "fail");
			result.putExtra("error_msg", "channel_unavailable");
		}
		result.putExtra("extra_msg", "");
		setResult(RESULT_OK, result);
		finish();
	}
}
