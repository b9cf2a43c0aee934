/*
 * Passes the order at the row position captured at bind time to the adapter listener's onAccept;
 * with no listener set, a tap does nothing.
 */
package net.galnelio.business;

import android.view.View;

final class AcceptClickListener implements View.OnClickListener {
  final OrderListAdapter adapter;
  final int position;

  AcceptClickListener(OrderListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onAccept(adapter.getItem(position));
    }
  }
}
