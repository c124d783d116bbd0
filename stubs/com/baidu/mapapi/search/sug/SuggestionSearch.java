// Stand-in for the maps SDK's SuggestionSearch (com.baidu.mapapi.search.sug): places of the
// stand-ins' gazetteer whose name starts with the keyword, then those whose name or city +
// district + name contains it; the city only puts its own places first. At most 10, delivered on
// the main thread.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.Gazetteer;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
	private static final int MAX = 10;

	private OnGetSuggestionResultListener listener;
	private boolean destroyed;

	public static SuggestionSearch newInstance() {
		return new SuggestionSearch();
	}

	public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
		this.listener = listener;
	}

	public boolean requestSuggestion(SuggestionSearchOption option) {
		if (destroyed || option == null || option.keyword == null || option.keyword.length() == 0) {
			return false;
		}
		// rank 0..3: in the city and prefix, in the city, prefix, other match
		List<List<SuggestionResult.SuggestionInfo>> ranks = new ArrayList<List<SuggestionResult.SuggestionInfo>>();
		for (int i = 0; i < 4; i++) {
			ranks.add(new ArrayList<SuggestionResult.SuggestionInfo>());
		}
		for (Gazetteer.Place place : Gazetteer.places()) {
			boolean prefix = place.name.startsWith(option.keyword);
			if (prefix || (place.city + place.district + place.name).contains(option.keyword)) {
				SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
				info.key = place.name;
				info.city = place.city;
				info.district = place.district;
				ranks.get((place.inCity(option.city) ? 0 : 2) + (prefix ? 0 : 1)).add(info);
			}
		}
		List<SuggestionResult.SuggestionInfo> found = new ArrayList<SuggestionResult.SuggestionInfo>();
		for (List<SuggestionResult.SuggestionInfo> rank : ranks) {
			found.addAll(rank);
		}
		final SuggestionResult result = new SuggestionResult();
		if (found.isEmpty()) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			result.suggestions = new ArrayList<SuggestionResult.SuggestionInfo>(found.subList(0, Math.min(MAX, found.size())));
		}
		Gazetteer.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetSuggestionResult(result);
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
