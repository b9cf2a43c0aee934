/*
 * Tab fragment that lists the user's ongoing parking orders. Setup runs once per inflated view. It
 * reads the uid, location and session from the host MyParkingBookingActivity, wires the retry
 * buttons, pull-to-refresh and an IngOrderAdapter, then either posts to the park-list endpoint
 * with statusName "1" or, when offline, shows cached rows whose Status is "2".
 * IngOrderListResponseHandler receives the reply and updates the package-visible fields.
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

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.adapter.order.IngOrderAdapter;
import net.galnelio.api.GenericPostTask;
import net.galnelio.base.BaseFragment;
import net.galnelio.main.MyParkingBookingActivity;
import net.vincent.utils.LocationInfo;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;
import net.vincent.utils.NetworkUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderParkingIngFragment extends BaseFragment implements View.OnClickListener {

	private View rootView;
	SwipeRefreshLayout refreshLayout;
	MultiStateView stateView;
	private IngOrderAdapter adapter;
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	private boolean initialized = false;
	private int pageHeight = 480;
	private String userLat = "";
	private String userLng = "";
	ParkOrderModelDao orderDao;
	private LocationInfo prefs;
	protected String userId = "";
	/**
	 * Holds the first request's time and is reused by every later request.
	 */
	String timestamp = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated tree is reused when the view is re-created. initialized is cleared only for
		// a new tree, so wiring happens once for each tree.
		if (rootView == null) {
			initialized = false;
			rootView = inflater.inflate(R.layout.fragment_orderlist, container,
					false);
		}
		// Removes the reused view from its former container, because a view that still has a
		// parent cannot be added again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (null != parent) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Prevents the listeners, adapter and first fetch from being set up twice for one view.
		if (!initialized) {
			initialized = true;
			orderDao = ((MyParkingBookingActivity) getActivity()).app.daoSession.getParkOrderModelDao();
			prefs = ((MyParkingBookingActivity) getActivity()).prefs;
			userId = prefs.getString("uid", "");
			userLat = ((MyParkingBookingActivity) getActivity()).getDefaultLatitude();
			userLng = ((MyParkingBookingActivity) getActivity()).getDefaultLongitude();
			stateView = (MultiStateView) rootView.findViewById(R.id.multiStateView);
			try {
				// Both retry buttons show LOADING before they fetch again. A missing layout or id
				// throws, the exception is printed, and setup continues.
				stateView.getView(ViewState.ERROR).findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						stateView.setViewState(ViewState.LOADING);
						requestIngOrders();
					}
				});
				stateView.getView(ViewState.EMPTY).findViewById(R.id.empty_retry_button).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						stateView.setViewState(ViewState.LOADING);
						requestIngOrders();
					}
				});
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
			
			adapter = new IngOrderAdapter(getActivity());
			recyclerView.setAdapter(adapter);
			
			refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

				@Override
				public void onRefresh() {
					requestIngOrders();
				}
			});
			
			// Online, the ongoing list is requested. Offline, the list is filled from the local
			// cache.
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				requestIngOrders();
			} else {
				loadOrdersFromDb();
			}
		}
	}
	
	final void requestIngOrders() {
    	// Taken once on the first request and then sent unchanged.
    	if (timestamp.equals("")) {
    		timestamp = String.valueOf(System.currentTimeMillis());
    	}
    	// Clears the shared "refreshop" flag that OrderParkingAllFragment checks when it becomes
    	// visible.
    	prefs.putBoolean("refreshop", false);

    	List<NameValuePair> params = new ArrayList();
		params.add(new BasicNameValuePair("userLat", userLat));
		params.add(new BasicNameValuePair("userLng", userLng));
		params.add(new BasicNameValuePair("timestamp", timestamp));
		// statusName "1" selects this tab's list on the shared endpoint. The reply goes to
		// IngOrderListResponseHandler.
		params.add(new BasicNameValuePair("statusName", "1"));
		GenericPostTask task = new GenericPostTask(getActivity(), prefs.getString("session", ""),
				"/api/my/order/parkList", params, false, new IngOrderListResponseHandler(this));
		task.executeCompat("GetAllINGParkOrder");
    }
	
	public final void loadOrdersFromDb() {
		// The two where calls are combined with AND, so only rows of the stored uid that also have
		// Status "2" are returned, newest OrderTime first. A non-numeric uid, including the empty
		// default, makes Long.parseLong throw.
		List list = orderDao.queryBuilder().where
				(ParkOrderModelDao.Properties.Uid.eq
				(Long.parseLong(userId)))
				.where(ParkOrderModelDao.Properties.Status.eq("2"))
				.orderDesc
				(ParkOrderModelDao.Properties.OrderTime).list();
		// No cached rows switches the view to EMPTY with its retry button. Otherwise the adapter
		// content is replaced and CONTENT is shown.
		if (list != null && list.size() > 0) {
			adapter.clear();
			adapter.addAll(list);
			adapter.notifyDataSetChanged();
			stateView.setViewState(ViewState.CONTENT);
		} else {
			stateView.setViewState(ViewState.EMPTY);
		}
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
		// Paired with onPageEnd under the same name in onPause, so each visible span is recorded.
		PageStatistics.onPageStart("OrderParkingIngFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		PageStatistics.onPageEnd("OrderParkingIngFragment");
	}
}
