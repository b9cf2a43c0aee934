/*
 * Tab fragment that lists the user's unpaid parking orders. Setup runs once for each inflated
 * view. It wires the multi-state view, pull-to-refresh and adapter, then either requests unpaid
 * orders from the server or, when offline, fills the list from cached rows. The small listener
 * classes and OrderParkNoPayListCallback reach back through requestNoPayOrders and the
 * package-visible stateView and adapter fields. Location, session and preferences come from the
 * host activity, which must be a MyParkingBookingActivity.
 */
package net.galnelio.fragment.orderpark;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.stats.agent.PageStatistics;

import greendao.ParkOrderModelDao;

import java.util.List;

import net.galnelio.R;
import net.galnelio.adapter.order.NoPayOrderAdapter;
import net.galnelio.api.ParkOrderListTask;
import net.galnelio.base.BaseFragment;
import net.galnelio.main.MyParkingBookingActivity;
import net.vincent.utils.LocationInfo;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;
import net.vincent.utils.NetworkUtils;

public class OrderParkNoPayFragment extends BaseFragment implements View.OnClickListener {

	private View rootView;
	SwipeRefreshLayout refreshLayout;
	MultiStateView stateView;
	NoPayOrderAdapter adapter;
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	private boolean initialized = false;
	private int pageHeight = 480;
	private String userLat = "";
	private String userLng = "";
	ParkOrderModelDao orderDao;
	private LocationInfo prefs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated tree is kept across view re-creation, so returning to the tab reuses it.
		// initialized is reset only when a new tree is inflated, which lets onActivityCreated wire
		// that tree exactly once.
		if (rootView == null) {
			initialized = false;
			rootView = inflater.inflate(R.layout.fragment_orderlist, container,
					false);
		}
		// A reused view may still be attached to its old container. Removing it first avoids the
		// IllegalStateException Android throws when a view that already has a parent is added
		// again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (null != parent) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Prevents listeners, the adapter and the first request from being set up again when the
		// activity is re-created while the view is kept.
		if (!initialized) {
			initialized = true;
			orderDao = ((MyParkingBookingActivity) getActivity()).app.daoSession.getParkOrderModelDao();
			prefs = ((MyParkingBookingActivity) getActivity()).prefs;
			userLat = ((MyParkingBookingActivity) getActivity()).getDefaultLatitude();
			userLng = ((MyParkingBookingActivity) getActivity()).getDefaultLongitude();
			stateView = (MultiStateView) rootView.findViewById(R.id.multiStateView);
			// If the state view lacks the error or empty layout, or a button id, the lookup
			// throws. The exception is printed and setup continues without that retry button.
			try {
				stateView.getView(ViewState.ERROR).findViewById(R.id.retry_button).setOnClickListener(new NoPayErrorRetryListener(this));
				stateView.getView(ViewState.EMPTY).findViewById(R.id.empty_retry_button).setOnClickListener(new NoPayEmptyRetryListener(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
			refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
					android.R.color.holo_red_light, android.R.color.holo_orange_light,
					android.R.color.holo_green_light);
			recyclerView = (RecyclerView) stateView.findViewById(R.id.orderList);
			layoutManager = new LinearLayoutManager(getActivity());
			layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			recyclerView.setLayoutManager(layoutManager);
			
			adapter = new NoPayOrderAdapter(getActivity());
			recyclerView.setAdapter(adapter);
			
			refreshLayout.setOnRefreshListener(new NoPayRefreshListener(this));

			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				requestNoPayOrders();
			} else {
				// offline: show the cached unpaid orders
				List list = orderDao.queryBuilder().where(ParkOrderModelDao.Properties.PayStatus.eq("NOPAY")).orderDesc(ParkOrderModelDao.Properties.OrderTime).list();
				// An empty offline result leaves both the list and the state view unchanged. Rows
				// are ordered newest OrderTime first.
				if (list != null && list.size() > 0) {
					adapter.clear();
					adapter.addAll(list);
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	/**
	 * Starts an asynchronous fetch of unpaid orders. OrderParkNoPayListCallback receives the reply
	 * and updates this fragment.
	 */
	final void requestNoPayOrders() {
		// Clears the shared "refreshop" flag, which OrderParkingAllFragment checks when it becomes
		// visible to decide whether to refetch.
		prefs.putBoolean("refreshop", false);
    	// This tab takes a fresh timestamp on every request. The other tabs reuse the first one
    	// they take.
    	String timestamp = String.valueOf(System.currentTimeMillis());
		// Longitude is passed before latitude, with status "TOPAY". The session defaults to an
		// empty string when none is stored.
		ParkOrderListTask task = new ParkOrderListTask(getActivity(), userLng, userLat, timestamp, "TOPAY", prefs.getString("session", ""), new OrderParkNoPayListCallback(this));
		task.executeCompat("GetMyParkNoPayOrderList");
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		switch(v.getId()) {

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The same page name is passed to onPageStart here and onPageEnd in onPause, so each
		// visible span is paired.
		PageStatistics.onPageStart("OrderParkingNotPayFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		PageStatistics.onPageEnd("OrderParkingNotPayFragment");
	}
}
