/*
 * User profile screen. Tapping the portrait offers album or camera through PortraitSourceListener,
 * and the picked image goes to the system crop activity. The crop is turned into a circle, written
 * as a PNG to cropFile and shown. The sex field opens a dialog whose SexSelectListener fills the
 * field and sexValue. The update button checks the QQ number and phone when they are filled in.
 */
package com.yt.massage.view.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.AccountInfo;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.common.ImageUtils;
import com.yt.massage.common.util.Navigator;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.custom.CommonDialog;
import com.yt.massage.view.custom.SettingEditInputItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

public class UserInfoActicity extends BaseActivity {
	/**
	 * Package-visible so SexSelectListener can set its text.
	 */
	SettingEditInputItemView sexInput;
	private SettingEditInputItemView nickNameInput;
	private SettingEditInputItemView qqInput;
	private SettingEditInputItemView phoneInput;
	private SettingEditInputItemView gradeInput;
	private View portView;
	private ImageView portImage;
	private Bitmap portBitmap;
	private Button updateButton;
	private CommonDialog sexDialog;
	private CommonDialog portDialog;
	// 个人用户信息
	private AccountInfo accountInfo = new AccountInfo();

	private int selectedSexIndex = -1;
	/**
	 * Sex code from the dialog, equal to position plus one: 1 for the first option and 2 for the
	 * second. It stays 1 until a choice is made.
	 */
	int sexValue =1;
	/**
	 * The dialog items; each index is the position SexSelectListener receives.
	 */
	String[] sexOptions = new String[] { "男", "女" };

	// 头像
	private File cropFile;
	private String tempFileName = "temp";

	/**
	 * Camera result file. Request 22 crops from it, and a handled crop result deletes it.
	 */
	File cameraFile;// 相机拍照图片

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, whatever the request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				data.getSerializableExtra("tran_data");
				break;
			case 11:// 相册
				// Album result: the picked image URI comes in the intent data.
				if (data != null && data.getData() != null) {
					startCrop(data.getData());
				}
				break;
			case 22:// 相机
				// Camera result: the image is read from cameraFile, not from the intent.
				if (cameraFile != null && cameraFile.exists()) {
					startCrop(Uri.fromFile(cameraFile));
				}
				break;
			case 33:
				if (data != null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						// The crop comes back inline under "data" because startCrop asks for
						// return-data.
						Bitmap cropBitmap = bundle.getParcelable("data");
						if (cropBitmap == null) {
							break;
						}
						portBitmap = ImageUtils.toCircleBitmap(cropBitmap);
						// The source is recycled here, so toCircleBitmap must return a different
						// bitmap.
						cropBitmap.recycle();
						if (portBitmap != null) {
							if (cropFile.exists()) {
								cropFile.delete();
							}
							FileOutputStream outputStream = null;
							try {
								outputStream = new FileOutputStream(cropFile);
								portBitmap.compress(Bitmap.CompressFormat.PNG,
										100, outputStream);
								outputStream.close();
							} catch (Exception e) {
								e.printStackTrace();
								// not saved, so the old portrait stays
								showToast("头像保存失败");
								return;
							} finally {
								if (outputStream != null) {
									try {
										outputStream.close();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
								if (cameraFile != null) {
									cameraFile.delete();
								}
							}
							portImage.setImageBitmap(portBitmap);
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.inputSexSelect:
			if (sexDialog == null) {
				sexDialog = new CommonDialog(this);
				sexDialog.setItems(sexOptions);
				sexDialog.setCallback(new SexSelectListener(this));
			}
			sexDialog.show();
			break;
		case R.id.btnUpdate:
			String nickName = nickNameInput.getText2();
			String qqNumber = qqInput.getText2();
			// Blank is allowed; otherwise the text must be digits only, so 12345 passes and 12a45
			// fails.
			if (!TextUtils.isEmpty(qqNumber)
	                && !Pattern.matches("^[0-9]*$", qqNumber))
	        {
				showToast("请输入正确的QQ号码");
	            return;
	        }
			String phone = phoneInput.getText2();
			// Blank is allowed. A filled number must match the same rule as on sign-up, e.g.
			// 13812345678.
			if (!TextUtils.isEmpty(phone) && !Pattern.matches("(\\+\\d+)?1[3458]\\d{9}$", phone))
			{
				showToast("请输入正确的手机号码");
				return;
			}
			break;
		case R.id.userPortView:
			if (cropFile == null) {
				cropFile = new File(Navigator.getStorageDir(), "");
			}
			if (cameraFile == null) {
				cameraFile = new File(Navigator.getStorageDir(), tempFileName);
			}
			// Created on the first tap, titled and given the album and camera items, then reused.
			if (portDialog == null) {
				portDialog = new CommonDialog(this);
				portDialog.setTitleText("设置头像...");
				portDialog.setItems( new String[] { "相册", "拍照" });
				portDialog.setCallback(new PortraitSourceListener(this,this));
			}
			portDialog.show();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_userinfo_layout);
		sexInput = (SettingEditInputItemView) findViewById(R.id.inputSexSelect);
		nickNameInput = (SettingEditInputItemView) findViewById(R.id.inputNickName);
		phoneInput = (SettingEditInputItemView) findViewById(R.id.inputPhone);
		qqInput = (SettingEditInputItemView) findViewById(R.id.inputQQ);
		gradeInput = (SettingEditInputItemView) findViewById(R.id.inputGradeSelect);
		updateButton = (Button) findViewById(R.id.btnUpdate);
		portView = findViewById(R.id.userPortView);
		portImage = (ImageView) findViewById(R.id.ivUserPort);
		setClickListeners(updateButton, gradeInput, sexInput, portView);
		accountInfo = LocalUserData.getInstance().getUserLoginData();
		// the portrait saved last time, also where a crop result is written
		cropFile = new File(Navigator.getStorageDir(), "");
		// decodeFile gives null when the file is missing or can't be decoded, and that falls
		// through to the default icon.
		if(portBitmap==null && cropFile!=null){
			portBitmap = BitmapFactory.decodeFile(Uri.fromFile(cropFile)
					.getPath());
		}
		if (portBitmap != null) {
			portImage.setImageBitmap(portBitmap);
		} else {
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.setting_userimg_ico);
			bmp=ImageUtils.toCircleBitmap(bmp);
			portImage.setImageBitmap(bmp);
		}
		// Sets the result to OK as soon as the screen opens. The caller gets RESULT_OK when the
		// screen closes, unless another setResult replaces it.
		setResult(RESULT_OK);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 裁剪图片
	 * 
	 * @param uri
	 */
	private void startCrop(Uri uri) {
		// Asks the system crop action for a square crop sized to this screen's avatar size. The
		// crop is returned as a bitmap in the result under request code 33.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1); // 宽高比恒定
		intent.putExtra("aspectY", 1);
		int avatarSize = ImageUtils.getAvatarSizeForScreen(this);
		intent.putExtra("outputX", avatarSize);
		intent.putExtra("outputY", avatarSize);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 33);
	}

	@Override
	public final void onError(RequestError error, int httpErrorCode) {
	}

	@Override
	public final void onResponse(BaseResponse response) {
		if(response!=null&&response.isSuccess()){
			showToast("修改个人信息成功",true);
		}
	}
}
