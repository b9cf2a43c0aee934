/*
 * Row holder for ProductListAdapter with title, subtitle, time, round image and rating views; the
 * adapter writes all five on each bind.
 */
package net.galnelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.galnelio.R;
import net.vincent.utils.obj.ColoredRatingBar;
import net.vincent.utils.obj.RoundImageView;

public final class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final ProductListAdapter adapter;
    public TextView titleView;
    public TextView subtitleView;
    public TextView timeView;
    /**
     * Package-private so ProductListAdapter can load images into it and, through ratingBar, set
     * the rating.
     */
    RoundImageView imageView;
    ColoredRatingBar ratingBar;

    public ProductHolder(ProductListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = (TextView) view.findViewById(R.id.itemTitleTextView);
        this.subtitleView = (TextView) view.findViewById(R.id.itemSubtitleTextView);
        this.timeView = (TextView) view.findViewById(R.id.itemTimeTextView);
        this.imageView = (RoundImageView) view.findViewById(R.id.itemImageView);
        this.ratingBar = (ColoredRatingBar) view.findViewById(R.id.itemRatingBar);

        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        
    }
}
