/*
 * Status fields that every Response class here inherits; isSuccess is true only when rtnCode is 0.
 */
package com.yt.massage.bean.classity.responseBean;

public class BaseResponse {
	public int		act;
	public String	err;
	public String	msg;
	public int		rtnCode;		// 交易码，0000表示成功，其他异常
	public int		version;

	public boolean isSuccess() {
		return this.rtnCode == 0;
	}
}
