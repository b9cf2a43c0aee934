package net.galnelio.adapter.order;

import greendao.OrderInfo;

/**
 * Called by the action button of a park order row (comment or view comments).
 */
public interface OrderActionListener {
    /**
     * Gets the tapped row's order; the button is shown only for status "3" or "4".
     */
    public void onBookingAction(OrderInfo order);
}
