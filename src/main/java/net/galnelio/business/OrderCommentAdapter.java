/*
 * Shows business orders in a RecyclerView, or a single placeholder row while no list is set.
 * getItemViewType picks one of three layouts from the order's status, and onCreateViewHolder
 * inflates that layout. onBindViewHolder then fills the OrderCommentViewHolder fields. For orders
 * whose remark is "4", the phone text opens BCommentListActivity for that order's number. setItems
 * and clear do not notify the adapter, so callers must do so.
 */
package net.galnelio.business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import greendao.BusinessOrder;

import net.galnelio.R;
import net.vincent.utils.DateUtils;
import net.vincent.utils.ImageOptions;
import net.vincent.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public final class OrderCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Null means no data has been set and yields the single placeholder row. An empty list yields
	 * zero rows.
	 */
	private List items;
	/**
	 * Package-private so the two click listeners can start BCommentListActivity with it.
	 */
	Context context;
	private DisplayImageOptions placeholderImage;

	public OrderCommentAdapter(Context context) 
	{
		this.items = null;
		this.placeholderImage = ImageOptions.forResource(R.drawable.ic_person_default_head);
		this.context = context;
	}

	@Override
	public final int getItemCount() 
	{
		// Example: with no list set this returns 1, the placeholder. With a list of 3 orders it
		// returns 3, and after clear it returns 0.
		int itemCount = this.items == null ? 1 : this.items.size();
		return itemCount;
	}

	public final void setItems(List list) 
	{
		if (list == null) 
		{
			if (this.items != null && this.items.size() > 0) 
			{
				this.items.clear();
			}
			this.items = null;
			return;
		}
		// Copies into a new list the adapter owns, so later changes to the caller's list don't
		// reach the rows. Passing null returns to the placeholder state.
		this.items = new ArrayList();
		this.items.addAll(list);
	}

	@Override
	public final int getItemViewType(int position) 
	{
		// 1028: placeholder while no list is set, 768: order with status 0, 1024: any other order
		int viewType;
		if (this.items == null) 
		{
			viewType = 1028;
		} 
		else 
		{
			// getStatus must be non-null; intValue on a null status throws.
			viewType = ((BusinessOrder) this.items.get(position)).getStatus().intValue() == 0 ? 768 : 1024;
		}
		return viewType;
	}

	public final void clear() 
	{
		// Empties the list but keeps it non-null, so the adapter shows zero rows rather than the
		// placeholder.
		if (this.items != null) 
		{
			this.items.clear();
		}
	}

	public final BusinessOrder getItem(int position) 
	{
		// Requires a set list and an in-range position; otherwise this throws.
		return (BusinessOrder) this.items.get(position);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) 
	{
		OrderCommentViewHolder viewHolder = (OrderCommentViewHolder) vh;
		try 
		{
			BusinessOrder order;
			// Recomputes the type so the branch matches the layout onCreateViewHolder built. The
			// placeholder type binds nothing.
			int viewType = getItemViewType(position);
			if (viewType == 1028) 
			{
				order = null;
			} 
			else 
			{
				order = (BusinessOrder) this.items.get(position);
			}
			if (viewType == 768) 
			{
				viewHolder.nicknameText.setText(order.getPhone());
				viewHolder.createTimeText.setText("手机：" + order.getAddress());
				// updateTime must be a numeric string. Long.valueOf throws otherwise, and the
				// catch below leaves the rest of this row (date, title, avatar, phone text) unset.
				String orderTime = DateUtils.formatDate(Long.valueOf(order.getUpdateTime()));
				viewHolder.amountText.setText(orderTime);
				viewHolder.titleText.setText(order.getOrderNo());
				String shopName = order.getShopName();
				// The order's shopName value is passed as the image URI. The options built from
				// the default head drawable are used for the load.
				ImageLoader.getInstance().displayImage(shopName, viewHolder.avatarImage, placeholderImage);
				viewHolder.actionLayout.setVisibility(View.GONE);
				String remark = order.getRemark();
				viewHolder.phoneText.setText(NetworkUtils.getStatusText(remark));
				// Only remark "4" gets a click listener; a reused holder's earlier one is removed.
				if (remark.equals("4")) 
				{
					viewHolder.phoneText.setOnClickListener(new OrderCommentClickListener(this, position));
				}
				else
				{
					viewHolder.phoneText.setOnClickListener(null);
				}
			} 
			else if (viewType == 1024) 
			{
				viewHolder.nicknameText.setText(order.getPhone());
				viewHolder.createTimeText.setText("手机：" + order.getAddress());
				String orderTime = DateUtils.formatDate(Long.valueOf(order.getUpdateTime()));
				viewHolder.amountText.setText(orderTime);
				viewHolder.titleText.setText(order.getOrderNo());
				// OrderCommentAdapter fills detailText from payType and statusText from amount
				// only in this branch.
				viewHolder.detailText.setText(order.getPayType());
				viewHolder.statusText.setText(order.getAmount());
				String shopName = order.getShopName();
				ImageLoader.getInstance().displayImage(shopName, viewHolder.avatarImage, placeholderImage);
				viewHolder.actionLayout.setVisibility(View.GONE);
				String remark = order.getRemark();
				viewHolder.phoneText.setText(NetworkUtils.getStatusText(remark));
				// Same remark rule as the status-0 branch, but with OrderDetailClickListener,
				// which opens the same comment screen.
				if (remark.equals("4")) 
				{
					viewHolder.phoneText.setOnClickListener(new OrderDetailClickListener(this, position));
				}
				else
				{
					viewHolder.phoneText.setOnClickListener(null);
				}
			}
		} 
		catch (Exception e) 
		{
			// Any exception while binding is printed and swallowed, so one malformed order leaves
			// its row partly bound instead of stopping the list.
			e.printStackTrace();
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
	{
		View view = null;
		// getItemViewType returns only these three values, so view is always set before the holder
		// looks up its fields.
		if (viewType == 1028) 
		{
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_holder, parent, false);
		} 
		else if (viewType == 768) 
		{
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_order, parent, false);
		} 
		else if (viewType == 1024) 
		{
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_order_w_action, parent, false);
		}
		return new OrderCommentViewHolder(this, view);
	}
}
