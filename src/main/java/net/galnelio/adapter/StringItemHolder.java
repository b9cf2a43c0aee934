/*
 * Row holder for StringListAdapter that shows one BBArea name. It passes the clicked BBArea to the
 * adapter's StringItemListener when one is set.
 */
package net.galnelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import greendao.BBArea;
import net.galnelio.R;

public final class StringItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final StringListAdapter adapter;
    TextView nameView;

    public StringItemHolder(StringListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameView = (TextView) view.findViewById(R.id.carPlateTextView);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
        	// The clicked position indexes the adapter's items list directly.
        	adapter.listener.onItemClicked((BBArea) adapter.items.get(getAdapterPosition()));
        }
    }
}
