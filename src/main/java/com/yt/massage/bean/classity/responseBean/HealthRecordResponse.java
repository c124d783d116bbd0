/*
 * Base response status fields plus a HealthRecordData payload in public prmOut.
 */
package com.yt.massage.bean.classity.responseBean;

import com.yt.massage.bean.classity.HealthRecordData;

public class HealthRecordResponse extends BaseResponse {
	public HealthRecordData prmOut;
}
