package net.galnelio.adapter.wash;

import greendao.WashOrder;

/**
 * Row actions of the all-wash-orders list: open detail, comment or payment.
 */
public interface OrderItemListener {
    public void onOpenDetail(WashOrder order);
    public void onOpenComment(WashOrder order);
    /**
     * Called only for status "1" rows; status "3" rows get onOpenComment instead.
     */
    public void onOpenPayment(WashOrder order);
}
