package net.galnelio.adapter.wash;

import android.view.View;

import greendao.WashOrder;

import net.galnelio.adapter.OrderRowHolder;
import net.galnelio.main.MyWashBookingActivity;

/**
 * One wash order row. The list callbacks store name in customerName, address in phone, total
 * price in address, distance in serviceType, create time in remark and lat/lng in amount/payType.
 * Status "1" unpaid (pay button), "2" to use (navi button), "3" to comment (comment button).
 */
final class WashOrderHolder extends OrderRowHolder {
    final WashOrderAdapter adapter;
    private WashOrder order;

    WashOrderHolder(WashOrderAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    final void bind(WashOrder order) {
        this.order = order;
        String status = order.getStatus();
        nameView.setText(order.getCustomerName());
        // A status outside "1" to "3" leaves the status label empty.
        statusView.setText("1".equals(status) ? "待付款" : "2".equals(status) ? "待使用" : "3".equals(status) ? "待评价" : "");
        addressView.setText(order.getPhone());
        timeView.setText(order.getRemark());
        priceView.setText("￥" + order.getAddress());
        distanceView.setText(order.getServiceType());
        naviButton.setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
        // The button shows only for "1" and "3", so the comment label covers "3".
        actionButton.setText("1".equals(status) ? "去付款" : "去评价");
        actionButton.setVisibility("1".equals(status) || "3".equals(status) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClick(View v) {
        // Every exception is printed and dropped, so a failed tap leaves the screen unchanged.
        try {
            if (v == actionButton) {
                adapter.onAction(order);
            } else if (v == naviButton) {
                ((MyWashBookingActivity) adapter.context).launchNavigation(Double.parseDouble(order.getAmount()),
                        Double.parseDouble(order.getPayType()), order.getCustomerName());
            } else {
                adapter.onItem(order);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
