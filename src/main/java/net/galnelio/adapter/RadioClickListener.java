/*
 * Makes one row of a RadioListAdapter the only checked one: every stored state is set false, this
 * position is set true, and the whole list is redrawn.
 */
package net.galnelio.adapter;

import android.view.View;

import java.util.Set;

final class RadioClickListener implements View.OnClickListener {
    final RadioListAdapter adapter;
    final int position;

    RadioClickListener(RadioListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        for(Integer checkedKey : (Set<Integer>) adapter.checkedStates.keySet()) {
           adapter.checkedStates.put(checkedKey, false);
        }

       adapter.checkedStates.put(this.position, true);
       adapter.notifyDataSetChanged();
	}

}
