/*
 * Shows business orders in a RecyclerView with three row layouts chosen by getItemViewType. A null
 * item list gives a single placeholder row, while an empty list gives none. Each bound row's
 * accept and reject buttons get listeners that hold the row position; they look up the order
 * through getItem and hand it to the OrderEventListener set by setListener.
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

import java.util.ArrayList;
import java.util.List;

public final class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	/**
	 * Null means placeholder mode; it changes only through setItems and clearItems.
	 */
	private List items = null;
	OrderEventListener listener;
	private DisplayImageOptions imageOptions = ImageOptions
			.forResource(R.drawable.default_avatar);

	public OrderListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Copies the given orders into a new list, so later changes to the caller's list don't reach
	 * the adapter; null switches to the single placeholder row. Callers still call
	 * notifyDataSetChanged themselves.
	 */
	public final void setItems(List<BusinessOrder> values) {
		if (values == null) {
			if (items != null && items.size() > 0) {
				items.clear();
			}
			items = null;
		} else {
			items = new ArrayList();
			items.addAll(values);
		}
	}

	// 1028: placeholder row without data, 768: order with status 0, 1024: any other order
	@Override
	public final int getItemViewType(int position) {
		if (items == null) {
			return 1028;
		} else {
			return ((BusinessOrder) items.get(position)).getStatus() == 0 ? 768
					: 1024;
		}
	}

	/**
	 * Keeps the list non-null, so afterwards getItemCount is 0 rather than the placeholder's 1.
	 */
	public final void clearItems() {
		if (items != null)
			items.clear();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View root = null;
		if (viewType == 1028) {
			root = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_empty_holder, parent, false);
		} else if (viewType == 768) {
			root = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_business_order, parent, false);
		} else if (viewType == 1024) {
			root = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_business_order_w_action, parent, false);
		}
		return new OrderViewHolder(this, root);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		OrderViewHolder vh = (OrderViewHolder) holder;
		// Both order layouts show the status buttons only when the remark is "0". updateTime must
		// be numeric text for Long.valueOf. Any exception is printed and skips the rest of the
		// binding, including the button listeners.
		try {
			int itemViewType = getItemViewType(position);
			BusinessOrder item = null;
			if (itemViewType != 1028) {
				item = (BusinessOrder) items.get(position);
			}
			if (itemViewType == 768) {
				vh.nameView.setText(item.getPhone());
				vh.phoneView.setText("手机："
						+ item.getAddress());
				String orderTime = DateUtils.formatDate(Long.valueOf(item
						.getUpdateTime()));
				vh.timeView.setText(orderTime);
				vh.titleView.setText(item.getOrderNo());
				String url = item.getShopName();
				ImageLoader.getInstance().displayImage(url, vh.avatarView, imageOptions);
				if (item.getRemark().equals("0"))
					vh.statusLayout.setVisibility(View.VISIBLE);
				else
					vh.statusLayout.setVisibility(View.GONE);
			} else if (itemViewType == 1024) {
				vh.nameView.setText(item.getPhone());
				vh.phoneView.setText("手机："
						+ item.getAddress());
				String orderTime = DateUtils.formatDate(Long.valueOf(item
						.getUpdateTime()));
				vh.timeView.setText(orderTime);
				vh.titleView.setText(item.getOrderNo());
				// Only the layout for orders with a status other than 0 fills in price and count.
				vh.priceView.setText(item.getPayType());
				vh.countView.setText(item.getAmount());
				String url = item.getShopName();
				ImageLoader.getInstance().displayImage(url, vh.avatarView, imageOptions);
				if (item.getRemark().equals("0"))
					vh.statusLayout.setVisibility(View.VISIBLE);
				else
					vh.statusLayout.setVisibility(View.GONE);
			}
			vh.acceptBtn.setOnClickListener(new AcceptClickListener(this, position));
			vh.rejectBtn.setOnClickListener(new RejectClickListener(this, position));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final int getItemCount() {
		// Null items count as one row so that the placeholder layout appears.
		return items == null ? 1 : items.size();
	}

	public final void setListener(OrderEventListener listener) {
		this.listener = listener;
	}

	public final BusinessOrder getItem(int position) {
		// Returns null when there are no items, otherwise the order at that position; a position
		// past the end throws.
		return items != null && items.size() > 0 ? (BusinessOrder) items.get(position) : null;
	}
}
