/*
 * Adapter for the cover flow. setItems copies the given list into the adapter's own, and each page
 * is a centred TextView with the item's icon drawable above its title text.
 */
package net.vincent.utils.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cover flow pages: each IconTextItem as its icon above its title.
 */
public class CoverFlowAdapter extends BaseAdapter {

	private final Context context;
	private final List<IconTextItem> items = new ArrayList<IconTextItem>();

	public CoverFlowAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<IconTextItem> list) {
		items.clear();
		// Copies the caller's elements, so later changes to that list don't show until setItems is
		// called again.
		items.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable across setItems.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled TextView; any other convertView, or null, gets a new one.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		IconTextItem item = items.get(position);
		view.setGravity(Gravity.CENTER);
		view.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
		view.setText(item.textRes);
		return view;
	}
}
