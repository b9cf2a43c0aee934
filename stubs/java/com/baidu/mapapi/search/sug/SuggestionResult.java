package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu search SDK's SuggestionResult (no member is read).
 */
public final class SuggestionResult {
}
