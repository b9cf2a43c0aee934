/*
 * Row holder for ItemSelectAdapter that shows one name. On click it hands the row's
 * SearchHistoryModel to the adapter's listener, if one is set.
 */
package net.galnelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import greendao.SearchHistoryModel;
import net.galnelio.R;

public final class ItemSelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final ItemSelectAdapter adapter;
    public TextView nameView;

    public ItemSelectHolder(ItemSelectAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameView = (TextView) view.findViewById(R.id.itemSelectTextView);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
        	// The holder's current adapter position indexes straight into the adapter's items
        	// list.
        	adapter.listener.onItemSelected((SearchHistoryModel) adapter.items.get(getAdapterPosition()));
        }
    }


}
