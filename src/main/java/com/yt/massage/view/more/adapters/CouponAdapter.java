/*
 * Feeds a ListView with coupon rows. The constructor keeps the very list object the caller passed,
 * and getCount, getItem and getView all read it. getView inflates coupon_list_item only for a row
 * that has no recycled view, caches its four TextViews in a CouponHolder stored as the view's tag,
 * then fills them from the CouponInfo at that position. Later changes to the caller's list appear
 * only after notifyDataSetChanged is called.
 */
package com.yt.massage.view.more.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.bean.classity.CouponInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public final class CouponAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this initial empty list with its argument, so a null argument makes
	 * getCount throw.
	 */
	private List<CouponInfo> coupons = new ArrayList<CouponInfo>();

	private LayoutInflater inflater;

	public CouponAdapter(final Context context, List<CouponInfo> coupons) {
		this.coupons = coupons;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so an item's id changes whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		CouponHolder holder = null;

		if (view == null) {
			// Only a new row is inflated and searched; a recycled view reuses the holder in its
			// tag, so both branches must keep that tag a CouponHolder.
			view = inflater.inflate(R.layout.coupon_list_item, null);
			holder = new CouponHolder();

			holder.priceView = (TextView) view.findViewById(R.id.tv_price);
			holder.dateView = (TextView) view.findViewById(R.id.tv_date);
			holder.daysView = (TextView) view.findViewById(R.id.tv_num_days);
			holder.remarkView = (TextView) view.findViewById(R.id.tv_2);

			view.setTag(holder);
		} else {
			holder = (CouponHolder) view.getTag();
		}
		final CouponInfo couponInfo = coupons.get(position);

		holder.priceView.setText(couponInfo.couponPrice);
		holder.dateView.setText(couponInfo.createDate);
		holder.remarkView.setText(couponInfo.remark);
		// Concatenating with empty strings turns expirationDate into its string form, so setText
		// always receives text whatever the field's type.
		holder.daysView.setText("" + couponInfo.expirationDate + "");

		return view;
	}

}
