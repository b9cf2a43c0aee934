/*
 * A park order list whose rows show the action button once a listener is set through
 * setBookingActionCallback.
 */
package net.galnelio.adapter.order;

import android.content.Context;

/**
 * All park orders (MyParkingBookingActivity tab 0).
 */
public final class AllOrderAdapter extends ParkOrderAdapter {
    public AllOrderAdapter(Context context) {
        super(context);
    }

    public final void setBookingActionCallback(OrderActionListener listener) {
        this.listener = listener;
    }
}
