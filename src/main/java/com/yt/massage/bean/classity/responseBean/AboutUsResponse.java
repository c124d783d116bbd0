/*
 * Base response whose AboutUsInfo payload sits in a private data field with accessors.
 */
package com.yt.massage.bean.classity.responseBean;

import com.yt.massage.bean.classity.AboutUsInfo;

public class AboutUsResponse extends BaseResponse{
	private AboutUsInfo data;

	public AboutUsInfo getData() {
		return data;
	}

	public void setData(AboutUsInfo data) {
		this.data = data;
	}
}
