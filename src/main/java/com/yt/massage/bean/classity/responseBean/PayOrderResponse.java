/*
 * Base response carrying a Charge payload in prmOut, as CardOrderResponse does.
 */
package com.yt.massage.bean.classity.responseBean;

import com.yt.massage.bean.classity.Charge;

public class PayOrderResponse extends BaseResponse {
	public Charge prmOut;
}
