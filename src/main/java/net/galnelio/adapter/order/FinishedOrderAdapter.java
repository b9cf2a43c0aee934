/*
 * A park order list with a settable action listener; without one, ParkOrderHolder hides the action
 * button on every row.
 */
package net.galnelio.adapter.order;

import android.content.Context;

/**
 * Finished park orders, status 3 or 4 (tab 2).
 */
public final class FinishedOrderAdapter extends ParkOrderAdapter {
    public FinishedOrderAdapter(Context context) {
        super(context);
    }

    public final void setBookingActionCallback(OrderActionListener listener) {
        this.listener = listener;
    }
}
