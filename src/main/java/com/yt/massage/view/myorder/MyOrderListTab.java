/*
 * Shows the signed-in user's orders in a pull-to-refresh list with three tabs. Each onResume loads
 * orders by calling RequestFactory.queryOrders with the stored user id and the static orderStatus.
 * When no user id is stored, the first load opens registration instead. Tab clicks highlight a
 * tab, clear the list and reload, and responses arrive in onResponse, which either shows the error
 * and reloads or replaces the list with the returned orders. PaymentOptionListener and
 * PaySubmitListener share paymentGroup, commentInput and orderStatus with this activity.
 */
package com.yt.massage.view.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.OrderInfo;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.bean.classity.responseBean.OrderListResponse;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.common.net.http.ResponseCallback;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.ActivityTitle;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.custom.PullToRefreshListView;
import com.yt.massage.view.custom.ToastUtils;
import com.yt.massage.view.homepage.adapter.OrderListAdapter;
import com.yt.massage.view.login.RegisterActicity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListTab extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ResponseCallback<BaseResponse> {

	private ActivityTitle titleBar;
	
	private PullToRefreshListView listView;
	
	private TextView doingTab;
	
	private TextView unEvaluationTab;
	
	private TextView evaluationTab;
	
	private ImageView indicator1;
	
	private ImageView indicator2;
	
	private ImageView indicator3;
	
	private OrderListAdapter orderAdapter;

	/**
	 * The same list object the adapter holds; it is only cleared and refilled in place, followed
	 * by notifyDataSetChanged, never reassigned.
	 */
	private List<OrderInfo> orders;
	
	private List<ImageView> indicators = new ArrayList<ImageView>();
	
	private List<TextView> tabs = new ArrayList<TextView>();
	
	/**
	 * True only for the first onResume, so later resumes pass false and coming back from
	 * registration does not open it again.
	 */
	private boolean firstLoad = true;

	/**
	 * Static, so the two listener classes can read and write it without a reference to this
	 * activity. The tabs, onResponse, the radio group and PaymentOptionListener all write it, and
	 * each query and comment request sends it.
	 */
	public static String orderStatus = "";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baseframework_myproduct);
		
		titleBar = (ActivityTitle)findViewById(R.id.activityTitleName);
		listView = (PullToRefreshListView) findViewById(android.R.id.list);
		
		doingTab = (TextView)findViewById(R.id.rbDoing);
		unEvaluationTab = (TextView)findViewById(R.id.tvUnEvaluation);
		evaluationTab = (TextView)findViewById(R.id.rbEvaluation);
		tabs.add(doingTab);
		tabs.add(unEvaluationTab);
		tabs.add(evaluationTab);
		
		indicator1 = (ImageView)findViewById(R.id.iv_line1);
		indicator2 = (ImageView)findViewById(R.id.iv_line2);
		indicator3 = (ImageView)findViewById(R.id.iv_line3);
		indicators.add(indicator1);
		indicators.add(indicator2);
		indicators.add(indicator3);
		
		findViewById(R.id.rbDoing).setOnClickListener(this);
		findViewById(R.id.tvUnEvaluation).setOnClickListener(this);
		findViewById(R.id.rbEvaluation).setOnClickListener(this);
		
		orders = new ArrayList<OrderInfo>();
		orderAdapter = new OrderListAdapter(this, orders);
		listView.setAdapter(orderAdapter);

		orderAdapter.setOnEvaluateListener(new PaymentOptionListener(this));
		
	}

	@Override
	public void onResume() {
		super.onResume();
		loadOrders(firstLoad);
		firstLoad = false;
	}

    @Override
    public void onPause() {
        super.onPause();
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * @param position
	 *            ( 正在进行:0, 下单未评价:1, 下单已评价:2)
	 */
	private void selectTab(int position) {

		// Relies on indicators and tabs having the same length and order, both filled in onCreate
		// as doing, unevaluated, evaluated; a position outside 0 to 2 hides every indicator.
		for (int i = 0; i < indicators.size(); i++) {
			if (position == i) {
				indicators.get(i).setVisibility(View.VISIBLE);
				tabs.get(i).setBackgroundResource(R.drawable.choice_panl);

			} else {
				indicators.get(i).setVisibility(View.INVISIBLE);
				tabs.get(i).setBackgroundResource(R.drawable.unknow_choice_panl);
			}
		}
	}
	
	/**
	 * isFirst also goes to queryOrders unchanged.
	 */
	private void loadOrders(boolean isFirst) {
		if(TextUtils.isEmpty(LocalUserData.getInstance().getUserId())) {
			// only a first load or a tab tap asks to register, not the return from that screen
			if (isFirst) {
				Intent intent = new Intent(this, RegisterActicity.class);
				startActivity(intent);
			}
		}else {
			// The activity itself is the callback, so the result comes back through onResponse.
			RequestFactory.queryOrders(this, isFirst, LocalUserData.getInstance().getUserId(), orderStatus, this);
		}
	}
	
	/**
	 * Both are set by PaymentOptionListener when its dialog opens and stay null before that, so
	 * onCheckedChanged and PaySubmitListener depend on that dialog having been shown.
	 */
	RadioGroup paymentGroup;

	EditText commentInput;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Each tab runs the same steps: highlight it, reset the status, clear and redraw the empty
		// list, then request. Clearing first keeps the previous tab's orders off screen while the
		// request is pending.
		case R.id.rbDoing:

			selectTab(0);
			orderStatus = "";
			orders.clear();
			orderAdapter.notifyDataSetChanged();
			loadOrders(true);

			break;

		case R.id.tvUnEvaluation:
			selectTab(1);
			orderStatus = "";
			orders.clear();
			orderAdapter.notifyDataSetChanged();
			loadOrders(true);

			break;

		case R.id.rbEvaluation:
			selectTab(2);
			orderStatus = "";
			orders.clear();
			orderAdapter.notifyDataSetChanged();
			loadOrders(true);

			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// This reads the paymentGroup field rather than checkedId; both refer to the same group
		// because PaymentOptionListener registers this activity on paymentGroup.
		switch (paymentGroup.getCheckedRadioButtonId()) {

		case R.id.rbtn1:
			orderStatus = "";
			break;

		case R.id.rbtn2:
			orderStatus = "";
			break;

		case R.id.rbtn3:
			orderStatus = "";
			break;

		}

	}

	@Override
	public void onError(RequestError requestError, int httpErrorCode) {

	}

	@Override
	public void onResponse(BaseResponse result) {
		if (result != null) {

			// When act equals 20, the server's err text is shown and the list is cleared and
			// reloaded with a reset status. Any other act is treated as an order list, so the cast
			// to OrderListResponse must hold for it.
			if (result.act == 20) {
				ToastUtils.showLong(result.err);
				orders.clear();
				orderAdapter.notifyDataSetChanged();
				orderStatus = "";
				loadOrders(true);
			} else {

				orders.clear();
				OrderListResponse response = (OrderListResponse) result;
				// Clearing before addAll means each response replaces the list instead of
				// appending to it.
				orders.addAll(response.prmOut.data);
				orderAdapter.notifyDataSetChanged();
			}
		}
	}

}
