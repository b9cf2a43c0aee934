package net.galnelio.adapter.order;

import android.content.Context;

/**
 * Park orders in use (tab 1).
 */
public final class IngOrderAdapter extends ParkOrderAdapter {
    /**
     * No listener setter here, so rows show no action button unless the field is set.
     */
    public IngOrderAdapter(Context context) {
        super(context);
    }
}
