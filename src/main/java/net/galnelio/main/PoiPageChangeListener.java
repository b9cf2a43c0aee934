/*
 * Pager listener for the search screen: only page selection acts, moving baiduMap's centre to the
 * chosen result's location while reusing the current zoom level; scroll callbacks do nothing.
 */
package net.galnelio.main;

import android.support.v4.view.ViewPager;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.search.core.PoiInfo;

/**
 * Moves the map to the search result of the card shown, keeping the zoom.
 */
final class PoiPageChangeListener implements ViewPager.OnPageChangeListener {
    final SearchPOIActivity activity;

    PoiPageChangeListener(SearchPOIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Reads the activity's poiList, not the adapter's items, so both lists must hold the
        // results in the same order or the map centres on the wrong place.
        PoiInfo info = (PoiInfo) activity.poiList.get(position);
        activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(info.location).zoom(activity.baiduMap.getMapStatus().zoom).build()));
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
