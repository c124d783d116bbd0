/*
 * Base response status fields plus an AddressData payload in public prmOut.
 */
package com.yt.massage.bean.classity.responseBean;

import com.yt.massage.bean.classity.AddressData;

public class AddressResponse extends BaseResponse {
	public AddressData prmOut;
}
