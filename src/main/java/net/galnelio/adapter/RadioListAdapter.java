/*
 * Shows WashDetailServiceModel options as a single-choice list. checkedStates maps row positions
 * to Boolean; RadioClickListener rewrites it so only the tapped position is true, and each bind
 * reads it to set the row's box. getSelectedItem scans the map for the true position and returns
 * that item. Keys are positions, not items, so the map matches the rows only while the items list
 * keeps its order.
 */
package net.galnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import greendao.WashDetailServiceModel;
import net.galnelio.R;

public final class RadioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List items = new ArrayList();
    /**
     * Raw map from Integer position to Boolean; a missing key means unchecked.
     */
    Map checkedStates = new HashMap();

    public RadioListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_list_radio, parent, false);
        return new RadioHolder(this, view);
    }

    public final void addItems(List items) {
        this.items.addAll(items);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioHolder vh = (RadioHolder) holder;
        try {
            if (null == items || items.size() <= 0) {
            	return;
            }

            WashDetailServiceModel item = (WashDetailServiceModel) items.get(position);

            vh.checkBox.setText(item.getName());
            vh.detailView.setText(item.getDescription());
            vh.checkBox.setOnClickListener(new RadioClickListener(this, position));
            // A missing entry and a false entry both clear the box, so rows that were never tapped
            // show unchecked.
            if (checkedStates.get(position) == null || !(Boolean) checkedStates.get(position)) {
                vh.checkBox.setChecked(false);
            } else if ((Boolean) checkedStates.get(position)) {
                vh.checkBox.setChecked(true);
            }

            // Also records the choice in checkedStates, so getSelectedItem returns the lone item
            // without any tap.
            if (null != items && items.size() == 1 && position == 0) { // a lone item is always selected
            	vh.checkBox.setChecked(true);
            	checkedStates.put(position, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the item at the first position mapped to true in HashMap iteration order, or null
     * when none is. For example, after row 2 of 4 is tapped, only key 2 is true and items.get(2)
     * is returned.
     */
    public final WashDetailServiceModel getSelectedItem() {
        for (Integer key : (Set<Integer>) checkedStates.keySet()) {
            if ((Boolean) checkedStates.get(key)) {
                return (WashDetailServiceModel) items.get(key);
            }
        }

        return null;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
