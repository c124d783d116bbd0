/*
 * Password change screen. onCreate binds the old, new and confirm inputs and the submit button.
 * onResponse shows a success toast only for a non-null response that reports success, and onError
 * does nothing.
 */
package com.yt.massage.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.AccountInfo;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.custom.SettingInputItemView;

public class ModifyPwdActicity extends BaseActivity{
	private SettingInputItemView oldPasswordInput;
	private SettingInputItemView newPasswordInput;
	private SettingInputItemView confirmPasswordInput;
	private Button submitButton;
	/**
	 * Read once when the activity object is created, before onCreate, so it holds whatever
	 * LocalUserData has at that moment.
	 */
	private AccountInfo accountInfo = LocalUserData.getInstance()
			.getUserLoginData();

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_modify_pwd_layout);
		oldPasswordInput = (SettingInputItemView) findViewById(R.id.inputOrgPassword);
		newPasswordInput = (SettingInputItemView) findViewById(R.id.inputLoginPassword);
		confirmPasswordInput = (SettingInputItemView) findViewById(R.id.inputLoginPasswordAgain);
		// In this layout the submit button carries the id btnRegister.
		submitButton = (Button) findViewById(R.id.btnRegister);
		setClickListeners(submitButton);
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
		if(response!=null&&response.isSuccess()){
			showToast("修改密码成功",true);
		}
	}
}
