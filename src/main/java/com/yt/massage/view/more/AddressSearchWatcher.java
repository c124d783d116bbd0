/*
 * Feeds each edit of an address field into the activity's suggestion search. On every text change
 * it requests suggestions for the current text, limited to the city stored under the firstResult
 * preference key. No change is skipped, so deleting text also starts a lookup.
 */
package com.yt.massage.view.more;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.yt.massage.common.SharedPrefsHelper;

/**
 * 获取城市输入联想文本
 */
final class AddressSearchWatcher implements TextWatcher {

	final AddAddressActivity activity;

	AddressSearchWatcher(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (s.length() <= 0) {
			
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(s
				.toString()).city(SharedPrefsHelper.readString(activity, "firstResult")));
	}

}
