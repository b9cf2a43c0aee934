/*
 * RecyclerView adapter for Feature rows. It inflates item_list_feature into FeatureHolder
 * instances, and holders reach row data through getItem.
 */
package net.galnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import greendao.Feature;
import net.galnelio.R;
import net.vincent.utils.ImageOptions;

public final class FeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    FeatureListener listener;
    private List items = new ArrayList();
    private DisplayImageOptions imageOptions = ImageOptions.getDefaultOptions();

    public FeatureAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_list_feature, parent, false);
        return new FeatureHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public final int getItemCount() {
        return 10;
    }

    /**
     * Returns the Feature at the position when the list has entries, and a fresh empty Feature
     * when it has none, so callers get a non-null item. When entries exist, an out-of-range
     * position throws from List.get.
     */
    public final Feature getItem(int position) {
    	Feature item = null;
    	if (items != null && items.size() > 0)
    		item = (Feature) items.get(position);
    	else
    		item = new Feature();

    	return item;
    }


}
