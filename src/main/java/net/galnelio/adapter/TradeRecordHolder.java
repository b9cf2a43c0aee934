/*
 * Caches the title, amount and time views of one trade row for TradeRecordAdapter to fill, taking
 * them from the row_name, row_price and row_time ids.
 */
package net.galnelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.galnelio.R;

/**
 * Holds the views of one trade record row.
 */
final class TradeRecordHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView amountView;
    TextView timeView;

    TradeRecordHolder(View view) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.row_name);
        amountView = (TextView) view.findViewById(R.id.row_price);
        timeView = (TextView) view.findViewById(R.id.row_time);
    }
}
