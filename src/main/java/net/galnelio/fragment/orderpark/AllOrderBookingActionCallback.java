/*
 * Sends an order tapped in the all-orders list to a comment screen of the host
 * MyParkingBookingActivity, chosen by the order's status.
 */
package net.galnelio.fragment.orderpark;

import greendao.OrderInfo;

import net.galnelio.adapter.order.OrderActionListener;
import net.galnelio.main.MyParkingBookingActivity;

final class AllOrderBookingActionCallback implements OrderActionListener {

    final OrderParkingAllFragment fragment;

    AllOrderBookingActionCallback(OrderParkingAllFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onBookingAction(OrderInfo order) {
        String orderStatus = order.getOrderStatus();
        // Status "3" opens the comment form and "4" opens the comment list; any other value, null
        // included, does nothing.
        if ("3".equals(orderStatus)) {

            // An exception from the cast, or from a null activity after detach, is caught and
            // printed, so the tap is ignored.
            try {
                //把订单信息传过去
                MyParkingBookingActivity parent = (MyParkingBookingActivity) fragment.getActivity();
                parent.openSendComment(order);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("4".equals(orderStatus)) {
            try {
                //查看评论列表
                MyParkingBookingActivity parent = (MyParkingBookingActivity) fragment.getActivity();
                parent.openCommentList(order);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
