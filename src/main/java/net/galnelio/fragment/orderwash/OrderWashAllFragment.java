/*
 * Shows all of the signed-in user's wash orders as a vertical list inside a multi-state view
 * (loading, content, empty, error). Setup runs once per inflated view in onActivityCreated and
 * wires the retry, empty-state, pull-to-refresh and item-action listeners, each of which calls
 * back into this fragment. Fetching from the server is delegated to the hosting
 * MyWashBookingActivity, which receives this fragment's state view and stored timestamp.
 * loadOrders reads the local table and chooses between the content and empty states. With no
 * network connection, the cached rows are shown straight away.
 */
package net.galnelio.fragment.orderwash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.stats.agent.PageStatistics;

import greendao.WashOrder;
import greendao.WashOrderModelDao;

import java.util.List;

import net.galnelio.R;
import net.galnelio.adapter.wash.WashOrderAllAdapter;
import net.galnelio.base.BaseFragment;
import net.galnelio.base.ParkingApplication;
import net.galnelio.main.MyWashBookingActivity;
import net.vincent.utils.LocationInfo;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;

public class OrderWashAllFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private WashOrderAllAdapter adapter;
    /**
     * Package-private so the listener classes can switch it to LOADING before refetching.
     */
    MultiStateView stateView;
    private WashOrderModelDao washOrderDao;
    private SwipeRefreshLayout refreshLayout;
    private LocationInfo prefs;

    /**
     * Guards onActivityCreated so the listeners and adapter are created once per inflated root
     * view. It is reset only when a new view is inflated.
     */
    private boolean initialized = false;
    private int cacheDuration = 60 * 8;
    private String userLat = "";
    private String userLng = "";
    /**
     * Holds the last non-empty timestamp given to loadOrders and is passed back to the activity on
     * each fetch. It starts empty.
     */
    private String timestamp = "";

    /**
     * Parsed from the stored "uid" and left at 0 when none is stored. Every local query filters on
     * it.
     */
    private long userId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across onCreateView calls so the list built on it is reused. Only
        // a fresh inflate clears initialized and forces setup to run again.
        if (rootView == null) {
            initialized = false;
            rootView = inflater.inflate(R.layout.recycler_view_frag, container, false);
        }
        // A View can have only one parent. A reused root may still sit in its old container, so it
        // is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!initialized) {
            initialized = true;
            // Both casts require the host to be MyWashBookingActivity; any other host throws
            // ClassCastException here.
            washOrderDao = ((MyWashBookingActivity) getActivity()).app.daoSession.getWashOrderModelDao();
            prefs = ((MyWashBookingActivity) getActivity()).prefs;

            String uid = prefs.getString("uid", new String[]{""});
            // An empty uid keeps userId at 0; a non-numeric one makes parseLong throw
            // NumberFormatException.
            if (!"".equals(uid)) {
                userId = Long.parseLong(uid);
            }
            userLat = MyWashBookingActivity.getDefaultLatitude();
            userLng = MyWashBookingActivity.getDefaultLongitude();

            stateView = (MultiStateView) rootView.findViewById(R.id.multiStateView);

            // If the retry or click view cannot be found, the error is printed and skipped, so the
            // rest of setup still runs.
            try {
                stateView.getView(ViewState.ERROR).findViewById(R.id.retry).setOnClickListener(new AllErrorClickListener(this));
                stateView.getView(ViewState.EMPTY).findViewById(R.id.click).setOnClickListener(new AllEmptyClickListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Pull refresh layout
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefreshlayout);
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

            // Order list
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            recyclerView.setLayoutManager(layoutManager);
            adapter = new WashOrderAllAdapter(getActivity());

            recyclerView.setAdapter(adapter);

            refreshLayout.setOnRefreshListener(new AllRefreshListener(this));
            adapter.setOrderItemListener(new AllOrderActionListener(this));

            // When online, the server is asked first. When offline, the cached rows are shown and
            // the stored timestamp is left unchanged.
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                fetchOrders();
            }else {
                loadOrders("");
            }
        }
    }

    /** Loading from service **/
    final void fetchOrders() {
        // The activity performs the request and receives the state view. Any failure, including a
        // null activity after detach, is printed and ignored.
        try {
            ((MyWashBookingActivity) getActivity()).loadOrderList(stateView,"",timestamp);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The spinner is stopped as soon as the request is handed off, not when its reply arrives.
        refreshLayout.setRefreshing(false);
    }

    /** Loading from local database **/
    public final void loadOrders(String timestamp) {
        // An empty argument keeps the previous timestamp. For example, after loadOrders("1500") a
        // later loadOrders("") leaves "1500" in place for the next fetch.
        if (!"".equals(timestamp)) {
            this.timestamp = timestamp;
        }

        // Falls back to the application's DAO session when no DAO has been set yet.
        if (washOrderDao == null) {
            washOrderDao = ParkingApplication.getInstance().daoSession.getWashOrderModelDao();
        }
        // Selects only this user's orders, newest CreateTime first. The adapter is cleared before
        // refilling, so reloading never duplicates rows.
        List<WashOrder> orders = washOrderDao.queryBuilder().where(WashOrderModelDao.Properties.UserId.eq(userId)).orderDesc(WashOrderModelDao.Properties.CreateTime).list();
        if (orders != null && orders.size() > 0) {
            adapter.clearOrders();
            adapter.addOrders(orders);
            adapter.notifyDataSetChanged();

            stateView.setViewState(ViewState.CONTENT);
        } else {
            stateView.setViewState(ViewState.EMPTY);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (initialized) {
            // Refetches when the page becomes visible and the "refreshow" flag is true. This
            // class's fetchOrders does not clear the flag itself.
            if (isVisibleToUser && prefs.getBoolean("refreshow", new Boolean[]{false})) {
                fetchOrders();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported under this class's name and paired with onPageEnd in onPause.
        PageStatistics.onPageStart("OrderWashAllFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("OrderWashAllFragment");
    }
}
