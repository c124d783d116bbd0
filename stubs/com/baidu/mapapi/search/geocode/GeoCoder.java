// Stand-in for the maps SDK's GeoCoder (com.baidu.mapapi.search.geocode): reverse geocoding to the
// nearest place of the stand-ins' gazetteer (within 50 km), delivered on the main thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Gazetteer;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
	private static final double MAX_KM = 50;

	private OnGetGeoCoderResultListener listener;
	private boolean destroyed;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/** False when the coder is destroyed or the option has no point. */
	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		if (destroyed || option == null || option.location == null) {
			return false;
		}
		Gazetteer.Place nearest = null;
		double best = MAX_KM;
		for (Gazetteer.Place place : Gazetteer.places()) {
			double d = Gazetteer.distance(option.location, place.location);
			if (d <= best) {
				best = d;
				nearest = place;
			}
		}
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
		if (nearest == null) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
			// Only the city is filled, unlike the SDK, whose address detail also has province,
			// district and street.
			result.addressDetail.city = nearest.city;
		}
		Gazetteer.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
		listener = null;
	}
}
