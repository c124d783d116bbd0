// Stand-in for the maps SDK's SearchResult (com.baidu.mapapi.search.core): the error of a search.
package com.baidu.mapapi.search.core;

public class SearchResult {

	public enum ERRORNO {
		/**
		 * Fewer codes than the SDK's ERRORNO, which also has NETWORK_ERROR.
		 */
		NO_ERROR, RESULT_NOT_FOUND, KEY_ERROR
	}

	public ERRORNO error = ERRORNO.NO_ERROR;
}
