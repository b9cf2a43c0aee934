/*
 * Shows Balance entries as a single-choice list of check boxes labelled by name. checkedStates
 * maps row positions to Boolean. SingleCheckClickListener clears the map, marks the tapped
 * position, notifies the SelectionChangedListener and redraws, and each bind reads the map to set
 * its box. getCheckedValue turns the checked position into that Balance's account number, and
 * clearSelection empties the map.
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
import java.util.Set;

import greendao.Balance;
import net.galnelio.R;

public final class SingleCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    SelectionChangedListener listener;
    private List items = new ArrayList();
    HashMap checkedStates = new HashMap();

    public SingleCheckAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_list_checkbox, parent, false);
        return new CheckHolder(this, view);
    }

    public final void addItems(List items) {
        this.items.addAll(items);
    }

    public final void clearItems() {
        this.items.clear();
    }

    @Override
    public final int getItemViewType(int position) {
        // Rows whose Balance id is 999 report view type 17 and all others report 16;
        // onCreateViewHolder ignores the type and inflates the same layout for both.
        long id = ((Balance) items.get(position)).getId();
        return id == 999 ? 17 : 16;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckHolder vh = (CheckHolder) holder;
        try {
            Balance item = (Balance) items.get(position);

            getItemViewType(position);
            vh.checkBox.setText(item.getName());
            // A missing or false entry unchecks the box, so a recycled holder drops any check it
            // showed before.
            if (checkedStates.get(position) == null || !(Boolean) checkedStates.get(position)) {
                vh.checkBox.setChecked(false);
            } else if ((Boolean) checkedStates.get(position)) {
                vh.checkBox.setChecked(true);
            }
            vh.checkBox.setOnClickListener(new SingleCheckClickListener(this, position, item));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string when nothing is checked. If several keys were true, the last one
     * iterated would win, but the click listener leaves only one true.
     */
    public final String getCheckedValue() {
        String checkedValue = "";

        Set<Integer> checkedKeys = checkedStates.keySet();
        for (int key : checkedKeys) {
            if ((Boolean) checkedStates.get(key)) {
                checkedValue = ((Balance) items.get(key)).getAccountNo();
            }
        }
        return checkedValue;
    }

    public final void clearSelection() {
        // Skips the clear and the redraw when nothing has been stored.
        if (checkedStates.size() > 0) {
            checkedStates.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void setListener(SelectionChangedListener listener) {
        this.listener = listener;
    }
}
