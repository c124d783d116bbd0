/*
 * Binds OrderInfo rows for an order list, each with a collapsible detail section, a five-stage
 * progress strip, an evaluate button and an edit link. The adapter itself is the click listener
 * for every row's arrow, evaluate and edit views. getView tags each of these views with its row
 * position, and onClick uses the view id to pick the action. Which controls are live depends on
 * the static MyOrderActivity.currentStatus as well as each order's own orderStatus. The one
 * expanded row is tracked in selectedPosition, which onClick toggles before redrawing the list.
 */
package com.yt.massage.view.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.bean.classity.OrderInfo;
import com.yt.massage.view.homepage.OrderTimeActivity;
import com.yt.massage.view.more.MyOrderActivity;

import java.util.ArrayList;
import java.util.List;

public final class OrderListAdapter2 extends BaseAdapter implements View.OnClickListener {
	private List<OrderInfo> orders = new ArrayList();
	private LayoutInflater inflater;
	/**
	 * Needed beyond inflation, because colour lookups in getView and the start of
	 * OrderTimeActivity in onClick both go through it.
	 */
	private Context context;

	/**
	 * Receives evaluate taps; onClick calls it without a check, so it has to be set before an
	 * evaluate tap arrives.
	 */
	private OrderEvaluateListener evaluateListener;

	/**
	 * Position of the one row whose details are expanded; -1 means every row is collapsed.
	 */
	int selectedPosition = -1;

