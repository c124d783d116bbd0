/*
 * Phone sign-up screen. The code button checks the number, requests an SMS code and starts a
 * countdown on the button. Submit checks the number and code, then signs up or logs in by phone,
 * and LoginResultCallback goes on to verifyPhone. onResponse saves the returned user id and closes
 * with result 1004, while cancel and back close with 1003. Package-visible fields pass the phone,
 * code, password, context and button to the callback classes.
 */
package com.yt.massage.view.login;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVUser;
import com.yt.massage.R;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.bean.classity.responseBean.VerifyResponse;
import com.yt.massage.common.UserNameHolder;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.view.VerifyCodeTimer;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.custom.ToastUtils;

import java.util.regex.Pattern;

public class RegisterActicity extends BaseActivity {
	Button codeButton;
	private EditText phoneInput;
	private EditText codeInput;
	private EditText passwordInput;
	private VerifyCodeTimer countdown;
	Context context;
	String phone;
	private VerifyResponse verifyResponse;
	String code;
	String password;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cenal:
			setResult(1003);
			finish();
			break;

		case R.id.tv_submit:
			phone = phoneInput.getText().toString();
			// The whole text must match: an optional + and digits, then 1, then one of 3, 4, 5 or
			// 8, then nine more digits. So 13812345678 and +8613812345678 pass, and 12812345678
			// fails.
			boolean flag = Pattern.matches("(\\+\\d+)?1[3458]\\d{9}$", phone);
			if (!flag) {
				showToast("请输入正确的手机号");
				return;
			}
			// 验证码
			code = codeInput.getText().toString();
			// Any 4 to 15 characters pass, so 1234 passes and 123 fails.
			flag = Pattern.matches("^.{4,15}$", code);
			if (!flag) {
				showToast("请输入验证码,长度为4-15位");
				return;
			}
			// The password is taken as typed, with no check.
			password = passwordInput.getText().toString();

			phone = phoneInput.getText().toString();
			flag = Pattern.matches("(\\+\\d+)?1[3458]\\d{9}$", phone);
			if (!flag) {
				showToast("请输入正确的手机号");
				return;
			}
			// 验证码
			code = codeInput.getText().toString();
			flag = Pattern.matches("^.{4,15}$", code);
			if (!flag) {
				showToast("请输入验证码,长度为4-15位");
				return;
			}
			password = passwordInput.getText().toString();

			// Only the phone and code go to the cloud call. The callback reads phone, code and
			// password back from this activity.
			AVUser.signUpOrLoginByMobilePhoneInBackground(phone, code,
					new LoginResultCallback(this));
			break;
		case R.id.tvCode:
			phone = phoneInput.getText().toString();
			boolean isPhone = Pattern.matches("(\\+\\d+)?1[3458]\\d{9}$", phone);
			if (isPhone) {
				AVOSCloud.requestSMSCodeInBackgroud(phone,
						new SmsCodeCallback(this));
				// Disabling and greying the button blocks repeat requests. VerifyCodeTimer was
				// given this button in onCreate.
				codeButton.setEnabled(false);
				codeButton.setBackgroundColor(getResources().getColor(
						R.color.gray_code));
				countdown.start();
			} else {
				showToast("请输入正确的手机号");
			}

			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_register_layout);
		context = this;
		codeButton = (Button) findViewById(R.id.tvCode);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		codeInput = (EditText) findViewById(R.id.et_verfy);
		passwordInput = (EditText) findViewById(R.id.et_phone1);
		findViewById(R.id.tv_submit).setOnClickListener(this);
		findViewById(R.id.tv_cenal).setOnClickListener(this);
		codeButton.setOnClickListener(this);
		countdown = new VerifyCodeTimer();
		countdown.setButton(codeButton);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first event of a held back key sets 1003, and super still handles the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			setResult(1003);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public final void onError(RequestError error, int httpErrorCode) {
	}

	@Override
	public final void onResponse(BaseResponse response) {
		if (response != null) {
			// Every response here is cast to VerifyResponse, so any other subtype would throw.
			verifyResponse = ((VerifyResponse) response);
			if (verifyResponse.isSuccess()) {
				// A success without prmOut leaves the page open and saves nothing.
				if (verifyResponse.prmOut != null) {
					UserNameHolder.saveUserName(context,
							verifyResponse.prmOut.userId);
					setResult(1004);
					finish();// 退出当前页面
				}
			} else {
				ToastUtils.showLong(verifyResponse.msg);
			}
		}
	}
}
