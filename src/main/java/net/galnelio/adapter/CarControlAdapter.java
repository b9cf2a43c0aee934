/*
 * Binds Car records into RecyclerView rows that show the plate and a check box driven by the car's
 * model field. Tapping the box goes to CarControlClickListener, which posts the change using this
 * adapter's context and token and reports back through CarControlCallback. The listener given to
 * setListener receives long presses and confirmed results. addItems and clearItems change the
 * backing list without notifying the RecyclerView, so callers follow them with a notify call.
 */
package net.galnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import greendao.Car;
import net.galnelio.R;

public final class CarControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    CarControlListener listener;
    String token = "";
    List items = new ArrayList();

    public CarControlAdapter(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_carcontrol, parent, false);
        return new CarControlHolder(this, view);
    }

    public final void addItems(List items) {
        this.items.addAll(items);
    }

    public final void clearItems() {
        this.items.clear();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarControlHolder vh = (CarControlHolder) holder;
        try {
            Car item = (Car) items.get(position);

            vh.nameView.setText(item.getPlate());
            // A model of "0" checks the box and any other, "1" or null included, clears it.
            String stat = item.getModel();
            if ("0".equals(stat)) {
                vh.checkBox.setChecked(true);
            } else {
                vh.checkBox.setChecked(false);
            }
            
            // A new click listener on each bind captures this row's car and holder, so a recycled
            // holder posts for the car it now shows.
            vh.checkBox.setOnClickListener(new CarControlClickListener(this, item, vh));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void setListener(CarControlListener listener) {
        this.listener = listener;
    }
}
