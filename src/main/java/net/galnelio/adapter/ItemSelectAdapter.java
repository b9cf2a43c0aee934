/*
 * Lists SearchHistoryModel entries by name in rows inflated from item_select. ItemSelectHolder
 * hands a tapped entry to the ItemSelectListener given through setListener. addItems fills the
 * list and clearItems empties it; neither notifies the view, so callers follow them with a notify
 * call.
 */
package net.galnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import greendao.SearchHistoryModel;
import net.galnelio.R;

public final class ItemSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ItemSelectListener listener;
    private Context context;
    List items = new ArrayList();

    public ItemSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_select, parent, false);
        return new ItemSelectHolder(this, view);
    }

    public final void addItems(List items) {
        this.items.addAll(items);
    }

    public final void clearItems() {
        this.items.clear();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemSelectHolder vh = (ItemSelectHolder) holder;
        try {
        	SearchHistoryModel item = (SearchHistoryModel) items.get(position);

            vh.nameView.setText(item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }
}
