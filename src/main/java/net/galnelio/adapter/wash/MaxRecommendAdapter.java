/*
 * Lists recommended car washes from WashRecommend elements in PlaceHolder rows with the wash flag
 * on, so a tap opens the wash detail. setData replaces the list with a copy of the caller's list
 * and clearData empties it; neither method notifies the view.
 */
package net.galnelio.adapter.wash;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import greendao.WashRecommend;
import net.galnelio.R;
import net.galnelio.adapter.PlaceHolder;

/**
 * Recommended car washes (WashRecommendListTask rows; the task stores address in serviceType,
 * price in content, distance in reason, fee in extra, deposit in tag, lat/lng in sortOrder/imageUrl).
 */
public final class MaxRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List items = new ArrayList();

    public MaxRecommendAdapter(Context context) {
        this.context = context;
    }

    public final void clearData() {
        items.clear();
    }

    public final void setData(List list) {
        items = new ArrayList(list);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // true makes a tap open WashDetailActivity with recommendId sent as washId.
        return new PlaceHolder(context, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_row, parent, false), true);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // remark fills the score view; the other fields follow the task's mapping above, in bind's
        // order of address, price, distance, score, fee, deposit, lat and lng.
        WashRecommend item = (WashRecommend) items.get(position);
        ((PlaceHolder) holder).bind(item.getRecommendId(), item.getName(), item.getServiceType(), item.getContent(),
                item.getReason(), item.getRemark(), item.getExtra(), item.getTag(), item.getSortOrder(), item.getImageUrl());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
