package net.galnelio.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.fragment.PoiDetailFragment;

/**
 * One card per search result, in marker order; tapping a card opens the place's detail.
 */
final class PoiPagerAdapter extends PagerAdapter implements View.OnClickListener {
    final SearchPOIActivity activity;
    private final Context context;
    private final List items = new ArrayList();

    PoiPagerAdapter(Context context, SearchPOIActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    final void clearData() {
        items.clear();
    }

    final void notifyData(List list) {
        items.addAll(list);
        notifyDataSetChanged();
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
        PoiInfo info = (PoiInfo) items.get(position);
        View page = LayoutInflater.from(context).inflate(R.layout.pager_place_card, container, false);
        ((TextView) page.findViewById(R.id.place_card_name)).setText(info.name);
        ((TextView) page.findViewById(R.id.place_card_address)).setText(info.address);
        page.setTag(info);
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
        Intent intent = new Intent(activity, PoiDetailFragment.class);
        intent.putExtra("model", SearchPOIActivity.toPoiModel((PoiInfo) v.getTag()));
        activity.startActivity(intent);
    }
}
