/*
 * Row holder for IconTextAdapter that finds the icon and label views and passes row clicks to the
 * adapter's IconClickListener.
 */
package net.galnelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.galnelio.R;

public final class IconTextHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final IconTextAdapter adapter;
    public ImageView iconView;
    public TextView labelView;

    public IconTextHolder(IconTextAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.iconView = (ImageView) view.findViewById(R.id.itemIconView);
        this.labelView = (TextView) view.findViewById(R.id.itemLabelView);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens until setListener has been called on the adapter. The listener receives
        // the row position, not the item.
        if (adapter.listener != null) {
        	IconClickListener listener = adapter.listener;
        	int position = getAdapterPosition();
        	adapter.items.get(getAdapterPosition());
        	listener.onIconClicked(position);
        }
    }


}
