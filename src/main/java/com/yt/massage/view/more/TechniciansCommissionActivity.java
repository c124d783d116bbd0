/*
 * Lets a logged-in user submit a card number and closes the screen when the server reports
 * success. A click on the submit button checks login first and then the typed number. Only when
 * both pass does it call RequestFactory.sendCardNo, with this activity as the callback, and the
 * reply arrives in onResponse as a CardOrderResponse.
 */
package com.yt.massage.view.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.responseBean.CardOrderResponse;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.common.net.http.ResponseCallback;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.ToastUtils;
import com.yt.massage.view.login.RegisterActicity;

public class TechniciansCommissionActivity extends Activity implements ResponseCallback {

	private Button submitButton;
	EditText cardNoEdit;
	String cardNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.technicians_commission_activity);
		cardNoEdit = (EditText) findViewById(R.id.etCardNo);
		submitButton = (Button) findViewById(R.id.btnAddress);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String userId = LocalUserData.getInstance().getUserId();
				// With no stored user id the registration screen opens, and the typed number is
				// not read.
				if (TextUtils.isEmpty(userId)) {
					startActivity(new Intent(TechniciansCommissionActivity.this, RegisterActicity.class));
				} else {
					cardNo = cardNoEdit.getText().toString();
					if (TextUtils.isEmpty(cardNo)) {
						ToastUtils.showLong("");
					} else {
						RequestFactory.sendCardNo(TechniciansCommissionActivity.this, userId, cardNo, TechniciansCommissionActivity.this);
					}
				}
			}
		});
	}

	@Override
	public final void onError(RequestError error, int httpErrorCode) {

	}

	@Override
	public final void onResponse(Object obj) {
		// The cast assumes sendCardNo is the only request made here. A successful response
		// finishes the activity, and the response's err text is shown whether or not it succeeded.
		CardOrderResponse response = (CardOrderResponse) obj;
		if (response != null) {
			if (response.isSuccess()) {
				finish();
			}
			ToastUtils.showLong(response.err);
		}
	}

}
