/*
 * Row holder for FeatureAdapter that finds the title, subtitle and image views and registers
 * itself for row clicks.
 */
package net.galnelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.galnelio.R;

public final class FeatureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final FeatureAdapter adapter;
    public TextView titleView;
    public TextView subtitleView;
    private ImageView imageView;

    public FeatureHolder(FeatureAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = (TextView) view.findViewById(R.id.feature_title);
        this.subtitleView = (TextView) view.findViewById(R.id.feature_subtitle);
        this.imageView = (ImageView) view.findViewById(R.id.feature_image);

        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // With a listener set, the click looks up its row through getItem, which returns an empty
        // Feature instead of failing while the adapter holds no items.
        if (adapter.listener != null) {
        	adapter.getItem(getAdapterPosition());
        }
    }


}
