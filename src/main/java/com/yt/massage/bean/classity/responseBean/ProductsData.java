/*
 * Payload of ProductsResponse: a list of ProductInfo entries held under data.
 */
package com.yt.massage.bean.classity.responseBean;

import com.yt.massage.bean.classity.ProductInfo;

import java.util.ArrayList;

public class ProductsData {
	public ArrayList<ProductInfo>	data;
}
