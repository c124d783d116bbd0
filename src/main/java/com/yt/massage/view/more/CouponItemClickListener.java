/*
 * Returns the tapped coupon to the calling screen. The coupon at the clicked position goes into
 * the result Intent as the serializable extra mInfo, with result code 1001.
 */
package com.yt.massage.view.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.yt.massage.bean.classity.CouponInfo;

/**
 * 优惠卷点击
 */
final class CouponItemClickListener implements AdapterView.OnItemClickListener {

	final CouponActivity activity;

	CouponItemClickListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CouponInfo mInfo = activity.coupons.get(position);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("mInfo", mInfo);
		intent.putExtras(bundle);
		activity.setResult(1001, intent);

		// The activity closes only when its into field is null or empty. Otherwise the result is
		// set but the screen stays open.
		if (TextUtils.isEmpty(activity.into)) {
			activity.finish();
		}
	}

}
