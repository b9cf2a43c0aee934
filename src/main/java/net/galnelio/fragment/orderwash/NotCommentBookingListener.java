/*
 * Routes taps in the not-commented order list to the host activity: a row tap opens that order's
 * detail, and the action button opens commenting for it.
 */
package net.galnelio.fragment.orderwash;

import greendao.WashOrder;

import net.galnelio.adapter.wash.NotCommentOrderListener;
import net.galnelio.main.MyWashBookingActivity;

final class NotCommentBookingListener implements NotCommentOrderListener {
    final OrderWashNotCommentFragment fragment;

    NotCommentBookingListener(OrderWashNotCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(WashOrder washOrder) {
        // A detached fragment or a host that is not a MyWashBookingActivity makes the cast or the
        // call throw. The exception is only printed, so the tap does nothing.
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
            mainActivity.openComment(washOrder);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
