/*
 * Base response status fields plus a ProductsData list wrapper in public prmOut.
 */
package com.yt.massage.bean.classity.responseBean;

public class ProductsResponse extends BaseResponse {
	public ProductsData prmOut;
}
