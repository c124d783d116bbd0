package com.yt.massage.common.net.http;

import com.yt.massage.bean.classity.responseBean.BaseResponse;

/**
 * One request: the JSON body to post, the class its reply is parsed into, and the hint shown while
 * it runs.
 */
public class RequestParams {
	/**
	 * A string resource id; it must resolve, because it is read before sending.
	 */
	public int										hintResId;
	public String									body;
	public Class<? extends BaseResponse>	responseType;
	public boolean								cacheFlag;
}
