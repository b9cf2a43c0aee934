/*
 * Finds the eight views of one order row once per holder and makes the holder the click listener
 * for the navi button, the action button and the whole row. A subclass then only fills these views
 * when it binds and tells the three sources apart in onClick, for example by comparing the clicked
 * view with naviButton and actionButton.
 */
package net.galnelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.galnelio.R;

/**
 * The views of one order row (item_order_row), shared by the park and wash order lists; the row,
 * its navigation and its action button report taps to onClick.
 */
public abstract class OrderRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final TextView nameView;
    protected final TextView statusView;
    protected final TextView addressView;
    protected final TextView timeView;
    protected final TextView priceView;
    protected final TextView distanceView;
    protected final Button naviButton;
    protected final Button actionButton;

    protected OrderRowHolder(View view) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.row_name);
        statusView = (TextView) view.findViewById(R.id.row_status);
        addressView = (TextView) view.findViewById(R.id.row_address);
        timeView = (TextView) view.findViewById(R.id.row_time);
        priceView = (TextView) view.findViewById(R.id.row_price);
        distanceView = (TextView) view.findViewById(R.id.row_distance);
        naviButton = (Button) view.findViewById(R.id.row_navi);
        actionButton = (Button) view.findViewById(R.id.row_action);
        // The row and both buttons share this one listener, so onClick must decide by the view it
        // receives.
        naviButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        view.setOnClickListener(this);
    }
}
