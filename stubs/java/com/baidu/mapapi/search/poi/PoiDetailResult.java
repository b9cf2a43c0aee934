package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's PoiDetailResult (the place-list search never sends one).
 */
public final class PoiDetailResult extends SearchResult {
}
