/*
 * Base response status fields plus a CouponData payload in public prmOut.
 */
package com.yt.massage.bean.classity.responseBean;

import com.yt.massage.bean.classity.CouponData;

public class CouponResponse extends BaseResponse {
	public CouponData prmOut;
}
