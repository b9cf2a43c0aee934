/*
 * Shows IconTextItem entries in rows inflated from item_icon_text, binding each as an image
 * resource and a text resource. addItems appends without notifying the view. setListener stores
 * the IconClickListener that IconTextHolder reads when a row is tapped.
 */
package net.galnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.vincent.utils.adapter.IconTextItem;

/**
 * Grid or list of IconTextItem entries, each with an icon and a label.
 */
public final class IconTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    IconClickListener listener;
    ArrayList items = new ArrayList();

    public IconTextAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_icon_text, parent, false);
        return new IconTextHolder(this, view);
    }

    public final void addItems(List items) {
        this.items.addAll(items);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconTextHolder vh = (IconTextHolder) holder;
        try {
        	// Returns early for an empty list; getItemCount reports the list size, so binding
        	// normally runs only for rows that exist.
        	if (null == items || items.size() <= 0) {
            	return;
            }

        	IconTextItem item = (IconTextItem) items.get(position);

        	vh.iconView.setImageResource(item.iconRes);
            vh.labelView.setText(item.textRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void setListener(IconClickListener listener) {
        this.listener = listener;
    }
}
