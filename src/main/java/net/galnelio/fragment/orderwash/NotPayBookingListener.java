/*
 * Routes taps in the not-paid order list to the host activity: a row tap opens that order's
 * detail, and the action button opens payment for it.
 */
package net.galnelio.fragment.orderwash;

import greendao.WashOrder;

import net.galnelio.adapter.wash.NotPayOrderListener;
import net.galnelio.main.MyWashBookingActivity;

final class NotPayBookingListener implements NotPayOrderListener {
    final OrderWashNotPayFragment fragment;

    NotPayBookingListener(OrderWashNotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(WashOrder washOrder) {
        // A detached fragment or a host that is not a MyWashBookingActivity makes the cast or the
        // call throw. The exception is only printed and the tap is dropped.
        try {
            MyWashBookingActivity mainActivity = (MyWashBookingActivity) fragment.getActivity();
            mainActivity.openOrderDetail(washOrder);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onActionClick(WashOrder washOrder) {
        try {
            MyWashBookingActivity mainActivity = (MyWashBookingActivity) fragment.getActivity();
            mainActivity.openPayment(washOrder);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
