/*
 * Card adapter for SearchPOIActivity's results: clearData empties the cards, notifyData appends a
 * list and redraws, and a tap turns the card's PoiInfo tag into a model passed as the "model"
 * extra.
 */
package net.galnelio.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import net.galnelio.fragment.PoiDetailFragment;

/**
 * The search results' cards; tapping a card opens the place's detail.
 */
final class PoiPagerAdapter extends PlaceCardAdapter {
    final SearchPOIActivity activity;

    PoiPagerAdapter(Context context, SearchPOIActivity activity) {
        super(context);
        this.activity = activity;
    }

    final void clearData() {
        // Does not notify the pager, so the pager only sees the emptied list at the next
        // notifyData call.
        items.clear();
    }

    final void notifyData(List list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, PoiDetailFragment.class);
        intent.putExtra("model", SearchPOIActivity.toPoiModel((PoiInfo) v.getTag()));
        activity.startActivity(intent);
    }
}
