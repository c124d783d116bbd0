package com.yt.massage.bean.classity.responseBean;

import com.yt.massage.bean.classity.VerifyData;

/**
 * Base response status fields plus a VerifyData payload that holds a user id.
 */
public class VerifyResponse extends BaseResponse {
	public VerifyData prmOut;
}
