/*
 * Lists the user's coupons. If no user id is stored, the register screen opens and no query is
 * sent. Otherwise queryCoupons is sent with this activity as callback, and onResponse appends the
 * returned coupons to the list the adapter shows.
 */
package com.yt.massage.view.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.CouponInfo;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.bean.classity.responseBean.CouponResponse;
import com.yt.massage.common.util.CollectionUtils;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.common.net.http.ResponseCallback;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.login.RegisterActicity;
import com.yt.massage.view.more.adapters.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity
  implements ResponseCallback<BaseResponse>
{
  private CouponAdapter adapter;
  List<CouponInfo> coupons = new ArrayList();
  private ListView listView;
  String into;

  @Override
  public final void onResponse(BaseResponse bean) {
    // Stops quietly on a null response, a missing prmOut or an empty data list; errors are ignored
    // too.
    if (bean == null)
      return;
    CouponResponse couponsBean = (CouponResponse)bean;
    if (couponsBean.prmOut == null)
      return;
    if (CollectionUtils.isEmpty(couponsBean.prmOut.data)) {
      return;
    }

    // Appends without clearing, so a second response adds its coupons after the first; the adapter
    // shares this list.
    this.coupons.addAll(couponsBean.prmOut.data);
    this.adapter.notifyDataSetChanged();
  }

  @Override
  public final void onError(RequestError error, int httpErrorCode)
  {
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.coupon_layout);

    this.into = getIntent().getStringExtra("into");

    if (TextUtils.isEmpty(LocalUserData.getInstance().getUserId()))
      startActivity(new Intent(this, RegisterActicity.class));
    else {
      RequestFactory.queryCoupons(this, this);
    }
    this.listView = ((ListView)findViewById(R.id.listView));

    // Replaces the list from the field initializer; the adapter and onResponse both use this new
    // list.
    this.coupons = new ArrayList();

    this.adapter = new CouponAdapter(this, this.coupons);
    this.listView.setAdapter(this.adapter);

    this.listView.setOnItemClickListener(new CouponItemClickListener(this));
  }
}
