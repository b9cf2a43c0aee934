/*
 * Turns row taps into order operations on the fragment, keyed by order number: operation 0 for
 * accept and 1 for reject.
 */
package net.galnelio.business;

import greendao.BusinessOrder;

final class RightNowOrderEventListener implements OrderEventListener {
  final BRightNowOrderFragment fragment;

  RightNowOrderEventListener(BRightNowOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAccept(BusinessOrder bo) {
    fragment.operateOrder(0, bo.getOrderNo());
  }

  @Override
  public final void onReject(BusinessOrder bo) {
    fragment.operateOrder(1, bo.getOrderNo());
  }
}
