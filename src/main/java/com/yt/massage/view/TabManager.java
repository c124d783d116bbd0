package com.yt.massage.view;

import com.yt.massage.menu.MenuItem;

import java.util.ArrayList;

/**
 * Process-wide singleton holding the tab menu items used by FrameActivity.
 */
public final class TabManager{
	
	
	private static TabManager instance = new TabManager();
	private ArrayList<MenuItem> tabs;
	
	/** 获取唯一实例 */
	public static TabManager getInstance(){
		return instance;
	}
	
	/**
	 * The constructor is public, so other instances can be made that are separate from the
	 * singleton.
	 */
	public TabManager(){
		tabs = new ArrayList<MenuItem>();
	}
	
	/**
	 * Tab initialization hook; currently adds no tabs
	 */
	protected static void init(){
	}

	/**
	 * Get a copy of the tab list, or null when there are no tabs
	 */
	public final ArrayList<MenuItem> getTabs() {
		// Callers get a shallow copy, so changing it leaves the stored list alone; an empty list
		// gives null, not an empty copy.
		if(!tabs.isEmpty()){
			ArrayList<MenuItem> tabTmp = new ArrayList<MenuItem>();
			for (MenuItem menuItem : tabs) {
				tabTmp.add(menuItem);
			}
			return tabTmp;
		}
		return null;
	}
	
	protected final void clearTabs(){
		try{
			tabs.clear();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
