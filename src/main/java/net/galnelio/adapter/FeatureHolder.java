package net.galnelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one FeatureAdapter row.
 */
public final class FeatureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final FeatureAdapter adapter;
    public TextView titleView;
    public TextView subtitleView;
    private ImageView imageView;

    public FeatureHolder(FeatureAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = (TextView) view.findViewById(2131493199);
        this.subtitleView = (TextView) view.findViewById(2131493200);
        this.imageView = (ImageView) view.findViewById(2131493201);

        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
        	// The item is fetched and then discarded.
        	adapter.getItem(getAdapterPosition());
        }
    }


}
