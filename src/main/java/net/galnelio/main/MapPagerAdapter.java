/*
 * Place cards of ListMapActivity, built on PlaceCardAdapter.
 */
package net.galnelio.main;

import android.content.Context;
import android.view.View;

import java.util.List;

import net.galnelio.model.PoiExtra;

/**
 * The map's place cards; tapping a card opens the place's detail.
 */
final class MapPagerAdapter extends PlaceCardAdapter {
    final ListMapActivity activity;

    MapPagerAdapter(Context context, ListMapActivity activity) {
        super(context);
        this.activity = activity;
    }

    /**
     * clear and addAll only change the list. Nothing here refreshes the pager.
     */
    final void clear() {
        items.clear();
    }

    final void addAll(List list) {
        items.addAll(list);
    }

    @Override
    public final void onClick(View v) {
        // Each card view must carry its PoiExtra as its tag. Any other tag throws
        // ClassCastException.
        activity.openDetail((PoiExtra) v.getTag());
    }
}
