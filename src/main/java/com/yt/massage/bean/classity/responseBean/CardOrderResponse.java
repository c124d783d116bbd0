/*
 * Base response carrying a Charge payload in prmOut, the same type PayOrderResponse uses.
 */
package com.yt.massage.bean.classity.responseBean;

import com.yt.massage.bean.classity.Charge;

public class CardOrderResponse extends BaseResponse {
	public Charge prmOut;
}
