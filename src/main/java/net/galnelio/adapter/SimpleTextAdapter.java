/*
 * Lists Bank records by name in rows inflated from item_list_simple_text. SimpleTextHolder hands a
 * tapped Bank to the SimpleTextListener given through setListener. addItems only appends and does
 * not notify the view.
 */
package net.galnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import greendao.Bank;
import net.galnelio.R;

public final class SimpleTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    SimpleTextListener listener;
    private Context context;
    /**
     * Package-private so SimpleTextHolder can look up the clicked Bank by adapter position.
     */
    List items = new ArrayList();

    public SimpleTextAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_list_simple_text, parent, false);
        return new SimpleTextHolder(this, view);
    }

    public final void addItems(List items) {
        this.items.addAll(items);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleTextHolder vh = (SimpleTextHolder) holder;
        try {
            Bank item = (Bank) items.get(position);
            vh.nameView.setText(item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void setListener(SimpleTextListener listener) {
        this.listener = listener;
    }
}
