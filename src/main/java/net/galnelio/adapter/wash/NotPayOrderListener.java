package net.galnelio.adapter.wash;

import greendao.WashOrder;

/**
 * Row tap and action button of an unpaid wash order: the action button pays.
 */
public interface NotPayOrderListener {
    /**
     * Receives the order bound to the tapped row.
     */
    public void onItemClick(WashOrder order);
    public void onActionClick(WashOrder order);
}
