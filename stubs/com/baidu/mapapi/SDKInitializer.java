// Stand-in for the maps SDK's SDKInitializer (com.baidu.mapapi): no native library or key to
// check; it loads the place list the search stand-ins work over.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.search.core.Gazetteer;

public class SDKInitializer {

	public static void initialize(Context context) {
		Gazetteer.places();
	}
}
