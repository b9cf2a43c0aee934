/*
 * Passes row taps and action-button taps straight to a NotPayOrderListener. Until one is set, both
 * are ignored rather than falling back to the base adapter's detail screen.
 */
package net.galnelio.adapter.wash;

import android.content.Context;

import greendao.WashOrder;

/**
 * Unpaid wash orders (status "1").
 */
public final class WashOrderNotPayAdapter extends WashOrderAdapter {
    private NotPayOrderListener listener;

    public WashOrderNotPayAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces any earlier listener. Passing null makes clicks do nothing again.
     */
    public final void setOrderItemListener(NotPayOrderListener listener) {
        this.listener = listener;
    }

    @Override
    final void onItem(WashOrder order) {
        if (listener != null)
            listener.onItemClick(order);
    }

    @Override
    final void onAction(WashOrder order) {
        if (listener != null)
            listener.onActionClick(order);
    }
}
