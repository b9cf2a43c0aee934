/*
 * Takes the OrderInfo list delivered for OrderParkNoPayFragment, replaces the adapter contents
 * with it and stores it through orderDao in one transaction, then picks the content, empty or
 * error state.
 */
package net.galnelio.fragment.orderpark;

import java.util.ArrayList;
import java.util.List;

import greendao.OrderInfo;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.MutilStateView.ViewState;
import net.vincent.utils.NetworkUtils;

final class OrderParkNoPayListCallback implements ResultCallback {

    final OrderParkNoPayFragment fragment;

    OrderParkNoPayListCallback(OrderParkNoPayFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(Object result) {
        if (null != result) {
            List<OrderInfo> orders = (ArrayList<OrderInfo>) result;
            // An empty list shows the empty state without clearing the adapter or the database.
            if (null != orders && orders.size() > 0) {
                //清空订单列表并重新添加
                fragment.adapter.clear();
                fragment.adapter.addAll(orders);
                fragment.adapter.notifyDataSetChanged();

                fragment.orderDao.insertOrReplaceInTx(orders);

                fragment.stateView.setViewState(ViewState.CONTENT);
            } else {
                fragment.stateView.setViewState(ViewState.EMPTY);
            }

        } else {
            // A null result shows both the error view and a network error message.
            fragment.stateView.setViewState(ViewState.ERROR);
            NetworkUtils.showNetworkError(fragment.getActivity());
        }

        // Runs on every path, so the pull-to-refresh spinner stops whatever the result.
        fragment.refreshLayout.setRefreshing(false);
    }
}
