/*
 * Row holder for RadioListAdapter with name, detail and check box views.
 */
package net.galnelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import net.galnelio.R;

public final class RadioHolder extends RecyclerView.ViewHolder {
    final RadioListAdapter adapter;
    public TextView nameView;
    public TextView detailView;
    public CheckBox checkBox;

    public RadioHolder(RadioListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameView = (TextView) view.findViewById(R.id.item_radio_checkbox);
        this.detailView = (TextView) view.findViewById(R.id.item_radio_checkbox_sub);
        // The adapter writes the item name onto this check box and sets its click listener and
        // checked state on each bind.
        this.checkBox = (CheckBox) view.findViewById(R.id.item_radio_check);
    }
}
