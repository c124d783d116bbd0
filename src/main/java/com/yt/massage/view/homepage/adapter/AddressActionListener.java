package com.yt.massage.view.homepage.adapter;

import com.yt.massage.bean.classity.AddressInfo;

/**
 * Action codes are 0 edit, 1 delete, 2 select; for 2 the address is null.
 */
public abstract interface AddressActionListener {

	/**
	 * 
	 * @param position
	 *            ：被点击的列表项位置
	 * @param actionType
	 *            ：动作类型 0编辑 1删除 2选中
	 */
	public abstract void onAddressAction(int position, AddressInfo address,
			int actionType);
}
