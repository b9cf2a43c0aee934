package net.galnelio.adapter;

import android.content.Context;
import android.support.v7.widget.bg;
import android.support.v7.widget.bz;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import greendao.SearchHistoryModel;
import net.galnelio.R;

/**
 * Lists SearchHistoryModel entries by name and reports the one tapped.
 */
public final class ItemSelectAdapter extends bg {
    ItemSelectListener listener;
    private Context context;
    /**
     * Every element must be a SearchHistoryModel.
     */
    List items = new ArrayList();

    public ItemSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final bz a(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_select, parent, false);
        return new ItemSelectHolder(this, view);
    }

    /**
     * Appends only; no change notice is sent here.
     */
    public final void addItems(List items) {
        this.items.addAll(items);
    }

    /**
     * Clears the list with no change notice.
     */
    public final void clearItems() {
        this.items.clear();
    }

    @Override
    public final void a(bz holder, int position) {
        ItemSelectHolder vh = (ItemSelectHolder) holder;
        // Bind failures are logged, not thrown, so a bad row keeps its old text.
        try {
        	SearchHistoryModel item = (SearchHistoryModel) items.get(position);

            vh.nameView.setText(item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int a() {
        return items.size();
    }

    public final void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }
}
