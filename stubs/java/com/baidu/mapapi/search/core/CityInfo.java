package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK's CityInfo: a city a keyword was also found in.
 */
public final class CityInfo {

	public String city;
}
