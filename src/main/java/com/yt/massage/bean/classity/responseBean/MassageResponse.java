/*
 * Base response status fields plus a MassageData list wrapper in public prmOut.
 */
package com.yt.massage.bean.classity.responseBean;

public class MassageResponse extends BaseResponse {
	public MassageData prmOut;
}
