/*
 * Row holder for CarControlAdapter that finds the plate label and check box and listens for clicks
 * and long presses on the row.
 */
package net.galnelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import greendao.Car;
import net.galnelio.R;

public final class CarControlHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    final CarControlAdapter adapter;
    CheckBox checkBox;
    TextView nameView;

    public CarControlHolder(CarControlAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameView = (TextView) view.findViewById(R.id.carTextView);
        this.checkBox = (CheckBox) view.findViewById(R.id.carControlCheck);

        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

	@Override
	public final void onClick(View view) {
		if (adapter.listener != null) {
			adapter.items.get(getAdapterPosition());
        }
	}
	
	@Override
	public final boolean onLongClick(View view) {
		boolean success = false;
		if (adapter.listener != null) {
			CarControlListener listener = adapter.listener;
			listener.onItemLongClicked((Car) adapter.items.get(getAdapterPosition()));
			success = true;
		}
		
		return success;		
	}
}
