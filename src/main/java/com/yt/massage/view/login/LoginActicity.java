/*
 * Login screen. It fills the account field with the stored user name, checks the account and
 * password when the login button is clicked, and opens RegisterActicity for the register button.
 * onClick picks its branch by the clicked view's id, and the views are handed to setClickListeners
 * in onCreate.
 */
package com.yt.massage.view.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.common.UserNameHolder;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.custom.SettingInputItemView;

import java.util.regex.Pattern;

public class LoginActicity extends BaseActivity{
	private SettingInputItemView accountInput;
	private SettingInputItemView passwordInput;
	private CheckBox rememberPasswordBox;
	private TextView forgetPasswordLink;
	private Button loginButton;
	private Button registerButton;
	private String userId;
	private String userPwd;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnLogin:
				// An empty or null account stops here with a toast, before the password is read.
				userId=accountInput.getText2();
				if(TextUtils.isEmpty(userId)){
					showToast("账号不能为空！！");
					return;
				}
				userPwd=passwordInput.getText2();
				// Accepts any 6 to 15 characters. A null password makes Pattern.matches throw.
				boolean flag=Pattern.matches("^.{6,15}$", userPwd);
				// Length counts chars, and '.' does not match line breaks. So a password holding a
				// newline fails even when it is 6 to 15 chars long.
				if(!flag){
					showToast("请输入密码,长度为6-15位之间");
					return;
				}
				// After both checks pass nothing more happens here; onError and onResponse are
				// empty.
				break;
			case R.id.btnRegister:
				startActivity(new Intent(this, RegisterActicity.class));
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_login_layout);
		accountInput = (SettingInputItemView) findViewById(R.id.inputLoginName);
		passwordInput = (SettingInputItemView) findViewById(R.id.inputLoginPassword);
		rememberPasswordBox = (CheckBox) findViewById(R.id.cbRemberPassword);
		forgetPasswordLink = (TextView) findViewById(R.id.linkForgetPassword);
		loginButton = (Button) findViewById(R.id.btnLogin);
		registerButton = (Button) findViewById(R.id.btnRegister);

		// Sets the underline flag on the link's paint so it reads as a link. setFlags replaces any
		// other paint flags.
		forgetPasswordLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		setClickListeners(rememberPasswordBox, forgetPasswordLink,
				loginButton, registerButton);
		// Fills the field with the name saved by UserNameHolder, which RegisterActicity writes
		// after a verified sign-up.
		userId= UserNameHolder.getUserName();
		accountInput.setText2(userId);
		
		passwordInput.setText2(userPwd);
		Log.d("login", userId+"==userID");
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
	}
}
