/*
 * Row holder for SimpleTextAdapter that shows a bank name. When the adapter has a listener, it
 * passes the clicked row's Bank to it.
 */
package net.galnelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import greendao.Bank;

import net.galnelio.R;

public final class SimpleTextHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final SimpleTextAdapter adapter;
    TextView nameView;

    public SimpleTextHolder(SimpleTextAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameView = (TextView) view.findViewById(R.id.simple_text_name);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
        	// The holder's current adapter position indexes the adapter's items list directly.
        	adapter.listener.onTextItemClicked((Bank) adapter.items.get(getAdapterPosition()));
        }
    }
}
