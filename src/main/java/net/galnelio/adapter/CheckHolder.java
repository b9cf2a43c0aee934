/*
 * Row holder for SingleCheckAdapter that keeps only the row's check box. The adapter fills in its
 * text and checked state and attaches the click listener on each bind.
 */
package net.galnelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import net.galnelio.R;

public final class CheckHolder extends RecyclerView.ViewHolder {
    final SingleCheckAdapter adapter;
    CheckBox checkBox;

    public CheckHolder(SingleCheckAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.checkBox = (CheckBox) view.findViewById(R.id.chooseChargeCheckBox);
    }

}
