/*
 * Sends all-orders row clicks to an OrderItemListener, picking the callback by the order's status.
 */
package net.galnelio.adapter.wash;

import android.content.Context;

import greendao.WashOrder;

/**
 * All wash orders: a tap opens the detail, the action button pays (status "1") or comments ("3").
 */
public final class WashOrderAllAdapter extends WashOrderAdapter {
    private OrderItemListener listener;

    public WashOrderAllAdapter(Context context) {
        super(context);
    }

    public final void setOrderItemListener(OrderItemListener listener) {
        this.listener = listener;
    }

    @Override
    final void onItem(WashOrder order) {
        if (listener != null)
            listener.onOpenDetail(order);
    }

    @Override
    final void onAction(WashOrder order) {
        // With no listener set, action clicks are dropped, and so are row taps in onItem.
        if (listener == null)
            return;
        // Comparing from the literal side avoids a NullPointerException on a null status. Any
        // other status, such as "2", does nothing.
        if ("1".equals(order.getStatus()))
            listener.onOpenPayment(order);
        else if ("3".equals(order.getStatus()))
            listener.onOpenComment(order);
    }
}
