// Stand-in for the maps SDK's PoiDetailResult (com.baidu.mapapi.search.poi); the stand-in
// PoiSearch has no detail search, so none is ever made.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
