/*
 * Keeps the indicator styling in step with the selection by switching to the tab with the given
 * tag and then re-running the activity's styleTabs.
 */
package com.yt.massage.view;

import android.widget.TabHost;

final class FrameTabChangeListener implements TabHost.OnTabChangeListener {
    final FrameActivity activity;
 
    FrameTabChangeListener(FrameActivity activity) {
        this.activity = activity;
    }
 
    @Override
    public final void onTabChanged(String tabId) {
        // 设置当前tab
        activity.tabHost.setCurrentTabByTag(tabId);
        // 设置Tab风格
        activity.styleTabs(activity.tabHost);
    }
}
