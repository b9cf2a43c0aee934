/*
 * Marker overlay for the search results: tapping the marker at an index pages the card pager to
 * that same index, which relies on markers and cards sharing one order.
 */
package net.galnelio.main;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.overlayutil.PoiOverlay;

/**
 * A tapped result marker brings up that result's card.
 */
final class SearchPoiOverlay extends PoiOverlay {
    final SearchPOIActivity activity;

    SearchPoiOverlay(SearchPOIActivity activity, BaiduMap baiduMap) {
        super(baiduMap);
        this.activity = activity;
    }

    @Override
    public final boolean onPoiClick(int index) {
        activity.viewPager.setCurrentItem(index);
        return true;
    }
}
