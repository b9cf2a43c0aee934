/*
 * Opens BCommentListActivity for the order at a position captured at bind time. It passes that
 * order's number as the "orderCode" extra and reads the order from the adapter's current list when
 * clicked.
 */
package net.galnelio.business;

import android.content.Intent;
import android.view.View;

final class OrderDetailClickListener implements View.OnClickListener 
{
	final OrderCommentAdapter adapter;
	final int position;

	OrderDetailClickListener(OrderCommentAdapter adapter, int position) 
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) 
	{
		Intent intent = new Intent(adapter.context, BCommentListActivity.class);
		intent.putExtra("orderCode", this.adapter.getItem(this.position).getOrderNo());
		this.adapter.context.startActivity(intent);
	}
}
