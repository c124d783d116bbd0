/*
 * Base response status fields plus an AccountInfo payload in public prmOut.
 */
package com.yt.massage.bean.classity.responseBean;

import com.yt.massage.bean.classity.AccountInfo;

public class AccountResponse extends BaseResponse {
	public AccountInfo prmOut;
}