	public OrderListAdapter2(Context context,
			List<OrderInfo> orders) {
		super();
		this.context = context;
		// Held by reference, not copied, so the caller's changes show up after
		// notifyDataSetChanged.
		this.orders = orders;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final void setEvaluateListener(OrderEvaluateListener listener) {
		this.evaluateListener = listener;
	}

	@Override
	public final int getCount() {
		return orders.size();
	}

	@Override
	public final Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder2 holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_order_list_item_new,
					null);
			holder = new OrderViewHolder2();
			holder.userNameText = (TextView) convertView
					.findViewById(R.id.tvUserName);
			holder.orderNoText = (TextView) convertView
					.findViewById(R.id.tvOrderNo);
			holder.serverItemText = (TextView) convertView
					.findViewById(R.id.tvServerItem);
			holder.numberText = (TextView) convertView
					.findViewById(R.id.tvNumber);
			holder.timeText = (TextView) convertView.findViewById(R.id.tvTime);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.tvPrivce);
			holder.serverUserText = (TextView) convertView
					.findViewById(R.id.tvServerUser);
			holder.contactsText = (TextView) convertView
					.findViewById(R.id.tvContacts);
			holder.contactsMobileText = (TextView) convertView
					.findViewById(R.id.tvContactsMobile);
			holder.contactsAddressText = (TextView) convertView
					.findViewById(R.id.tvContactsAddress);
			holder.projectNameText = (TextView) convertView
					.findViewById(R.id.tvProjectName);

			holder.levelNameText = (TextView) convertView
					.findViewById(R.id.tvLevelName);

			holder.evaluationText = (TextView) convertView
					.findViewById(R.id.tvEvaluation);

			holder.orderState1Text = (TextView) convertView
					.findViewById(R.id.tvOrderState1);
			holder.orderState2Text = (TextView) convertView
					.findViewById(R.id.tvOrderState2);
			holder.orderState3Text = (TextView) convertView
					.findViewById(R.id.tvOrderState3);
			holder.orderState4Text = (TextView) convertView
					.findViewById(R.id.tvOrderState4);
			holder.orderState5Text = (TextView) convertView
					.findViewById(R.id.tvOrderState5);
			holder.sequenceText = (TextView) convertView
					.findViewById(R.id.tv_sequence);

			holder.orderMessageLayout = (LinearLayout) convertView
					.findViewById(R.id.lyOrderMessage);
			holder.showMessageButton = (ImageView) convertView
					.findViewById(R.id.btnShowMessage);

			holder.orderState1Icon = (ImageView) convertView
					.findViewById(R.id.ivOrderState1);
			holder.orderState2Icon = (ImageView) convertView
					.findViewById(R.id.ivOrderState2);
			holder.orderState3Icon = (ImageView) convertView
					.findViewById(R.id.ivOrderState3);
			holder.orderState4Icon = (ImageView) convertView
					.findViewById(R.id.ivOrderState4);
			holder.orderState5Icon = (ImageView) convertView
					.findViewById(R.id.ivOrderState5);

			holder.updateOrderText = (TextView) convertView
					.findViewById(R.id.tvUpdateOrder);

			// Listeners are attached only when a row is inflated because the adapter handles all
			// rows; the row's identity travels in the view tags set on every bind.
			holder.showMessageButton.setOnClickListener(this);
			holder.evaluationText.setOnClickListener(this);
			holder.updateOrderText.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder2) convertView.getTag();
		}
		OrderInfo order = orders.get(position);

		// Re-tagged on every bind so a recycled row reports the position it now shows, not the one
		// it was created for.
		holder.showMessageButton.setTag(Integer.valueOf(position));
		holder.evaluationText.setTag(Integer.valueOf(position));
		holder.updateOrderText.setTag(Integer.valueOf(position));

		holder.userNameText.setText(order.name);

		// Only screen status "2" makes evaluation tappable; setClickable(false) runs after the
		// listener was attached at inflation, so taps are ignored while the gray background is
		// shown.
		if (MyOrderActivity.currentStatus.equals("2")) {
			holder.evaluationText
					.setBackgroundResource(R.drawable.btn_order_click);
			holder.evaluationText.setClickable(true);
		} else {
			holder.evaluationText
					.setBackgroundResource(R.drawable.btn_order_state);
			holder.evaluationText.setClickable(false);
		}

		// An empty status highlights no stage marker; only a missing one leaves them untouched.
		if (order.orderStatus != null) {
			// Editing is shown only when the screen status is "1" and this order's status is "0".
			if (!MyOrderActivity.currentStatus.equals("1")
					|| !order.orderStatus.equals("0")) {
				// For example, screen "1" with order "0" shows the link, screen "1" with order "1"
				// hides it, and screen "2" hides it for any order; with a null orderStatus this
				// block is skipped and a recycled row keeps its earlier visibility.
				holder.updateOrderText.setVisibility(View.GONE);
			} else {
				holder.updateOrderText.setVisibility(View.VISIBLE);
			}
			// 第一阶段
			if (order.orderStatus.equals("1")) {
				// Each stage compares against its own digit, so at most one marker turns orange:
				// status "3" colours only stage three, and "0" or any value outside 1 to 5 leaves
				// all five gray.
				holder.orderState1Text.setTextColor(context.getResources()
						.getColor(R.color.orange));
				holder.orderState1Icon
						.setBackgroundResource(R.drawable.order_state_poin_down);
			} else {
				holder.orderState1Text.setTextColor(context.getResources()
						.getColor(R.color.gray4));
				holder.orderState1Icon
						.setBackgroundResource(R.drawable.order_state_poit_noml);
			}
			// 第二阶段
			if (order.orderStatus.equals("2")) {
				holder.orderState2Text.setTextColor(context.getResources()
						.getColor(R.color.orange));
				holder.orderState2Icon
						.setBackgroundResource(R.drawable.order_state_poin_down);
			} else {
				holder.orderState2Text.setTextColor(context.getResources()
						.getColor(R.color.gray4));
				holder.orderState2Icon
						.setBackgroundResource(R.drawable.order_state_poit_noml);
			}
			// 第三阶段
			if (order.orderStatus.equals("3")) {
				holder.orderState3Text.setTextColor(context.getResources()
						.getColor(R.color.orange));
				holder.orderState3Icon
						.setBackgroundResource(R.drawable.order_state_poin_down);
			} else {
				holder.orderState3Text.setTextColor(context.getResources()
						.getColor(R.color.gray4));
				holder.orderState3Icon
						.setBackgroundResource(R.drawable.order_state_poit_noml);
			}
			// 第四阶段
			if (order.orderStatus.equals("4")) {
				holder.orderState4Text.setTextColor(context.getResources()
						.getColor(R.color.orange));
				holder.orderState4Icon
						.setBackgroundResource(R.drawable.order_state_poin_down);
			} else {
				holder.orderState4Text.setTextColor(context.getResources()
						.getColor(R.color.gray4));
				holder.orderState4Icon
						.setBackgroundResource(R.drawable.order_state_poit_noml);
			}
			// 第五阶段
			if (order.orderStatus.equals("5")) {
				holder.orderState5Text.setTextColor(context.getResources()
						.getColor(R.color.orange));
				holder.orderState5Icon
						.setBackgroundResource(R.drawable.order_state_poin_down);
			} else {
				holder.orderState5Text.setTextColor(context.getResources()
						.getColor(R.color.gray4));
				holder.orderState5Icon
						.setBackgroundResource(R.drawable.order_state_poit_noml);
			}
		}

		holder.userNameText.setText(order.name);
		holder.orderNoText.setText(order.orderId);
		holder.serverItemText.setText(order.projectName);
		holder.levelNameText.setText(order.levelName);
		holder.numberText.setText(order.count);
		holder.timeText.setText(order.startTime);
		holder.priceText.setText(order.price);
		holder.serverUserText.setText(order.name);
		holder.contactsText.setText(order.contacts);
		holder.contactsMobileText.setText(order.mobile);
		// The address line joins address and number directly, with no separator between them.
		holder.contactsAddressText.setText(order.address + order.number);
		holder.projectNameText.setText(order.projectName);

		// The arrow points up on the expanded row and down on the rest, matching the detail
		// section's visibility.
		if (selectedPosition == position) {
			holder.orderMessageLayout.setVisibility(View.VISIBLE);
			holder.showMessageButton
					.setImageResource(R.drawable.arrow_up);
		} else {
			holder.orderMessageLayout.setVisibility(View.GONE);
			holder.showMessageButton
					.setImageResource(R.drawable.arrow_down2);
		}
		return convertView;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnShowMessage:
			// The tag holds the position set during the latest bind of this view.
			int position = ((Integer) view.getTag()).intValue();
			// Tapping the expanded row collapses it, and tapping another row moves the expansion:
			// with 3 expanded, tapping 3 gives -1 and tapping 5 gives 5.
			if (position == selectedPosition) {
				selectedPosition = -1;
			} else {
				selectedPosition = position;
			}
			// A full redraw is needed because the previously expanded row must also collapse, not
			// only the tapped one.
			notifyDataSetChanged();
			break;
		case R.id.tvEvaluation:
			// 评价订单
			int evaluatePosition = ((Integer) view.getTag()).intValue();
			// Reads the order from the live list at tap time, so the reported orderId belongs to
			// the row currently shown at that position.
			OrderInfo order = orders.get(evaluatePosition);
			this.evaluateListener.onEvaluate(evaluatePosition, order.orderId);
			break;
		case R.id.tvUpdateOrder:
			// 修改订单
			Intent intent = new Intent();
			// Starts OrderTimeActivity from the adapter's context with an intent that names only
			// the target class.
			intent.setClass(context, OrderTimeActivity.class);
			context.startActivity(intent);
			break;
		default:
			break;
		}
	}

}
