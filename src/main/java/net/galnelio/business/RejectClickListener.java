/*
 * Passes the order at the row position captured at bind time to the adapter listener's onReject;
 * with no listener set, a tap does nothing.
 */
package net.galnelio.business;

import android.view.View;

final class RejectClickListener implements View.OnClickListener {
  final OrderListAdapter adapter;
  final int position;

  RejectClickListener(OrderListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onReject(adapter.getItem(position));
    }
  }

}
