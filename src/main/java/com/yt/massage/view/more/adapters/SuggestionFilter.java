/*
 * Filters a MapSearchAdapter's suggestions by prefix through the usual Filter flow.
 * performFiltering runs on a worker thread and matches against the adapter's allSuggestions
 * snapshot. publishResults writes the matches back into the adapter's suggestions and notifies the
 * adapter. The snapshot is taken only on the first filtering, so later changes to the adapter's
 * list are not seen.
 */
package com.yt.massage.view.more.adapters;

import android.widget.Filter;

import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionFilter extends Filter {

	final MapSearchAdapter adapter;

	public SuggestionFilter(MapSearchAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
		FilterResults results = new FilterResults();

		// Taken only once, so later filterings never see the list they narrowed and can widen the
		// results again.
		if (adapter.allSuggestions == null) {
			adapter.allSuggestions =  new ArrayList<SuggestionInfo>(adapter.suggestions);
		}

		if (prefix == null || prefix.length() == 0) {
			ArrayList<SuggestionInfo> list = adapter.allSuggestions;
			results.values = list;
			results.count = list.size();
		} else {
			// Only the prefix is lowercased, and keys and cities are compared as they are; for
			// example, Ab becomes ab, which matches a key starting with ab but not one starting
			// with Ab.
			String prefixString = prefix.toString().toLowerCase();

			ArrayList<SuggestionInfo> values = adapter.allSuggestions;
			int count = values.size();

			ArrayList<SuggestionInfo> newValues = new ArrayList<SuggestionInfo>(count);

			for (int i = 0; i < count; i++) {
				final SuggestionInfo value = values.get(i);
				if (value != null) {				
					 // The key is checked before the city, and the else-if adds a value at most
					 // once even when both match.
					 if (value.key != null && value.key.startsWith(prefixString)) {
						newValues.add(value);
					} 
					 else if (value.city != null && value.city.startsWith(prefixString)) {
						newValues.add(value);
					} 
				}
			}
			results.values = newValues;
			results.count = newValues.size();
		}

		return results;
	}

	@Override
	public CharSequence convertResultToString(Object resultValue) {
		final SuggestionInfo value = (SuggestionInfo) resultValue;
		// This is the text put into the input field when a suggestion is chosen.
		return value.city + value.district + value.key;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
		// noinspection unchecked
		adapter.suggestions = (List<SuggestionInfo>) results.values;
		// With no matches the adapter is invalidated rather than told that its data changed.
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}

}
