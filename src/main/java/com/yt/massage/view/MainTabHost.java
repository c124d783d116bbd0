/*
 * Screen with four activity tabs, indices 0 to 3, switched by a radio group. Checking buttons 3 or
 * 4 opens their tab only when LocalUserData reports a remembered login; otherwise the registration
 * screen is started for a result, and onActivityResult uses the result code and two flags to
 * choose the tab. onNewIntent selects a tab from the TAB_INDEX extra. MainTabChangeListener
 * recolours the inflated indicators using the package-visible tabHost, tabWidget and icon arrays.
 */
package com.yt.massage.view;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.view.homepage.HomePageTab;
import com.yt.massage.view.login.RegisterActicity;
import com.yt.massage.view.more.MineTab;
import com.yt.massage.view.myorder.MyOrderListTab;
import com.yt.massage.view.productlist.MassageListTab;

public class MainTabHost extends TabActivity implements RadioGroup.OnCheckedChangeListener {

	TabHost tabHost;
	TabWidget tabWidget;
	private RadioGroup radioGroup; // 存放底部导航按钮的RadioGroup容器
	private LayoutInflater inflater;
	private String[] tabTitles;
	public Context context;

	/**
	 * tabClasses, normalIcons, selectedIcons and the mTextviewArray resource are all indexed by
	 * tab position, so they must stay in the same order and have at least as many entries as
	 * tabClasses.
	 */
	private Class<?> tabClasses[] = { HomePageTab.class,
			MassageListTab.class, MyOrderListTab.class, MineTab.class };
	int[] normalIcons = { R.drawable.tab1_bg, R.drawable.tab2_bg,
			R.drawable.tab3_bg, R.drawable.tab4_bg };
	int[] selectedIcons = { R.drawable.tab1_p_bg, R.drawable.tab2_p_bg,
			R.drawable.tab3_p_bg, R.drawable.tab4_p_bg };
	private String userId = "";
	
	// 按摩列表页是否已选中
	private boolean listTabSelected = false;
	
	// 待操作订单页面是否请求登陆
	private boolean orderTabRequested = false;
	
	
	@Override
	protected void onNewIntent(Intent i){
		super.onNewIntent(i);
		setIntent(i);
		// A missing extra selects tab 0. The index must be 0 to 3, otherwise getChildAt returns
		// null.
		int tabIndex = i.getIntExtra("TAB_INDEX", 0);
		selectRadioButton(tabIndex);
		tabHost.setCurrentTab(tabIndex);
	}

	private void selectRadioButton(int index) {
		// Assumes the group's children are RadioButtons in tab order. RadioButton.toggle does
		// nothing on a button that is already checked, so reselecting it fires no change event.
		RadioButton rb = (RadioButton) radioGroup.getChildAt(index);
		rb.toggle();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is not checked. For 1003 the result returns to the list tab if
		// listTabSelected is set and to home otherwise. For 1004 the flag is cleared, and the
		// orders tab opens if the last login request came from the orders button, otherwise the
		// personal tab. Example: tapping orders while logged out sets orderTabRequested, starts
		// registration with 1001, and a 1004 result shows tab 2.
		if (resultCode == 1003) {
			if (!listTabSelected) {
				selectRadioButton(0);
				tabHost.setCurrentTab(0);
			} else {
				selectRadioButton(1);
				tabHost.setCurrentTab(1);
			}
		}
		if (resultCode == 1004) {
			listTabSelected = false;
			if (orderTabRequested) {
				selectRadioButton(2);
				tabHost.setCurrentTab(2);
			} else {
				selectRadioButton(3);
				tabHost.setCurrentTab(3);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// listTabSelected gates the list branch: it switches only while the flag is false and then
		// sets it. The home branch, a successful orders or personal switch, and result 1004 clear
		// it.
		switch (checkedId) {
		case R.id.rbtn1:// 首页
			listTabSelected = false;
			tabHost.setCurrentTab(0);
			break;
		case R.id.rbtn2:// 按摩列表
			if (listTabSelected == false) {
				tabHost.setCurrentTab(1);
				listTabSelected = true;
			}
			break;
		case R.id.rbtn3:// 代操作订单
			// When there is no remembered login, the radio button becomes checked but the visible
			// tab stays as it was until onActivityResult picks one.
			if (LocalUserData.getInstance().isUserRemeberLogin(context)) {
				tabHost.setCurrentTab(2);
				listTabSelected = false;
			} else {
				orderTabRequested = true;
				Intent intent = new Intent(MainTabHost.this, RegisterActicity.class);
				startActivityForResult(intent, 1001);
			}
			
			break;
		case R.id.rbtn4:// 个人中心
			if (LocalUserData.getInstance().isUserRemeberLogin(context)) {
				tabHost.setCurrentTab(3);
				listTabSelected = false;
			} else {
				orderTabRequested = false;
				Intent intent = new Intent(MainTabHost.this, RegisterActicity.class);
				startActivityForResult(intent, 1002);
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_host_view);
		userId = LocalUserData.getInstance().getUserId();

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabWidget = (TabWidget) findViewById(android.R.id.tabs);
		radioGroup = (RadioGroup) findViewById(R.id.mynewsradiogroup);
		context = this;
		inflater = LayoutInflater.from(this);

		tabTitles = getResources().getStringArray(R.array.mTextviewArray);

		int count = tabClasses.length;
		System.out.println("count  _:" + count);

		for (int i = 0; i < count; i++) {
			// 为每一个Tab按钮设置图标、文字和内容
			TabHost.TabSpec spec = tabHost.newTabSpec("" + i);
			View view = inflater.inflate(R.layout.tab_item_view, null);
			ImageView iv = (ImageView) view.findViewById(R.id.imageview);

			TextView tv = (TextView) view.findViewById(R.id.textview);

			// Tab 0 starts with the selected look, matching the radio button that is checked at
			// the end of onCreate.
			if (iv != null) {
				if (i == 0) {
					iv.setImageResource(selectedIcons[i]); // 设置默认选中的图标
					tv.setTextColor(Color.BLACK);// 被选择的图标的颜色要改变
				} else {
					iv.setImageResource(normalIcons[i]); // 设置图标
					tv.setTextColor(Color.rgb(2, 145, 136));// 正常图标的颜色要改变
				}
			}

			tv.setText(tabTitles[i]); // 设置文字
			// Each tab hosts an activity started from an intent for its class. Its tag is the
			// index string that MainTabChangeListener parses.
			spec.setIndicator(view).setContent(
					new Intent(this, tabClasses[i]));
			tabHost.addTab(spec); // 设置TabHost里面的底部按钮为设置好的
			tabHost.getTabWidget().getChildAt(i)
					.setBackgroundResource(R.drawable.selector_tab_background);
		}

		// 切换底部导航按钮的时触发事件
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
		// The listener is attached before the initial toggle, so if that toggle changes the check,
		// it goes through the home branch of onCheckedChanged.
		radioGroup.setOnCheckedChangeListener(this);
		selectRadioButton(0); // 默认设置选中

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
