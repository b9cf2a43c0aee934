package net.galnelio.adapter.order;

import android.content.Context;

/**
 * Unpaid park orders; a tap opens the order detail, where it is paid.
 */
public final class NoPayOrderAdapter extends ParkOrderAdapter {
    /**
     * No listener setter here, so rows show no action button unless the field is set.
     */
    public NoPayOrderAdapter(Context context) {
        super(context);
    }
}
