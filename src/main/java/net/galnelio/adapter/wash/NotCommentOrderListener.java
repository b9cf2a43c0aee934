package net.galnelio.adapter.wash;

import greendao.WashOrder;

/**
 * Row tap and action button of an wash order awaiting a comment: the action button comments.
 */
public interface NotCommentOrderListener {
    /**
     * Gets the order of the tapped row.
     */
    public void onItemClick(WashOrder order);
    /**
     * Gets the order whose action button was tapped.
     */
    public void onActionClick(WashOrder order);
}
