/*
 * Lists parking lots from ParkInfo elements in PlaceHolder rows built with the wash flag off, so a
 * tap opens the parking detail. Each ParkInfo field is passed as the bind argument of the same
 * meaning. clear and addAll change only the list, so the caller must notify the view.
 */
package net.galnelio.adapter.park;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import greendao.ParkInfo;
import net.galnelio.R;
import net.galnelio.adapter.PlaceHolder;

/**
 * Cheapest parking lots (LowPriceParkListTask rows).
 */
public final class LowestPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List items = new ArrayList();

    public LowestPriceAdapter(Context context) {
        this.context = context;
    }

    public final void clear() {
        items.clear();
    }

    public final void addAll(List list) {
        items.addAll(list);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false makes a tap open ParkingDetailActivity with the id as parkId.
        return new PlaceHolder(context, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_row, parent, false), false);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Elements must be ParkInfo; the comment field is shown in the score view.
        ParkInfo item = (ParkInfo) items.get(position);
        ((PlaceHolder) holder).bind(item.getId(), item.getName(), item.getAddress(), item.getPrice(),
                item.getDistance(), item.getComment(), item.getFee(), item.getDeposit(), item.getLocLat(), item.getLocLng());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
