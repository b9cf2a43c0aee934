/*
 * Turns a tap on a SingleCheckAdapter row into the single checked row: every stored state goes
 * false, this position goes true, the adapter's listener is told, and the list redraws.
 */
package net.galnelio.adapter;

import android.view.View;

import java.util.Set;

import greendao.Balance;

final class SingleCheckClickListener implements View.OnClickListener {
    final SingleCheckAdapter adapter;
    final Balance item;
    final int position;

    SingleCheckClickListener(SingleCheckAdapter adapter, int position, Balance item) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        
        return;
    }

    @Override
    public final void onClick(View view) {
    	// Only keys already in the map are reset. Positions never tapped stay absent, which
    	// binding treats as unchecked.
    	for (Integer checkedKey : (Set<Integer>) adapter.checkedStates.keySet()) {
    		adapter.checkedStates.put(checkedKey, false);
        }

        adapter.checkedStates.put(this.position, true);

        // The listener runs after the new position is set, so getCheckedValue finds it.
        if (adapter.listener != null) {
        	adapter.listener.onSelectionChanged();
        }

        adapter.notifyDataSetChanged();
    }
}
