/*
 * Base pager adapter for place cards: subclasses fill items and supply onClick, and each page is
 * an inflated card view that also serves as the pager's key object.
 */
package net.galnelio.main;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;

/**
 * One card per place, in marker order (the map's places and the search's results); the card holds
 * its place as tag for the tap.
 */
abstract class PlaceCardAdapter extends PagerAdapter implements View.OnClickListener {
    private final Context context;
    /**
     * List of PoiInfo whose contents subclasses change; any change needs a notifyDataSetChanged
     * call to reach the pager.
     */
    final List items = new ArrayList();

    PlaceCardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PoiInfo place = (PoiInfo) items.get(position);
        // Inflated with attachToRoot false so that the explicit addView below is the only attach;
        // the same view is then returned, which pairs with isViewFromObject.
        View page = LayoutInflater.from(context).inflate(R.layout.pager_place_card, container, false);
        ((TextView) page.findViewById(R.id.place_card_name)).setText(place.name);
        ((TextView) page.findViewById(R.id.place_card_address)).setText(place.address);
        page.setTag(place);
        page.setOnClickListener(this);
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
