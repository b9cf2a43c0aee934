/*
 * Holds the park orders of one tab and hands each one to a ParkOrderHolder. The holder is given
 * this adapter so it can read the context and the listener at bind and click time. Elements must
 * be OrderInfo. clear and addAll only change the list, so the caller notifies the view.
 */
package net.galnelio.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import greendao.OrderInfo;
import net.galnelio.R;

/**
 * Park order rows shared by the four booking tabs (All, Ing, Finished, NoPay adapters).
 */
public class ParkOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List items = new ArrayList();
    /**
     * Null unless a subclass sets it; holders read it on each bind, so setting it later affects
     * only rows bound afterwards.
     */
    OrderActionListener listener;

    ParkOrderAdapter(Context context) {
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
        return new ParkOrderHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ParkOrderHolder) holder).bind((OrderInfo) items.get(position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
