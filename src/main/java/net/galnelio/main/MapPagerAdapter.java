package net.galnelio.main;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.model.PoiExtra;

/**
 * One card per place on the map, in marker order; tapping a card opens the place's detail.
 */
final class MapPagerAdapter extends PagerAdapter implements View.OnClickListener {
    final ListMapActivity activity;
    private final Context context;
    private final List items = new ArrayList();

    MapPagerAdapter(Context context, ListMapActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    final void clear() {
        items.clear();
    }

    final void addAll(List list) {
        items.addAll(list);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PoiExtra poi = (PoiExtra) items.get(position);
        View page = LayoutInflater.from(context).inflate(R.layout.pager_place_card, container, false);
        ((TextView) page.findViewById(R.id.place_card_name)).setText(poi.name);
        ((TextView) page.findViewById(R.id.place_card_address)).setText(poi.address);
        page.setTag(poi);
        page.setOnClickListener(this);
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final void onClick(View v) {
        activity.openDetail((PoiExtra) v.getTag());
    }
}
