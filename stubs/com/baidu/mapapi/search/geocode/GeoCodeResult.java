// Stand-in for the maps SDK's GeoCodeResult (com.baidu.mapapi.search.geocode); the stand-in
// GeoCoder does only reverse geocoding, so none is ever made.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
