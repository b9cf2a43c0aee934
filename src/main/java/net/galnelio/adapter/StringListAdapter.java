/*
 * Lists BBArea records by name in rows inflated from item_list_text. StringItemHolder sends a
 * tapped BBArea to the StringItemListener given through setListener. addItems appends without
 * notifying the view, so callers refresh it themselves.
 */
package net.galnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import greendao.BBArea;
import net.galnelio.R;

public final class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    StringItemListener listener;
    private Context context;
    /**
     * Package-private so StringItemHolder can fetch the clicked record by position.
     */
    List items = new ArrayList();

    public StringListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_list_text, parent, false);
        return new StringItemHolder(this, view);
    }

    public final void addItems(List items) {
        this.items.addAll(items);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StringItemHolder vh = (StringItemHolder) holder;
        try {
            BBArea item = (BBArea) items.get(position);

            vh.nameView.setText(item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void setListener(StringItemListener listener) {
        this.listener = listener;
    }
}
