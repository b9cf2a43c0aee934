/*
 * Passes row taps and action-button taps straight to a NotCommentOrderListener. Until one is set,
 * both are ignored, unlike the base adapter, which opens the detail.
 */
package net.galnelio.adapter.wash;

import android.content.Context;

import greendao.WashOrder;

/**
 * Wash orders awaiting a comment (status "3").
 */
public final class WashOrderNotCommentAdapter extends WashOrderAdapter {
    private NotCommentOrderListener listener;

    public WashOrderNotCommentAdapter(Context context) {
        super(context);
    }

    /**
     * A later call replaces the earlier listener. Passing null makes clicks do nothing again.
     */
    public final void setOrderItemListener(NotCommentOrderListener listener) {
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
