/*
 * Loads the recharge options for the stored user and shows each as a single-choice row. The chosen
 * option's id and amounts are kept in package-private fields next to the technician number input.
 * Without a user id the register screen opens and no query is made. A successful, non-empty reply
 * replaces the list and checks row 0 at once, so a choice exists as soon as the options appear.
 */
package com.yt.massage.view.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.DepositInfo;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.bean.classity.responseBean.DepositResponse;
import com.yt.massage.common.util.CollectionUtils;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.login.RegisterActicity;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值卡：列出充值金额，选择一项并填写技师编号后去支付
 */
public class MyRechargeableCardActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private List<DepositInfo> deposits = new ArrayList<DepositInfo>();
	EditText technicianNoInput;
	/**
	 * These stay null until a reply with options arrives, so nothing is chosen before then.
	 */
	String depositId;
	String depositAmount;
	String giveAmount;
	String technicianNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_rechargeable_card_activity);
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
		technicianNoInput = (EditText) findViewById(R.id.etTechnicianNo);
		findViewById(R.id.btnPay).setOnClickListener(new MyRechargeableCardPayClickListener(this));
		String userId = LocalUserData.getInstance().getUserId();
		if (TextUtils.isEmpty(userId)) {
			startActivity(new Intent(this, RegisterActicity.class));
		} else {
			RequestFactory.queryDeposits(this, userId, "1", this);
		}
	}

	@Override
	public final void onResponse(BaseResponse result) {
		// A failed reply, or an empty or null list, leaves the previous rows and choice as they
		// were.
		if (result.isSuccess() && !CollectionUtils.isEmpty(((DepositResponse) result).prmOut.data)) {
			deposits = ((DepositResponse) result).prmOut.data;
			List<String> labels = new ArrayList<String>();
			for (DepositInfo info : deposits) {
				// For example, amounts 100 and 20 give the row "充100元 送20元".
				labels.add("充" + info.depositAmount + "元 送" + info.giveAmount + "元");
			}
			listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, labels));
			// 默认选中第一项
			listView.setItemChecked(0, true);
			// Calls the handler directly, with a null view, to fill the fields for row 0, because
			// setItemChecked does not fire the item click listener.
			onItemClick(listView, null, 0, 0);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes deposits directly, because the labels were built from that same list in
		// the same order.
		DepositInfo info = deposits.get(position);
		depositId = info.depositId;
		depositAmount = info.depositAmount;
		giveAmount = info.giveAmount;
	}
}
