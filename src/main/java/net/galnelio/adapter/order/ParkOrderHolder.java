/*
 * Fills one park order row from an OrderInfo and routes its taps. The status string drives the
 * row: "2" shows the navi button, while "3" and "4" show the action button only when the adapter
 * has a listener, with a different label for each. A tap on the action button goes to the
 * listener, a tap on the navi button goes to MyParkingBookingActivity's navigation, and a tap on
 * the row opens the order detail screen keyed by the order code.
 */
package net.galnelio.adapter.order;

import android.content.Intent;
import android.view.View;

import greendao.OrderInfo;

import net.galnelio.adapter.OrderRowHolder;
import net.galnelio.main.MyParkingBookingActivity;
import net.galnelio.main.ParkOrderDetailActivity;

/**
 * One park order row. Status "2" is in use (navi button), "3" waits for a comment and "4" is
 * commented (action button, shown only when the adapter has a listener).
 */
final class ParkOrderHolder extends OrderRowHolder {
    final ParkOrderAdapter adapter;
    private OrderInfo order;

    ParkOrderHolder(ParkOrderAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    final void bind(OrderInfo order) {
        this.order = order;
        String status = order.getStatus();
        nameView.setText(order.getName());
        // Any other status, null included, leaves the status label empty.
        statusView.setText("2".equals(status) ? "使用中" : "3".equals(status) ? "待评价" : "4".equals(status) ? "已评价" : "");
        addressView.setText(order.getAddress());
        timeView.setText(order.getCreateTime());
        priceView.setText("￥" + order.getTotalPrice());
        distanceView.setText(order.getDistance());
        naviButton.setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
        actionButton.setText("3".equals(status) ? "评价" : "查看评价");
        // The listener is checked at bind time; e.g. status "4" with no listener keeps the button
        // hidden.
        actionButton.setVisibility(adapter.listener != null && ("3".equals(status) || "4".equals(status)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClick(View v) {
        // Every path runs inside this try, so a parse or cast failure is printed and the tap does
        // nothing more.
        try {
            if (v == actionButton) {
                if (adapter.listener != null)
                    adapter.listener.onBookingAction(order);
            } else if (v == naviButton) {
                ((MyParkingBookingActivity) adapter.context).launchNavigation(Double.parseDouble(order.getLocLat()),
                        Double.parseDouble(order.getLocLng()), order.getName());
            } else {
                Intent intent = new Intent(adapter.context, ParkOrderDetailActivity.class);
                intent.putExtra("OrderCode", order.getOrderCode());
                adapter.context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
