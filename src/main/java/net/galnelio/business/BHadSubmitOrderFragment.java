/*
 * List of submitted business orders, status code "2", shown in BusinessMainActivity with a
 * RightNowOrderAdapter. The root view is inflated once and detached from any old parent before
 * reuse, and the one-time setup in onActivityCreated is guarded by the initialized flag. Orders
 * load through OrderListTask when online and from cached BusinessOrderModel rows with status "2"
 * when offline, and reload on swipe refresh or any visibility hint change.
 */
package net.galnelio.business;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.stats.agent.PageStatistics;

import greendao.BusinessOrderModelDao;

import java.util.List;

import net.galnelio.R;
import net.galnelio.api.OrderListTask;
import net.galnelio.base.BaseFragment;
import net.vincent.utils.LocationInfo;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;
import net.vincent.utils.NetworkUtils;

public class BHadSubmitOrderFragment extends BaseFragment implements View.OnClickListener {
	private View rootView;
	private LocationInfo prefs;
	/**
	 * Cleared only on first inflation, so recreating the view does not repeat the setup below.
	 */
	private boolean initialized = false;
	private int screenWidth = 480;
	
	private String latitude = "";
	private String longitude = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			initialized = false;
			rootView = inflater.inflate(R.layout.activity_common_list, container, false);
		}
		// 在添加到容器之前，先从之前的容器中清除孩子
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// The cached view may still sit in its previous container; detaching it first avoids the
		// exception Android raises when a child with a parent is added again.
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	BusinessOrderModelDao orderDao;
	SwipeRefreshLayout refreshLayout;
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	RightNowOrderAdapter orderAdapter;
	MultiStateView stateView;
	@SuppressWarnings("deprecation")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if(!initialized){
			initialized = true;
			// Works only when hosted by BusinessMainActivity, whose base onCreate has already
			// filled app and prefs.
			orderDao = ((BusinessMainActivity)getActivity()).app.daoSession.getBusinessOrderModelDao();
			prefs = ((BusinessMainActivity)getActivity()).prefs;
			latitude = BusinessMainActivity.getDefaultLatitude();
			longitude = BusinessMainActivity.getDefaultLongitude();
			stateView = (MultiStateView) rootView.findViewById(R.id.multiple_state_view);
			try {
			// Both listeners are set inside try, so a state layout lacking these ids only skips
			// the listeners.
			stateView.getView(ViewState.ERROR).findViewById(R.id.state_error).setOnClickListener(new HadSubmitRetryClickListener(this));
			stateView.getView(ViewState.EMPTY).findViewById(R.id.state_empty).setOnClickListener(new HadSubmitEmptyClickListener(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.fragment_swipe_refresh_layout);
			refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
					android.R.color.holo_red_light,
					android.R.color.holo_orange_light,
					android.R.color.holo_green_light);
	
			recyclerView = (RecyclerView) stateView.findViewById(R.id.fragment_content_list);
			layoutManager = new LinearLayoutManager(getActivity());
			layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			recyclerView.setLayoutManager(layoutManager);
			orderAdapter = new RightNowOrderAdapter(getActivity());
			recyclerView.setAdapter(orderAdapter);
			
			refreshLayout.setOnRefreshListener(new HadSubmitRefreshListener(this));
			
			// The offline query uses "2", matching the status sent by loadOrders, so online and
			// cached data describe the same orders.
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				loadOrders();
			}else{
				List localOrders = orderDao.queryBuilder().where(BusinessOrderModelDao.Properties.OrderStatus.eq("2")).list();
				if(localOrders!=null&&localOrders.size()>0){
					orderAdapter.clear();
					orderAdapter.setItems(localOrders);
					orderAdapter.notifyDataSetChanged();
					stateView.setViewState(ViewState.CONTENT);
				}else{
					stateView.setViewState(ViewState.EMPTY);
				}
			}
		}
	}
	
	final void loadOrders(){		
		// Needs prefs, so it must not run before onActivityCreated; the request carries status
		// "2", "20", the current time in milliseconds and the session.
		OrderListTask task = new OrderListTask(getActivity(),"2","20",String.valueOf(System.currentTimeMillis()), prefs.getString("session", new String[]{""}),new HadSubmitLoadCallback(this));
		task.executeCompat("GetBusinessSubmitOrderList");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
	    super.setUserVisibleHint(isVisibleToUser);
	    // No load before the view exists; once it does, every hint change, showing or hiding,
	    // fetches again if the network is available.
	    if (null != rootView) {
    		if (NetworkUtils.isNetworkAvailable(getActivity())) {
    			loadOrders();
    		}
	    } 
	}
	
	@Override
	public void onResume() {
        super.onResume();
        // Together with BaseFragment's onResume, each resume is logged under both this fixed name
        // and the full class name.
        PageStatistics.onPageStart("BHadSubmitOrderFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("BHadSubmitOrderFragment");
    }
}
