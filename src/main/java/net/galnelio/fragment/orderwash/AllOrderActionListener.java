/*
 * Passes the order list's item actions (open detail, open comment, open payment) to the hosting
 * activity, along with the tapped order.
 */
package net.galnelio.fragment.orderwash;

import greendao.WashOrder;

import net.galnelio.adapter.wash.OrderItemListener;
import net.galnelio.main.MyWashBookingActivity;

final class AllOrderActionListener implements OrderItemListener {
	final OrderWashAllFragment fragment;

    AllOrderActionListener(OrderWashAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOpenDetail(WashOrder order) {
        // If the host is not MyWashBookingActivity, or getActivity() returns null after detach,
        // the exception is printed and swallowed, so the tap does nothing. The other two actions
        // behave the same way.
        try {
            ((MyWashBookingActivity) this.fragment.getActivity()).openOrderDetail(order);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onOpenComment(WashOrder order) {
        try {
            ((MyWashBookingActivity) this.fragment.getActivity()).openComment(order);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onOpenPayment(WashOrder order) {
        try {
            ((MyWashBookingActivity) this.fragment.getActivity()).openPayment(order);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
