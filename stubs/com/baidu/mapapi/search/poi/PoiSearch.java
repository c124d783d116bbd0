// Stand-in for the maps SDK's PoiSearch (com.baidu.mapapi.search.poi): keyword search in a city
// over the stand-ins' gazetteer, 10 places a page, delivered on the main thread. A place matches
// when its city + district + name contains the keyword or the keyword ends with its name; an empty
// city means every city.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.Gazetteer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
	private static final int PAGE = 10;

	private OnGetPoiSearchResultListener listener;
	private boolean destroyed;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchInCity(PoiCitySearchOption option) {
		if (destroyed || option == null || option.keyword == null || option.keyword.length() == 0) {
			return false;
		}
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (Gazetteer.Place place : Gazetteer.places()) {
			String full = place.city + place.district + place.name;
			if (place.inCity(option.city)
					&& (full.contains(option.keyword) || option.keyword.endsWith(place.name))) {
				PoiInfo info = new PoiInfo();
				// Only the location is set, unlike the SDK, whose PoiInfo also carries name,
				// address and uid.
				info.location = place.location;
				found.add(info);
			}
		}
		int from = option.pageNum * PAGE;
		final PoiResult result = new PoiResult();
		if (from < found.size()) {
			result.pois = new ArrayList<PoiInfo>(found.subList(from, Math.min(from + PAGE, found.size())));
		} else {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		}
		Gazetteer.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetPoiResult(result);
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
