/*
 * Keeps the wash orders behind a RecyclerView list and sends row clicks to two hooks, onItem and
 * onAction, which WashOrderHolder calls from its click handler. The base hooks cast the context to
 * MyWashBookingActivity, so a plain instance needs that activity as its context. The three
 * listener subclasses override both hooks.
 */
package net.galnelio.adapter.wash;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import greendao.WashOrder;
import net.galnelio.R;
import net.galnelio.main.MyWashBookingActivity;

/**
 * Wash order rows shared by the four wash booking tabs. Without a listener a tap opens the order
 * detail through the host and the action button does nothing.
 */
public class WashOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * clearOrders and addOrders only change this list and do not notify the RecyclerView, so the
     * caller must notify after them.
     */
    private List<WashOrder> items = new ArrayList<WashOrder>();

    WashOrderAdapter(Context context) {
        this.context = context;
    }

    public final void clearOrders() {
        items.clear();
    }

    public final void addOrders(List<WashOrder> orders) {
        items.addAll(orders);
    }

    /**
     * A context that is not MyWashBookingActivity throws ClassCastException here, which
     * WashOrderHolder.onClick catches and prints.
     */
    void onItem(WashOrder order) {
        ((MyWashBookingActivity) context).openOrderDetail(order);
    }

    void onAction(WashOrder order) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WashOrderHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_row, parent, false));
    }

    /**
     * The cast holds because every holder comes from onCreateViewHolder above.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WashOrderHolder) holder).bind(items.get(position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
