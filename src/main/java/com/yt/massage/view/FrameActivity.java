/*
 * Builds a fragment tab screen from the shared tab registry: each registry item becomes one tab,
 * using its title as both tag and label, its icon, and its fragment class as content. styleTabs
 * restyles every indicator and colours the current one green. It runs once after the tabs are
 * added and again from FrameTabChangeListener on every switch, which reaches in through the
 * package-visible tabHost field. Back requires two presses within two seconds and then exits the
 * process.
 */
package com.yt.massage.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.yt.massage.R;
import com.yt.massage.menu.MenuItem;

import java.util.ArrayList;

public class FrameActivity extends FragmentActivity {
	
	/**
	 * Epoch milliseconds of the last back press that showed the exit toast; 0 means none yet, so
	 * the first press always shows the toast.
	 */
	private long lastBackPressTime = 0L;
	private TabWidget tabWidget;
	/**
	 * Package-visible so FrameTabChangeListener can switch and restyle tabs; it is null after
	 * onDestroy.
	 */
	FragmentTabHost tabHost;
	
	private Context context;

    /**
     * Expects every indicator to contain views with the platform title and icon ids, because the
     * lookups below use them without a null check.
     */
    final void styleTabs(TabHost tabHost) {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View v = tabHost.getTabWidget().getChildAt(i);
            v.setBackgroundResource(R.drawable.tab_bg);// 设置背景
            v.setPadding(5, 5, 5, 5);
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            ImageView iv = (ImageView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.icon);
            iv.setPadding(0, 13, 2, 0);
            tv.setTextSize(14);
            tv.setPadding(2, 1, 2, 13);
            tv.setTypeface(Typeface.SERIF, Typeface.ITALIC);
            // Only the current tab gets green text, so this method has to run after each switch to
            // turn the previous tab's text black again.
            if (tabHost.getCurrentTab() == i) {
                tv.setTextColor(getResources().getColor(R.color.text_green));
            } else {
                tv.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baseframework_frame_activity);
         
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        tabWidget.setStripEnabled(false);// 去掉tabhost的底部分割线
         
        // setup has to come before any addTab, because it binds the host to the fragment manager
        // and to the container that shows the selected fragment.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabWidget.setStripEnabled(false);
        context = this;
        //获取tab栏
        ArrayList<MenuItem> tabList = TabManager.getInstance().getTabs();
        // getTabs returns null rather than an empty list, so both checks are needed. Tags come
        // from titles, so the listener's lookup by tag depends on titles being distinct.
        if(tabList != null && !tabList.isEmpty()){
        	for (MenuItem menuItem : tabList) {
        		TabHost.TabSpec tabSpec = tabHost 
        				.newTabSpec(menuItem.getTitle()) 
        				.setIndicator(menuItem.getTitle(), menuItem.getIcon()) ; 
        		tabHost.addTab(tabSpec, menuItem.getTargetClass(), null); 
			}
        }
        
        
        // 设置Tab风格
        styleTabs(tabHost);
        tabHost.setOnTabChangedListener(new FrameTabChangeListener(this));
    }
    
    @Override
    public void onDestroy(){
    	if(tabHost != null){
    		tabHost.clearAllTabs();
    	}
    	tabHost = null;
    	super.onDestroy();
    }
    
  //拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if(keyCode == KeyEvent.KEYCODE_BACK)
        {
			// Example: with the last press at 5000 ms, a press at 6500 (1500 ms later) exits, but
			// a press at 7500 (2500 ms later) shows the toast again and records 7500. A gap of
			// exactly 2000 ms still exits.
			if(System.currentTimeMillis() - lastBackPressTime > 2000){
	     		Toast.makeText(getApplicationContext(), R.string.toast_exit, Toast.LENGTH_SHORT).show();
	     		lastBackPressTime = System.currentTimeMillis();
	     	}
	     	else{
	     		// Ends the whole process, not only this activity.
	     		System.exit(0);
	     	}
			// super is not called for back, so the default back handling that would finish the
			// activity never runs.
			return false;
        }
        return super.onKeyDown(keyCode, event); 
    }

	@Override
	protected void onPause() {
		Log.d("massagelog", "onPause"+"--------");
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		Log.d("massagelog", "onResume"+"---111111-----");
		
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPostResume() {
		Log.d("massagelog", "onResumeFragments"+"--------");
		super.onPostResume();
	} 

}
