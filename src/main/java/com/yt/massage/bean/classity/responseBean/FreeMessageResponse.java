/*
 * Base response status fields plus a FreeMesageInfo payload in public prmOut.
 */
package com.yt.massage.bean.classity.responseBean;

import com.yt.massage.bean.classity.FreeMesageInfo;

public class FreeMessageResponse extends BaseResponse {
	public FreeMesageInfo prmOut;
}
