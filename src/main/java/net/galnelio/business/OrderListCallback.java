/*
 * Applies a loaded order list to the fragment. A non-empty list replaces the adapter rows,
 * redraws, is saved in one transaction and shows the content state. An empty list shows the empty
 * state and keeps the old rows. Null shows the error state and a network toast.
 */
package net.galnelio.business;

import greendao.BusinessOrder;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.MutilStateView.ViewState;
import net.vincent.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

final class OrderListCallback implements ResultCallback {
  final BRightNowOrderFragment fragment;

  OrderListCallback(BRightNowOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(Object obj) {
    if (obj != null) {
      List<BusinessOrder> orders = (ArrayList<BusinessOrder>) obj;
      if (orders != null && orders.size() > 0) {
        // Rows are cleared and set before notifyDataSetChanged() so the list redraws from the new data.
        fragment.adapter.clearItems();
        fragment.adapter.setItems(orders);
        fragment.adapter.notifyDataSetChanged();
        fragment.orderDao.insertOrReplaceInTx(orders);
        fragment.stateView.setViewState(ViewState.CONTENT);
      } else {
        fragment.stateView.setViewState(ViewState.EMPTY);
      }
    } else {
      fragment.stateView.setViewState(ViewState.ERROR);
      NetworkUtils.showNetworkError(fragment.getActivity());
    }
    // Runs on every path so that the refresh spinner always stops.
    fragment.refreshLayout.setRefreshing(false);
  }
}
