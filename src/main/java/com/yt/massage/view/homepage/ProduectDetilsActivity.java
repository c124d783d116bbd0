/*
 * Shows one product passed in as the Serializable extra "obj", with an optional "obj2" that is
 * only forwarded onward. The user picks a level from up to three radio buttons, a service type,
 * and a head count between productInfo.count and 7. Every change goes through refreshPrice, which
 * multiplies the count by the chosen level's price and by productInfo.time. Three tabs switch
 * between the product's web page and two fixed texts. With a remembered login, the order button
 * sends levelId, projectId, count, total minutes, price and name to OrderTimeActivity; otherwise
 * it opens RegisterActicity.
 */
package com.yt.massage.view.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.FreeMesageInfo;
import com.yt.massage.bean.classity.ProductInfo;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.login.RegisterActicity;

import java.util.ArrayList;
import java.util.List;

public class ProduectDetilsActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	/**
	 * Parallel lists filled in onCreate in tab order: index 0 is tv_servise, 1 is tv_taboo and 2
	 * is tv_know, each with its underline view. selectTab indexes both lists with the same i.
	 */
	private List<View> lineViews = new ArrayList<View>();
	private List<TextView> tabViews = new ArrayList<TextView>();
	
	private TextView stateView; // 状体
	private TextView proNameView;
	private TextView priceView; // 单价
	private TextView minTimeView; // 最小按摩时间
	private TextView minPeopleView; // 最小按摩人数
	private TextView serviceTimeView; // 服务总时长
	private TextView numsView; // 服务人数
	private TextView contentView; // 详细内容
	private TextView allPricesView; // 总共价
	private ImageView iconView; // 图片
	private WebView webView; // 详细内容html展示
	
	private ProductInfo productInfo; // 商品对象
	private FreeMesageInfo freeInfo; // 对于免费体验特有，还需要其他的信息数据

	private int serviceType = 2; // 项目服务为现在（1） 预约（2）
	/**
	 * Head count, set to minCount in onCreate and kept within minCount..7 by the plus and minus
	 * buttons.
	 */
	private int count = 1; //服务人数
	private int minCount = 1; //最小服务人数
	/**
	 * Per-person price and level id of the checked level button. Both start at levels[0] in
	 * onCreate and are sent to OrderTimeActivity. price must be an integer string for
	 * refreshPrice.
	 */
	private String price;
	private String levelId;

	/**
	 * Images are loaded through ImageLoader with displayOptions, which use pro_item while loading, on empty
	 * and on failure.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = new Builder().displayer(new SimpleBitmapDisplayer())
			.showImageOnLoading(R.drawable.pro_item).showImageForEmptyUri(R.drawable.pro_item)
			.showImageOnFail(R.drawable.pro_item).cacheInMemory().cacheOnDisc().build();

	/**
	 * Recomputes the totals from count, price and productInfo.time: for example, count 3, price
	 * "98" and time "60" show 294 and 180. Both strings must parse as integers, since
	 * Integer.valueOf throws NumberFormatException otherwise.
	 */
	private void refreshPrice() {

		int prices = count * Integer.valueOf(price);
		allPricesView.setText(prices + "");
		numsView.setText(count + "");

		int timeCounts = count * Integer.valueOf(productInfo.time);
		serviceTimeView.setText(timeCounts + "");

	}
	
	//选择标签
	private void selectTab(int position) {

		// Highlights only the tab at position and hides the other underlines; tabViews must be at
		// least as long as lineViews.
		for (int i = 0; i < lineViews.size(); i++) {
			if (position == i) {
				lineViews.get(i).setVisibility(View.VISIBLE);
				tabViews.get(i)
						.setBackgroundResource(R.drawable.choice_panl);
				tabViews.get(i).setTextColor(
						getResources().getColor(R.color.white));
			} else {
				lineViews.get(i).setVisibility(View.INVISIBLE);
				tabViews.get(i)
						.setBackgroundResource(R.drawable.unknow_choice_panl);
				tabViews.get(i).setTextColor(
						getResources().getColor(R.color.text_light_black));
			}

		}

	}
	

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// One listener serves both radio groups. Level buttons rbt_1..rbt_3 map to levels index
		// 0..2, the two service buttons only change serviceType, and the totals are refreshed in
		// every case.
		if (R.id.rbt_1 == checkedId) {
			price = productInfo.levels.get(0).price;
			levelId = productInfo.levels.get(0).levelId;
		} else if (R.id.rbt_2 == checkedId) {
			price = productInfo.levels.get(1).price;
			levelId = productInfo.levels.get(1).levelId;

		} else if (R.id.rbt_3 == checkedId) {
			price = productInfo.levels.get(2).price;
			levelId = productInfo.levels.get(2).levelId;
		} else if (R.id.rbt_now_servise == checkedId) {
			serviceType = 1;
		} else if (R.id.rbt_call_servise == checkedId) {
			serviceType = 2;
		}
		refreshPrice();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_cut:
			// Minus never goes below minCount; the totals are redrawn even when the count is
			// unchanged.
			if (count > minCount) {
				count--;
			}
			refreshPrice();
			break;
		case R.id.iv_add:
			// Plus stops at 7 people.
			if (count < 7) {
				count++;
			}
			refreshPrice();
			break;
		// Only the first tab shows the web view; the other two hide it and fill contentView with a
		// fixed string resource.
		case R.id.tv_servise:
			selectTab(0);
			webView.setVisibility(View.VISIBLE);
			contentView.setVisibility(View.GONE);
			break;
		case R.id.tv_taboo:
			selectTab(1);
			webView.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);
			contentView.setText(R.string.str_ntk);
			break;

		case R.id.tv_know:
			selectTab(2);
			webView.setVisibility(View.GONE);
			contentView.setText(R.string.str_know);
			contentView.setVisibility(View.VISIBLE);
			break;
		case R.id.bt_order:
			
	        // The order flow opens only when LocalUserData reports a remembered login.
	        if (LocalUserData.getInstance().isUserRemeberLogin(this)) {
	        	Intent intent = new Intent(ProduectDetilsActivity.this,
						OrderTimeActivity.class);
				intent.putExtra("levelId", levelId);
				intent.putExtra("projectId", productInfo.projectId);
				intent.putExtra("count", count);
				// Same total as refreshPrice shows: for example, count 2 with time "60" sends 120.
				intent.putExtra("counttime",count
						* Integer.valueOf(productInfo.time));
				intent.putExtra("current_price", price);
				intent.putExtra("productname", productInfo.projectName);
				
				// obj2 is forwarded only when it arrived with this activity.
				if (freeInfo!=null) {
				  intent.putExtra("obj2", freeInfo);
				}
				
				startActivity(intent);

			} else {
				startActivity(new Intent(this, RegisterActicity.class));

			}
			
			break;

		default:
			break;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_detail_activity);

		// Everything below reads productInfo, so the launching intent must carry obj.
		productInfo = (ProductInfo) getIntent().getSerializableExtra("obj");
		if(getIntent().hasExtra("obj2")){
		    freeInfo = (FreeMesageInfo) getIntent().getSerializableExtra("obj2");
		}
		
		stateView = (TextView) findViewById(R.id.tv_state);
		proNameView = (TextView) findViewById(R.id.tv_pro_name);
		priceView = (TextView) findViewById(R.id.tv_price);
		minTimeView = (TextView) findViewById(R.id.tv_min_time);
		minPeopleView = (TextView) findViewById(R.id.tv_min_pepo_numb);
		serviceTimeView = (TextView) findViewById(R.id.tv_servise_time);
		numsView = (TextView) findViewById(R.id.tv_nums);
		contentView = (TextView) findViewById(R.id.tv_content);
		allPricesView = (TextView) findViewById(R.id.tv_all_prices);
		iconView = (ImageView) findViewById(R.id.iv_pro_ioc);
		tabViews.add(((TextView) findViewById(R.id.tv_servise)));
		tabViews.add(((TextView) findViewById(R.id.tv_taboo)));
		tabViews.add(((TextView) findViewById(R.id.tv_know)));
		lineViews.add(findViewById(R.id.iv_line1));
		lineViews.add(findViewById(R.id.iv_line2));
		lineViews.add(findViewById(R.id.iv_line3));
		webView = (WebView) findViewById(R.id.wv_webview);
		// 添加对html的支持
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
		webView.requestFocus();
		webView.loadUrl(productInfo.content);

		findViewById(R.id.bt_order).setOnClickListener(this);
		findViewById(R.id.tv_know).setOnClickListener(this);
		findViewById(R.id.tv_taboo).setOnClickListener(this);
		findViewById(R.id.tv_servise).setOnClickListener(this);
		findViewById(R.id.iv_add).setOnClickListener(this);
		findViewById(R.id.iv_cut).setOnClickListener(this);

		((RadioGroup) findViewById(R.id.radioGroup))
				.setOnCheckedChangeListener(this);
		((RadioGroup) findViewById(R.id.radioGroupservice))
				.setOnCheckedChangeListener(this);

		List<RadioButton> btnList = new ArrayList<RadioButton>();

		btnList.add((RadioButton) findViewById(R.id.rbt_1));
		btnList.add((RadioButton) findViewById(R.id.rbt_2));
		btnList.add((RadioButton) findViewById(R.id.rbt_3));

		// At most three levels get a visible, labelled button; extra levels are not shown, and
		// unused buttons keep their layout visibility.
		if (productInfo.levels != null) {
			int levelCount = productInfo.levels.size();
			levelCount = levelCount > 3 ? 3 : levelCount;
			for (int i = 0; i < levelCount; i++) {
				btnList.get(i).setVisibility(View.VISIBLE);
				btnList.get(i).setText(productInfo.levels.get(i).levelName);
			}

		}
		
		//默认价格
		price = productInfo.levels.get(0).price;
		// Level 0 is preselected, so levels must hold at least one entry.
		levelId = productInfo.levels.get(0).levelId;
		// The product's minimum head count is also the starting count and the minus button's
		// floor.
		minCount = productInfo.count;
        count = minCount;
		numsView.setText(count + "");

		// 显示值
		stateView.setText(productInfo.projectType);
		proNameView.setText(productInfo.projectName);
		priceView.setText(productInfo.price + "起");
		minTimeView.setText(productInfo.time + "分钟起");
		minPeopleView.setText("（" + productInfo.count + "人订起）");
		if (!TextUtils.isEmpty(productInfo.projectImg)) {
			imageLoader.displayImage(productInfo.projectImg, iconView, displayOptions);

		}

		if(!TextUtils.isEmpty(productInfo.content)){
			webView.loadUrl(productInfo.content);
			Log.d("detail_log", productInfo.content);
		}
		
		Log.d("detail_log", "" + productInfo.content);

		// Content text starts hidden, so the web view, which is the first tab's content, is what
		// shows on open.
		contentView.setVisibility(View.GONE);

		// Runs once price, levelId and count are set, so the totals match the default level.
		refreshPrice();
		
		//按摩标签
		if ("1".equals(productInfo.projectType)) {
			// This replaces the raw projectType set above: "1" gets this label, and any other
			// value, including null, gets the other.
			stateView.setText("坐");
		}else{
			stateView.setText("卧");
		}

	}

}
