/*
 * Backs a RecyclerView of trade rows from an untyped list whose elements must be TradeRecordModel,
 * because onBindViewHolder casts each one. Every bound row shows that record's title, amount and
 * time strings. clear and setData change only the list, so the caller must notify the RecyclerView
 * afterwards.
 */
package net.galnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import greendao.TradeRecordModel;
import net.galnelio.R;

/**
 * Lists the user's trade records (title, amount, time), newest first as loaded by
 * MyTradeRecordActivity.
 */
public final class TradeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List items = new ArrayList();

    public TradeRecordAdapter(Context context) {
        this.context = context;
    }

    public final void clear() {
        items.clear();
    }

    public final void setData(List list) {
        // Copies the given list, so later changes to the caller's list do not reach the rows.
        items = new ArrayList(list);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TradeRecordHolder vh = (TradeRecordHolder) holder;
        TradeRecordModel item = (TradeRecordModel) items.get(position);
        vh.titleView.setText(item.getTitle());
        vh.amountView.setText(item.getAmount());
        vh.timeView.setText(item.getTime());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
