package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's PoiResult: the places found.
 */
public final class PoiResult extends SearchResult {

	private final List<PoiInfo> allPoi;

	PoiResult(List<PoiInfo> allPoi) {
		this.allPoi = allPoi;
		error = allPoi.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
	}

	public List<PoiInfo> getAllPoi() {
		return allPoi;
	}

	/**
	 * Always an empty list in this stub, so no city suggestions ever arrive.
	 */
	public List<CityInfo> getSuggestCityList() {
		return new ArrayList<CityInfo>();
	}
}
