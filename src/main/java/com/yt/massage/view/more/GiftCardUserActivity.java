/*
 * Collects invoice and contact details for a gift card purchase, places a card order on the
 * server, and hands the returned charge to an in-app payment screen. onCreate reads the deposit id
 * from the launching intent and makes this activity the listener for the two card-type labels, the
 * payment radio group and the submit button. Submitting checks the form, then either sends the
 * user to registration or calls RequestFactory.createCardOrder with this activity as callback.
 * onResponse starts the payment screen for a result, and onActivityResult closes this screen on
 * success or shows the outcome in a dialog.
 */
package com.yt.massage.view.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.responseBean.CardOrderResponse;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.common.net.http.ResponseCallback;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.ToastUtils;
import com.yt.massage.view.login.RegisterActicity;

public class GiftCardUserActivity extends Activity implements
		RadioGroup.OnCheckedChangeListener, View.OnClickListener, ResponseCallback {
	private String depositId;
	private String cardKind = "";
	private TextView tvDianZiCard, tvShiWuCard;
	private EditText etInvoiceTitle;
	private EditText etInvoiceContent;
	private EditText etContacts;
	private EditText etTel;
	private EditText etAddress;
	private EditText etTechnicianNo;
	private Button btnAddress;
	private String invoiceTitle;
	private String invoiceContent;
	private String contacts;
	private String tel;
	private String address;
	private String technicianNo;

	private RadioGroup myrg;
	/**
	 * Starts as "3", the same code the rbtnBD button sets, so an untouched radio group keeps that
	 * channel.
	 */
	private String payType = "3";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_user_layout);

		// Passed unchanged as the deposit id of the order; it is null if the launching intent
		// carries no such extra.
		depositId = getIntent().getStringExtra("depositId");

		tvDianZiCard = (TextView) findViewById(R.id.tvDianZiCard);
		tvShiWuCard = (TextView) findViewById(R.id.tvShiWuCard);
		etInvoiceTitle = (EditText) findViewById(R.id.etInvoiceTitle);
		etInvoiceContent = (EditText) findViewById(R.id.etInvoiceContent);
		etContacts = (EditText) findViewById(R.id.etContacts);
		etTel = (EditText) findViewById(R.id.etTel);
		etAddress = (EditText) findViewById(R.id.etAddress);
		etTechnicianNo = (EditText) findViewById(R.id.etTechnicianNo);
		btnAddress = (Button) findViewById(R.id.btnAddress);

		myrg = (RadioGroup) findViewById(R.id.mynewsradiogroup);
		myrg.setOnCheckedChangeListener(this);

		tvDianZiCard.setOnClickListener(this);
		tvShiWuCard.setOnClickListener(this);
		btnAddress.setOnClickListener(this);
	}

	/**
	 * Stores the pay type code of the chosen payment channel.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Ids not listed here leave payType as it was.
		switch (checkedId) {
		case R.id.rbZhiFuBaoPayFor:
			payType = "1";
			break;

		case R.id.rbWeiXinPayFor:
			payType = "2";
			break;
			
		case R.id.rbtnBD:
			payType = "3";
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The two labels act as a two-way toggle: each tap highlights the tapped label with
		// choice_panl and dims the other.
		case R.id.tvDianZiCard:
			tvDianZiCard.setBackgroundResource(R.drawable.choice_panl);
			tvShiWuCard.setBackgroundResource(R.drawable.unknow_choice_panl);
			cardKind = "";
			break;
		case R.id.tvShiWuCard:
			tvDianZiCard.setBackgroundResource(R.drawable.unknow_choice_panl);
			tvShiWuCard.setBackgroundResource(R.drawable.choice_panl);
			cardKind = "";
			break;
		case R.id.btnAddress:
			// Fields are read afresh on every tap, so edits made after a failed check are picked
			// up on the next tap.
			invoiceTitle = etInvoiceTitle.getText().toString();
			invoiceContent = etInvoiceContent.getText().toString();
			contacts = etContacts.getText().toString();
			tel = etTel.getText().toString();
			address = etAddress.getText().toString();
			technicianNo = etTechnicianNo.getText().toString();

			// Checks run in form order and stop at the first empty field, with a toast asking for
			// it; the technician number is never checked and may be sent empty.
			if (TextUtils.isEmpty(invoiceTitle)) {
				ToastUtils.showLong("请填写发票抬头");
				return;
			}
			if (TextUtils.isEmpty(invoiceContent)) {
				ToastUtils.showLong("请填写发票内容");
				return;
			}
			if (TextUtils.isEmpty(contacts)) {
				ToastUtils.showLong("请填写联系人");
				return;
			}
			if (TextUtils.isEmpty(tel)) {
				ToastUtils.showLong("请填写联系人电话");
				return;
			}
			if (TextUtils.isEmpty(address)) {
				ToastUtils.showLong("请填写联系人发票地址");
				return;
			}
			// Without a stored user id no order is sent; the registration screen opens and the
			// user must tap submit again after logging in.
			if (TextUtils.isEmpty(LocalUserData.getInstance().getUserId())) {
				startActivity(new Intent(GiftCardUserActivity.this,
						RegisterActicity.class));
			} else {
				// The reply comes back through this activity's onResponse or onError, since the
				// activity is passed as the callback.
				RequestFactory.createCardOrder(this, LocalUserData
						.getInstance().getUserId(), depositId, "",
						technicianNo, cardKind, invoiceTitle, invoiceContent,
						contacts, tel, address, "", this);
			}

			break;

		default:
			break;
		}
	}

	@Override
	public final void onResponse(Object response) {
		CardOrderResponse cardOrder = (CardOrderResponse) response;
		if (cardOrder != null) {
			if (cardOrder.isSuccess()) {
				// prmOut.charge is handed on as-is to the payment screen.
				String chargeStr = cardOrder.prmOut.charge;
				// hand the charge over to the payment screen
				Intent intent = new Intent();
				String packageName = getPackageName();
				// The target class name is built from the running package, e.g. package a.b gives
				// a.b.wxapi.WXPayEntryActivity, so that class must sit in the app's own package.
				ComponentName componentName = new ComponentName(packageName,
						packageName + ".wxapi.WXPayEntryActivity");
				intent.setComponent(componentName);
				intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", chargeStr);
				// Started for a result so that onActivityResult receives the payment outcome under
				// REQUEST_CODE_PAYMENT.
				startActivityForResult(intent, REQUEST_CODE_PAYMENT);
			} else {
				ToastUtils.showLong(cardOrder.err);
			}
		}
	}

	@Override
	public final void onError(RequestError error, int httpErrorCode) {
	}

	// 支付的模块
	private static final int REQUEST_CODE_PAYMENT = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//支付页面返回处理
		if (requestCode == REQUEST_CODE_PAYMENT) {
			if (resultCode == Activity.RESULT_OK) {
				// With RESULT_OK the payment screen reports pay_result, error_msg and extra_msg as
				// string extras.
				String result = data.getExtras().getString("pay_result");
				String errorMsg = data.getExtras().getString("error_msg");
				String extraMsg = data.getExtras().getString("extra_msg");
				// Only the literal result success closes this screen; any other value is shown in
				// a dialog with its messages.
				if (result.equals("success")) {
					finish();
					ToastUtils.showLong("");

				} else {
					showPayDialog(result, errorMsg, extraMsg);
				}

			} else if (resultCode == Activity.RESULT_CANCELED) {
				// A cancelled payment screen supplies no extras, so fixed texts are built here for
				// the dialog.
				String result = "User canceled";
				String errorMsg = "";
				String extraMsg = "";
				showPayDialog(result, errorMsg, extraMsg);
			}
		}
	}

	private void showPayDialog(String result, String errorMsg, String extraMsg) {
		// Non-empty messages are appended on new lines: result fail, error x and an empty extra
		// give fail, then x on the next line.
		String msg = result;
		msg += errorMsg.length() == 0 ? "" : "\n" + errorMsg;
		msg += extraMsg.length() == 0 ? "" : "\n" + extraMsg;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msg);
		builder.setTitle("");
		builder.setPositiveButton("", null);
		builder.create().show();
	}

}
