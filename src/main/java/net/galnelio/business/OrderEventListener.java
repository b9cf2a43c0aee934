/*
 * Receives accept and reject taps for one order, sent from the row buttons in OrderListAdapter.
 */
package net.galnelio.business;

import greendao.BusinessOrder;

public interface OrderEventListener {
  void onAccept(BusinessOrder bo);
  void onReject(BusinessOrder bo);
}
