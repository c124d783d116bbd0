/*
 * Shows map search suggestions, each row with an area line (city plus district) and a name line.
 * When a suggestion's key begins with that area name, both lines show only the area name.
 * getFilter creates one SuggestionFilter on first use. The filter snapshots the list into
 * allSuggestions and swaps the suggestions field when it publishes results, so getCount and
 * getView read whatever list the filter last set.
 */
package com.yt.massage.view.more.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.yt.massage.R;

import java.util.ArrayList;
import java.util.List;

public final class MapSearchAdapter extends BaseAdapter implements Filterable {

	/**
	 * Package-visible so SuggestionFilter can replace it with filtered results; it starts as the
	 * list passed to the constructor.
	 */
	List<SuggestionInfo> suggestions = new ArrayList<SuggestionInfo>();
	
	/**
	 * Null until the first filtering, which copies the suggestions of that moment; every later
	 * filtering works from this copy.
	 */
	ArrayList<SuggestionInfo> allSuggestions;

	private LayoutInflater inflater;

	/**
	 * Recomputed on every getView call; only the last bound row's value remains.
	 */
	private String areaName;
	
	private SuggestionFilter filter;

	public MapSearchAdapter(final Context context, List<SuggestionInfo> suggestions) {
		this.suggestions = suggestions;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return suggestions.size();
	}

	@Override
	public Object getItem(int position) {
		return suggestions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		MapSearchHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.map_search_item, null);
			holder = new MapSearchHolder();

			holder.addressView = (TextView) view.findViewById(R.id.tvAddress);
			holder.nameView = (TextView) view.findViewById(R.id.tvName);

			view.setTag(holder);
		} else {
			holder = (MapSearchHolder) view.getTag();
		}
		final SuggestionInfo suggestionInfo = suggestions.get(position);

		// String concatenation writes a null city or district as the text null, so the emptiness
		// check below skips only when both parts are empty; for example, city A and district B
		// give AB.
		areaName = suggestionInfo.city+""+suggestionInfo.district+"";
		
		if(!TextUtils.isEmpty(areaName)) {
			// The length check keeps substring from throwing when the key is shorter than the area
			// name. For example, with a four-character area name and a six-character key whose
			// first four characters match, both lines show the area name and the key is not shown.
			if (suggestionInfo.key.length() >= areaName.length()) {
				// key starts with the area name: show the area name only
				if (areaName.equals(suggestionInfo.key.substring(0, areaName.length()))) {
					holder.addressView.setText(areaName);
					holder.nameView.setText(areaName);
					// Returning here skips the final line that would put the key into the name
					// view.
					return view;
				} else {
					holder.addressView.setText(areaName);
				}
			} else {
				holder.addressView.setText(areaName);
			}
		}	
		holder.nameView.setText(suggestionInfo.key);

		return view;
	}
	
	@Override
	public Filter getFilter() {
		// Created once and reused, so every filtering call acts on this adapter.
		if (filter == null)
			filter = new SuggestionFilter(this);
		return filter;
	}


}
