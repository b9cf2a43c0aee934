/*
 * Shows the signed-in user's orders stored with status "1" as a vertical list inside a multi-state
 * view. onActivityCreated runs setup once per inflated view, connecting retry, empty-state,
 * pull-to-refresh and item-action listener objects that are each given this fragment. fetchOrders
 * posts the wash order list request with statusName "TOPAY" and passes the reply to
 * NotPayLoadCallback. loadOrders fills the list from the local table and picks the content or
 * empty state. It is also called directly when no network is available.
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

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.adapter.wash.WashOrderNotPayAdapter;
import net.galnelio.api.GenericPostTask;
import net.galnelio.base.BaseFragment;
import net.galnelio.base.ParkingApplication;
import net.galnelio.main.MyWashBookingActivity;
import net.vincent.utils.LocationInfo;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderWashNotPayFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private WashOrderNotPayAdapter adapter;
    /**
     * These fields are package-private so the listener and callback objects built with this
     * fragment can reach the state view, DAO, spinner and user id.
     */
    MultiStateView stateView;
    WashOrderModelDao washOrderDao;
    SwipeRefreshLayout refreshLayout;
    private LocationInfo prefs;

    /**
     * Guards setup so it runs once per inflated root view; only a fresh inflate in onCreateView
     * resets it.
     */
    private boolean initialized = false;
    private int cacheDuration = 60 * 8;
    private String userLat = "";
    private String userLng = "";
    private String timestamp = "";

    /**
     * Set from the stored "uid" when present and 0 otherwise. It limits every local query to this
     * user.
     */
    long userId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the existing root view; a first-time inflate marks the fragment as needing setup
        // again.
        if (rootView == null) {
            initialized = false;
            rootView = inflater.inflate(R.layout.recycler_view_frag, container, false);
        }
        // A reused root may still be attached elsewhere, and a view can belong to only one parent,
        // so it is removed first.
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
            // Both casts depend on the host being MyWashBookingActivity and throw
            // ClassCastException for any other host.
            washOrderDao = ((MyWashBookingActivity) getActivity()).app.daoSession.getWashOrderModelDao();
            prefs = ((MyWashBookingActivity) getActivity()).prefs;

            String uid = prefs.getString("uid", new String[]{""});
            // An empty uid keeps userId at 0; a uid that is not a number makes parseLong throw.
            if (!"".equals(uid)) {
                userId = Long.parseLong(uid);
            }
            userLat = MyWashBookingActivity.getDefaultLatitude();
            userLng = MyWashBookingActivity.getDefaultLongitude();

            stateView = (MultiStateView) rootView.findViewById(R.id.multiStateView);

            // A missing retry or click button only prints the exception and does not stop the rest
            // of setup.
            try {
                stateView.getView(ViewState.ERROR).findViewById(R.id.retry).setOnClickListener(new NotPayRetryListener(this));
                stateView.getView(ViewState.EMPTY).findViewById(R.id.click).setOnClickListener(new NotPayErrorRetryListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Pull refresh layout
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefreshlayout);
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

            // Order list
            recyclerView = (RecyclerView) stateView.findViewById(R.id.recycler_view);

            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            recyclerView.setLayoutManager(layoutManager);
            adapter = new WashOrderNotPayAdapter(getActivity());
            recyclerView.setAdapter(adapter);

            refreshLayout.setOnRefreshListener(new NotPayRefreshListener(this));

            // Item actions from the adapter are handled by NotPayBookingListener, which is given
            // this fragment.
            adapter.setOrderItemListener(new NotPayBookingListener(this));

            // Uses the server when a connection is available; otherwise it falls back to the
            // cached rows.
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                fetchOrders();
            }else {
                loadOrders();
            }
        }
    }

    /** Loading from service **/
    final void fetchOrders() {
        // Clears "refreshow" first, so this fragment does not refetch on later visibility changes
        // until the flag is set again.
        prefs.put("refreshow", false);

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("userLat", userLat));
        params.add(new BasicNameValuePair("userLng", userLng));
        // Nothing in this class assigns timestamp, so it is sent as the empty string it starts
        // with. statusName "TOPAY" chooses the orders the server returns.
        params.add(new BasicNameValuePair("timestamp", timestamp));
        params.add(new BasicNameValuePair("statusName", "TOPAY"));

        // Posts with the host's session; whatever result the task produces is delivered to
        // NotPayLoadCallback.
        GenericPostTask task = new GenericPostTask(getActivity(), ((MyWashBookingActivity) getActivity()).getSession(), "/api/my/order/washList", params, false, new NotPayLoadCallback(this));
        task.executeCompat("GetMyWashNoPayOrderList");
    }

    /** Loading from local database **/
    public final void loadOrders() {
        // Picks up the application's DAO session if none has been set on this fragment.
        if (washOrderDao == null) {
            washOrderDao = ParkingApplication.getInstance().daoSession.getWashOrderModelDao();
        }
        // Selects this user's rows with status "1", newest CreateTime first. For example, cached
        // statuses "1", "2" and "1" give two items. Clearing the adapter first keeps reloads from
        // duplicating rows.
        List<WashOrder> orders = washOrderDao.queryBuilder().where(WashOrderModelDao.Properties.UserId.eq(userId), WashOrderModelDao.Properties.Status.eq("1")).orderDesc(WashOrderModelDao.Properties.CreateTime).list();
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (initialized) {
            // Refetches on becoming visible only while "refreshow" is true; fetchOrders
            // immediately sets it back to false.
            if (isVisibleToUser && prefs.getBoolean("refreshow", new Boolean[]{false})) {
                fetchOrders();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported under this class's name and paired with onPageEnd in onPause.
        PageStatistics.onPageStart("OrderWashNotPayFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("OrderWashNotPayFragment");
    }
}
