/*
 * Counts down sixty seconds in one-second ticks, shows the remaining seconds on a button, then
 * re-enables it and restores its label and background.
 */
package com.yt.massage.view;

import android.os.CountDownTimer;
import android.widget.Button;

import com.yt.massage.R;

public final class VerifyCodeTimer extends CountDownTimer { 
	private Button button;

	public VerifyCodeTimer() {
		super(60000, 1000);
	}
	
	/**
	 * Must be called before start, because onTick and onFinish use the button without a null
	 * check.
	 */
	public final void setButton(Button button) {
		this.button = button;
	}
	
	
	@Override
	public final void onFinish() {
		button.setEnabled(true);
		button.setText("获取验证码");
		button.setBackgroundResource(R.drawable.reg_bt_bg);
	}
	
	@Override
	public final void onTick(long millisUntilFinished) {
		button.setText(String.valueOf(millisUntilFinished / 1000));
	}
 }
