/*
 * Base response status fields plus a DepositData payload holding the balance and entries.
 */
package com.yt.massage.bean.classity.responseBean;

public class DepositResponse extends BaseResponse {
	public DepositData prmOut;
}
