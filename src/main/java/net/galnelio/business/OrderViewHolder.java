/*
 * Holds the views of one order row, looked up once from the inflated layout so binding can reuse
 * them. The holder also registers itself as the click listener for the whole row.
 */
package net.galnelio.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.galnelio.R;
import net.vincent.utils.obj.RoundImageView;

public final class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	public TextView remarkView;
	public TextView titleView;
	public TextView nameView;
	public TextView phoneView;
	RoundImageView avatarView;
	public TextView timeView;
	public TextView priceView;
	public TextView countView;
	LinearLayout statusLayout;
	Button acceptBtn;
	Button rejectBtn;
	final OrderListAdapter adapter;
	/**
	 * Each lookup returns null when the inflated layout lacks that id, so which fields can be used
	 * depends on the view type the adapter inflated.
	 */
	public OrderViewHolder(OrderListAdapter orderListAdapter, View root) {
		super(root);
		this.adapter = orderListAdapter;
		titleView = (TextView) root.findViewById(R.id.tv_order_business_number);
		nameView = (TextView) root.findViewById(R.id.tv_order_description);
		phoneView = (TextView) root.findViewById(R.id.tv_order_phone);
		avatarView = (RoundImageView) root.findViewById(R.id.iv_order_item_header);
		timeView = (TextView) root.findViewById(R.id.tv_order_time);
		priceView = (TextView) root.findViewById(R.id.tv_order_price);
		countView = (TextView) root.findViewById(R.id.tv_order_count);
		remarkView = (TextView) root.findViewById(R.id.tv_order_address);
		statusLayout = (LinearLayout) root.findViewById(R.id.operation_status_group);
		acceptBtn = (Button) root.findViewById(R.id.make_an_appointment);
		rejectBtn = (Button) root.findViewById(R.id.cancel_btn_failed);
		root.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {

	}
}
