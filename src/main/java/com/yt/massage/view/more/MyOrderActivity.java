/*
 * Lists the user's orders of status "2" and lets each be rated through a comment dialog. The list
 * reloads on every onResume; without a stored user id the register screen opens instead. Replies
 * arrive in onResponse. A reply with act 20 shows its message and reloads, and a successful list
 * reply replaces the adapter's backing list in place.
 */
package com.yt.massage.view.more;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.OrderInfo;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.bean.classity.responseBean.OrderListResponse;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.custom.ToastUtils;
import com.yt.massage.view.homepage.adapter.OrderListAdapter2;
import com.yt.massage.view.login.RegisterActicity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：列出待评价的订单，评价提交后重新加载
 */
public class MyOrderActivity extends BaseActivity {

	/**
	 * 列表的订单状态；评价时暂存评价类型
	 */
	public static String currentStatus = "2";

	EditText commentInput;

	/**
	 * Shared with the adapter, so it is only cleared and refilled, never replaced.
	 */
	private List<OrderInfo> orders = new ArrayList<OrderInfo>();

	private OrderListAdapter2 orderAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_order_activity);
		ListView listView = (ListView) findViewById(R.id.listView);
		orderAdapter = new OrderListAdapter2(this, orders);
		orderAdapter.setEvaluateListener(new MyOrderStatusListener(this));
		listView.setAdapter(orderAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here also refreshes the list each time the screen comes back to the front.
		loadOrders();
	}

	private void loadOrders() {
		// The field is public and static and may have been changed elsewhere, so it is reset
		// before each query.
		currentStatus = "2";
		String userId = LocalUserData.getInstance().getUserId();
		if (TextUtils.isEmpty(userId)) {
			startActivity(new Intent(this, RegisterActicity.class));
		} else {
			RequestFactory.queryOrders(this, true, userId, currentStatus, this);
		}
	}

	// 打开评价对话框
	static void showCommentDialog(MyOrderActivity activity, String orderId) {
		Dialog dialog = new Dialog(activity, R.style.dialog_common);
		dialog.setCancelable(true);
		View contentView = View.inflate(activity, R.layout.choice_payfor_dialog, null);
		dialog.setContentView(contentView);
		dialog.show();
		// Stored on the activity so that code outside this method can reach the input after the
		// dialog opens.
		activity.commentInput = (EditText) contentView.findViewById(R.id.etCommentContents);
		contentView.findViewById(R.id.btnSubmmit).setOnClickListener(
				new MyOrderConfirmClickListener(activity, orderId, dialog));
	}

	@Override
	public final void onResponse(BaseResponse result) {
		// An act 20 reply is handled first, whatever its success flag, and triggers a reload.
		// Other replies are read as order lists only when successful.
		if (result.act == 20) {
			ToastUtils.showLong(result.err);
			loadOrders();
		} else if (result.isSuccess()) {
			orders.clear();
			orders.addAll(((OrderListResponse) result).prmOut.data);
			orderAdapter.notifyDataSetChanged();
		}
	}
}
