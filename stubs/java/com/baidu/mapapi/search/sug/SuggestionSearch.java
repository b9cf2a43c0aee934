package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu search SDK's SuggestionSearch (the code only declares a field of this type).
 */
public final class SuggestionSearch {
}
