package com.baidu.mapapi.map;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu map SDK's SupportMapFragment: an empty view whose map is the renderer
 * stand-in BaiduMap.
 */
public class SupportMapFragment extends Fragment {

	private final BaiduMap baiduMap = new BaiduMap();

	public BaiduMap getBaiduMap() {
		return baiduMap;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new FrameLayout(inflater.getContext());
	}
}
