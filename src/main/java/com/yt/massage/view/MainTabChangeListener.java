/*
 * On every tab change, gives the tab whose index equals the tag its selected icon and black text,
 * and gives every other tab its normal icon and teal text.
 */
package com.yt.massage.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.yt.massage.R;

final class MainTabChangeListener implements TabHost.OnTabChangeListener {
	final MainTabHost mainTabHost;

	MainTabChangeListener(MainTabHost mainTabHost) {
		this.mainTabHost = mainTabHost;
	}

	@Override
	public final void onTabChanged(String tabId) {
		// Tags are the decimal indices "0" to "3" set in MainTabHost.onCreate, so a non-numeric
		// tag throws NumberFormatException. Example: tag "2" highlights the third tab.
		int selectedIndex = Integer.parseInt(tabId);

		for (int i = 0; i < mainTabHost.tabWidget.getChildCount(); i++) {
			View view = mainTabHost.tabHost.getTabWidget().getChildTabViewAt(i);
			ImageView iv = (ImageView) view.findViewById(R.id.imageview);

			TextView tv = (TextView) view.findViewById(R.id.textview);

			if (i == selectedIndex) {
				iv.setImageResource(mainTabHost.selectedIcons[i]); // 选中后图标发生变化
				tv.setTextColor(Color.BLACK);// 改变文字颜色
			} else {

				iv.setImageResource(mainTabHost.normalIcons[i]);
				tv.setTextColor(Color.rgb(2, 145, 136));// 改变文字颜色
			}

		}
	}
}
