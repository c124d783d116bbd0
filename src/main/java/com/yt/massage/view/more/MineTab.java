/*
 * Shows the signed-in user's account summary and links to the account sub-screens. onCreate binds
 * the views, makes this activity the click listener for eight menu rows, and asks the server for
 * account data with this activity as callback. onResponse fills phone, balance, points and a
 * five-star rating from the reply and copies balance and points into LocalUserData. onResume
 * paints those cached values, so a returning user sees the last known figures before a new reply
 * lands. onPause and onResume report page end and start to PageTracker under one fixed name.
 */
package com.yt.massage.view.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.AccountInfo;
import com.yt.massage.bean.classity.responseBean.AccountResponse;
import com.yt.massage.common.util.PageTracker;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.common.net.http.ResponseCallback;
import com.yt.massage.request.RequestFactory;

public class MineTab extends Activity implements View.OnClickListener,ResponseCallback{
	
	private AccountInfo accountInfo;
	private TextView idView;
	private TextView balanceView;
	private TextView integralView;
	private ImageView starImage1;
	private ImageView starImage2;
	private ImageView starImage3;
	private ImageView starImage4;
	private ImageView starImage5;
	private LinearLayout myOrderLayout, myAddrLayout, healthLayout,
			integralLayout, usedMassagerLayout, couponLayout,
			rechargeableCard, presentCardLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_layout);
		idView = (TextView) findViewById(R.id.tv_id);
		balanceView = (TextView) findViewById(R.id.tv_balance);
		integralView = (TextView) findViewById(R.id.tv_integral);
		starImage1 = (ImageView) findViewById(R.id.iv_1);
		starImage2 = (ImageView) findViewById(R.id.iv_2);
		starImage3 = (ImageView) findViewById(R.id.iv_3);
		starImage4 = (ImageView) findViewById(R.id.iv_4);
		starImage5 = (ImageView) findViewById(R.id.iv_5);
		myOrderLayout = (LinearLayout) findViewById(R.id.lyMyOrder);
		myAddrLayout = (LinearLayout) findViewById(R.id.lyMyAddr);
		healthLayout = (LinearLayout) findViewById(R.id.lyHealth);
		integralLayout = (LinearLayout) findViewById(R.id.lyMyJifen);
		usedMassagerLayout = (LinearLayout) findViewById(R.id.lyAfterAnMo);
		couponLayout = (LinearLayout) findViewById(R.id.lyCircle);
		rechargeableCard = (LinearLayout) findViewById(R.id.lyRechargeableCard);
		presentCardLayout = (LinearLayout) findViewById(R.id.lyPressentCard);

		// Grouping the rows lets one loop register the listener; each row id must also have a case
		// in onClick, or its taps fall to the default branch and do nothing.
		View mViews[] = { myOrderLayout, myAddrLayout, healthLayout,
				integralLayout, usedMassagerLayout, couponLayout,
				rechargeableCard, presentCardLayout };

		for (View view : mViews) {
			view.setOnClickListener(this);
		}
		RequestFactory.queryAccount(this, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lyMyOrder:
			startActivity(new Intent(MineTab.this, MyOrderActivity.class));
			break;
		case R.id.lyMyAddr:
			startActivity(new Intent(MineTab.this, MyAddActivity.class));
			break;
		case R.id.lyHealth:
			startActivity(new Intent(MineTab.this, MyHealthActivity.class));
			break;
		case R.id.lyMyJifen:
			startActivity(new Intent(MineTab.this, MyIntegralActivity.class));
			break;
		case R.id.lyAfterAnMo:
			startActivity(new Intent(MineTab.this, UsedMassagerActivity.class));
			break;
		case R.id.lyCircle:
            // Only the coupon screen is opened with an extra, into set to "1".
            Intent intent = new Intent(v.getContext(), CouponActivity.class);
            intent.putExtra("into", "1");
            startActivity(intent);
            break;
		case R.id.lyRechargeableCard:
			startActivity(new Intent(MineTab.this, MyRechargeableCardActivity.class));
			break;
		case R.id.lyPressentCard:
			startActivity(new Intent(MineTab.this, MyGiftCardActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public final void onResponse(Object response) {
		AccountResponse accountResponse = (AccountResponse) response;
		if(accountResponse != null){
			accountInfo = accountResponse.prmOut;
			if (accountInfo != null) {
				// Concatenating with an empty string turns phoneNo into text whatever its type.
				idView.setText(""+accountInfo.phoneNo);
				// An empty balance is shown as 0.
				if(TextUtils.isEmpty(accountInfo.balance)){
					balanceView.setText("会员卡余额：0");
				}else{
					balanceView.setText("会员卡余额：" + accountInfo.balance);
				}
				if(!TextUtils.isEmpty(accountInfo.balance)){
					integralView.setText(""+accountInfo.integral);
					// star rating by card balance
					float balance = Float.parseFloat(accountInfo.balance);
					if (balance < 1000) {
						starImage1.setImageResource(R.drawable.xing_down);
					}
					if (balance >= 1000) {
						starImage1.setImageResource(R.drawable.xing_down);
						starImage2.setImageResource(R.drawable.xing_down);
					}
					if (balance >= 2000) {
						starImage1.setImageResource(R.drawable.xing_down);
						starImage2.setImageResource(R.drawable.xing_down);
						starImage3.setImageResource(R.drawable.xing_down);
					}
					if (balance >= 5000) {
						starImage1.setImageResource(R.drawable.xing_down);
						starImage2.setImageResource(R.drawable.xing_down);
						starImage3.setImageResource(R.drawable.xing_down);
						starImage4.setImageResource(R.drawable.xing_down);
					}
					if (balance >= 10000) {
						starImage1.setImageResource(R.drawable.xing_down);
						starImage2.setImageResource(R.drawable.xing_down);
						starImage3.setImageResource(R.drawable.xing_down);
						starImage4.setImageResource(R.drawable.xing_down);
						starImage5.setImageResource(R.drawable.xing_down);
					}
				}else{
					// With no balance the rating is skipped and points show as text, or blank when
					// empty.
					integralView.setText(TextUtils.isEmpty(accountInfo.integral) ? "" : ""+accountInfo.integral);
				}
				// Cached even when empty, so the next onResume shows the values from this reply.
				LocalUserData.getInstance().setBalance(accountInfo.balance);
				LocalUserData.getInstance().setIntegral(accountInfo.integral);
			}
		}
	}

	@Override
	public final void onError(RequestError error, int httpErrorCode) {
		
	}
	
	@Override
    public void onPause() {
        super.onPause();
        // The page end must use the same pageName as the start reported in onResume.
        PageTracker.onPageEnd(pageName);
    }
	
	private final String pageName = "MoreFragment";

	@Override
	public void onResume() {
		super.onResume();
		PageTracker.onPageStart(pageName);
		// The fallback of 0 and blank points applies only when both cached values are empty; if
		// just one is set, the other is shown as whatever the cache holds.
		if(TextUtils.isEmpty(LocalUserData.getInstance().getBalance()) && TextUtils.isEmpty(LocalUserData.getInstance().getIntegral())){
			balanceView.setText("会员卡余额：0");
			integralView.setText("");
		}else{
			balanceView.setText("会员卡余额："+ LocalUserData.getInstance().getBalance());
			integralView.setText(""+ LocalUserData.getInstance().getIntegral());
		}

	}
}
