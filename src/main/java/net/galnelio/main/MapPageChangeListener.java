/*
 * Moves ListMapActivity's Baidu map to the place shown on the selected card.
 */
package net.galnelio.main;

import android.support.v4.view.ViewPager;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

import net.galnelio.model.PoiExtra;

/**
 * Moves the map to the place of the card shown, keeping the zoom.
 */
final class MapPageChangeListener implements ViewPager.OnPageChangeListener {
    final ListMapActivity activity;

    MapPageChangeListener(ListMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The card position is used directly as an index into activity.items, so the pager pages
        // and the list must stay in the same order.
        PoiExtra poi = (PoiExtra) activity.items.get(position);
        // The zoom is read from the current map status, so only the centre changes.
        activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(poi.location).zoom(activity.baiduMap.getMapStatus().zoom).build()));
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
