// Stand-in for the maps SDK's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode): the
// address of a point; null address detail when nothing was found.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

	public static class AddressComponent {
		public String city;
	}

	AddressComponent addressDetail;

	public AddressComponent getAddressDetail() {
		return addressDetail;
	}
}
