package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's Overlay: something drawn on the map.
 */
public abstract class Overlay {
}
