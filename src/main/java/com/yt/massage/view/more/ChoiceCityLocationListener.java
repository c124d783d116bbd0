/*
 * Receives location fixes and turns each one into a reverse-geocode request on the activity's
 * geoCoder. A fix is dropped when it is null or when the activity's geoCoder has not been set yet,
 * so no request goes out in either case.
 */
package com.yt.massage.view.more;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * 定位监听
 */
public final class ChoiceCityLocationListener implements BDLocationListener {

	final ChoiceCityActivity activity;

	public ChoiceCityLocationListener(ChoiceCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location == null || activity.geoCoder == null) {
			return;
		}
		new MyLocationData.Builder()
				.accuracy(location.getRadius()).direction(100).latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();

		// The request carries only the fix's latitude and longitude; its accuracy and other fields
		// are not passed on.
		LatLng ptCenter = new LatLng(location.getLatitude(), location.getLongitude());
		activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
	}
}
