/*
 * Base response status fields plus an OrderData payload in public prmOut.
 */
package com.yt.massage.bean.classity.responseBean;

import com.yt.massage.bean.classity.OrderData;

public class OrderListResponse extends BaseResponse {
	public OrderData prmOut;
}
