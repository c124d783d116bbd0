/*
 * Binds a list of OrderInfo to order rows, reusing each inflated row through an OrderViewHolder
 * kept as the view's tag. Each bind writes the order's fields, a five-step status indicator and an
 * expandable detail panel. The evaluation and update buttons are gated by the static
 * MyOrderListTab.orderStatus together with the order's own status. selectedPosition keeps at most
 * one row expanded: the arrow button toggles it and redraws the list. The evaluation button hands
 * the row position and order id to the OnEvaluateListener set through setOnEvaluateListener.
 */
package com.yt.massage.view.homepage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yt.massage.R;
import com.yt.massage.bean.classity.OrderInfo;
import com.yt.massage.view.myorder.MyOrderListTab;

import java.util.List;

public final class OrderListAdapter extends BaseAdapter implements
		View.OnClickListener {

	private Context context;
	/**
	 * Called on every evaluation click without a null check, so it must be set before evaluation
	 * can be clicked.
	 */
	private OnEvaluateListener listener;
	private LayoutInflater inflater;
	/**
	 * The caller's list is held as passed, and count, items and clicks all read it live, so
	 * changes to it need notifyDataSetChanged.
	 */
	private List<OrderInfo> orders;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	/**
	 * Position of the single expanded row, or -1 when none is expanded.
	 */
	int selectedPosition = -1;

	public OrderListAdapter(Context context, List<OrderInfo> orders) {
		this.context = context;
		this.orders = orders;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.pro_item)
				.showImageForEmptyUri(R.drawable.pro_item).showImageOnFail(R.drawable.pro_item).cacheInMemory().cacheOnDisc()
				.build();
	}

	public final void setOnEvaluateListener(OnEvaluateListener listener) {
		this.listener = listener;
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
		// Ids are just positions, so they do not stay with an order when the list changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder = null;

		// Only a new row is inflated and wired; a recycled row gets its holder back from the tag.
		// Every per-row setting below must therefore be written on each bind, or the previous
		// row's state shows through.
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.my_order_list_item_new, null);
			holder = new OrderViewHolder();
			holder.userNameView = (TextView) convertView.findViewById(R.id.tvUserName);
			holder.orderNoView = (TextView) convertView.findViewById(R.id.tvOrderNo);
			holder.serverItemView = (TextView) convertView.findViewById(R.id.tvServerItem);
			holder.numberView = (TextView) convertView.findViewById(R.id.tvNumber);
			holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
			holder.priceView = (TextView) convertView.findViewById(R.id.tvPrivce);
			holder.serverUserView = (TextView) convertView.findViewById(R.id.tvServerUser);
			holder.contactsView = (TextView) convertView.findViewById(R.id.tvContacts);
			holder.contactsMobileView = (TextView) convertView
					.findViewById(R.id.tvContactsMobile);
			holder.contactsAddressView = (TextView) convertView
					.findViewById(R.id.tvContactsAddress);
			holder.projectNameView = (TextView) convertView.findViewById(R.id.tvProjectName);
			holder.levelNameView = (TextView) convertView.findViewById(R.id.tvLevelName);
			holder.evaluationView = (TextView) convertView.findViewById(R.id.tvEvaluation);
			holder.updateOrderView = (TextView) convertView.findViewById(R.id.tvUpdateOrder);
			holder.orderState1View = (TextView) convertView.findViewById(R.id.tvOrderState1);
			holder.orderState2View = (TextView) convertView.findViewById(R.id.tvOrderState2);
			holder.orderState3View = (TextView) convertView.findViewById(R.id.tvOrderState3);
			holder.orderState4View = (TextView) convertView.findViewById(R.id.tvOrderState4);
			holder.orderState5View = (TextView) convertView.findViewById(R.id.tvOrderState5);

			holder.sequenceView = (TextView) convertView.findViewById(R.id.tv_sequence);
			holder.orderMessageLayout = (LinearLayout) convertView
					.findViewById(R.id.lyOrderMessage);
			holder.showMessageButton = (ImageView) convertView.findViewById(R.id.btnShowMessage);
			holder.orderState1Icon = (ImageView) convertView.findViewById(R.id.ivOrderState1);
			holder.orderState2Icon = (ImageView) convertView.findViewById(R.id.ivOrderState2);
			holder.orderState3Icon = (ImageView) convertView.findViewById(R.id.ivOrderState3);
			holder.orderState4Icon = (ImageView) convertView.findViewById(R.id.ivOrderState4);
			holder.orderState5Icon = (ImageView) convertView.findViewById(R.id.ivOrderState5);

			// Listeners are attached once per row view; the position tags set on each bind tell
			// onClick which order was clicked.
			holder.showMessageButton.setOnClickListener(this);
			holder.evaluationView.setOnClickListener(this);
			holder.updateOrderView.setOnClickListener(this);

			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		OrderInfo info = orders.get(position);
		// Re-tagged on each bind because a recycled view may have served another position.
		holder.showMessageButton.setTag(position);
		holder.evaluationView.setTag(position);
		holder.updateOrderView.setTag(position);

		holder.userNameView.setText(info.name);
		// 状态判断
		if (MyOrderListTab.orderStatus.equals("2")) {
			holder.evaluationView.setBackgroundResource(R.drawable.btn_order_click);
			holder.evaluationView.setClickable(true);
		} else {
			holder.evaluationView.setBackgroundResource(R.drawable.btn_order_state);
			holder.evaluationView.setClickable(false);
		}

		// With a null orderStatus this block is skipped, leaving the update button and step
		// indicators as the reused view had them.
		if (info.orderStatus != null) {
			// Update is shown only when the tab status is "1" and the order status is "0": for
			// example, tab "1" with order "2" hides it.
			if (!(MyOrderListTab.orderStatus.equals("1") && info.orderStatus
					.equals("0"))) {
				holder.updateOrderView.setVisibility(View.GONE);
			} else {
				holder.updateOrderView.setVisibility(View.VISIBLE);
			}

			// At most one of the five steps, the one equal to orderStatus, is highlighted.
			// Statuses outside 1 to 5 highlight none.
			if (info.orderStatus.equals("1")) {
				holder.orderState1View.setTextColor(context.getResources().getColor(
						R.color.orange));
				holder.orderState1Icon.setBackgroundResource(R.drawable.order_state_poin_down);
			} else {
				holder.orderState1View.setTextColor(context.getResources().getColor(
						R.color.gray4));
				holder.orderState1Icon.setBackgroundResource(R.drawable.order_state_poit_noml);
			}

			if (info.orderStatus.equals("2")) {
				holder.orderState2View.setTextColor(context.getResources().getColor(
						R.color.orange));
				holder.orderState2Icon.setBackgroundResource(R.drawable.order_state_poin_down);

			} else {
				holder.orderState2View.setTextColor(context.getResources().getColor(
						R.color.gray4));
				holder.orderState2Icon.setBackgroundResource(R.drawable.order_state_poit_noml);
			}

			if (info.orderStatus.equals("3")) {
				holder.orderState3View.setTextColor(context.getResources().getColor(
						R.color.orange));
				holder.orderState3Icon.setBackgroundResource(R.drawable.order_state_poin_down);
			} else {
				holder.orderState3View.setTextColor(context.getResources().getColor(
						R.color.gray4));
				holder.orderState3Icon.setBackgroundResource(R.drawable.order_state_poit_noml);
			}

			if (info.orderStatus.equals("4")) {
				holder.orderState4View.setTextColor(context.getResources().getColor(
						R.color.orange));
				holder.orderState4Icon.setBackgroundResource(R.drawable.order_state_poin_down);

			} else {
				holder.orderState4View.setTextColor(context.getResources().getColor(
						R.color.gray4));
				holder.orderState4Icon.setBackgroundResource(R.drawable.order_state_poit_noml);
			}

			if (info.orderStatus.equals("5")) {
				holder.orderState5View.setTextColor(context.getResources().getColor(
						R.color.orange));
				holder.orderState5Icon.setBackgroundResource(R.drawable.order_state_poin_down);

			} else {
				holder.orderState5View.setTextColor(context.getResources().getColor(
						R.color.gray4));
				holder.orderState5Icon.setBackgroundResource(R.drawable.order_state_poit_noml);
			}
		}

		holder.userNameView.setText(info.name);
		holder.orderNoView.setText(info.orderId);
		holder.serverItemView.setText(info.projectName);
		holder.levelNameView.setText(info.levelName);
		holder.numberView.setText(info.count);
		holder.timeView.setText(info.startTime);
		// The price is shown with a yuan suffix.
		holder.priceView.setText(info.price + "元");
		holder.serverUserView.setText(info.name);

		holder.contactsView.setText(info.contacts);
		holder.contactsMobileView.setText(info.mobile);
		// The "" forces string concatenation, and address and number are joined with no separator.
		holder.contactsAddressView.setText(info.address + "" + info.number);

		holder.projectNameView.setText(info.projectName);

		// 展开选中订单的详细信息
		if (selectedPosition == position) {
			// An expanded row shows its details with an up arrow; every other row collapses with a
			// down arrow, which also resets recycled views.
			holder.orderMessageLayout.setVisibility(View.VISIBLE);
			holder.showMessageButton.setImageResource(R.drawable.arrow_up);
		} else {

			holder.orderMessageLayout.setVisibility(View.GONE);
			holder.showMessageButton.setImageResource(R.drawable.arrow_down2);

		}
		return convertView;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnShowMessage:

			// The tag is the boxed position set in getView.
			int position = (Integer) v.getTag();

			// Clicking the open row closes it, and clicking another moves the expansion there:
			// with row 2 open, a click on 2 gives -1 and a click on 4 gives 4.
			if (position == selectedPosition) {
				selectedPosition = -1;
			} else {
				selectedPosition = position;
			}

			// Redraws all rows so the previously open one collapses too.
			notifyDataSetChanged();

			break;
		case R.id.tvEvaluation:
			int tag = (Integer) v.getTag();
			// Passes the row position and that order's id from the same list.
			listener.onEvaluate(tag, orders.get(tag).orderId);
			break;
		case R.id.tvUpdateOrder:
			break;
		default:
			break;
		}
	}
}
