/*
 * Shows a swipe-refreshable list of right-now business orders inside a multi-state view that
 * switches between content, empty and error screens. onCreateView inflates the layout once and
 * reuses it. onActivityCreated then sets up the list, refresh and retry listeners, using the DAO
 * session and preferences of the host BusinessMainActivity. It then either asks the server for
 * orders or, when offline, falls back to orders cached in the local database. Order list requests
 * go through OrderListTask and order actions through OrderOperateTask, and each reports to a
 * callback object that holds this fragment.
 */
package net.galnelio.business;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import greendao.BusinessOrderModelDao;

import java.util.List;

import net.galnelio.R;
import net.galnelio.api.OrderListTask;
import net.galnelio.api.OrderOperateTask;
import net.galnelio.base.BaseFragment;
import net.vincent.utils.LocationInfo;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;

import com.stats.agent.PageStatistics;

public class BRightNowOrderFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private LocationInfo sessionStore;

    MultiStateView stateView;
    OrderListAdapter adapter;

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    BusinessOrderModelDao orderDao;

    private int pageSize = 480;
    /**
     * Set once in onActivityCreated so the setup runs a single time per inflated root view; it
     * goes back to false only when a fresh layout is inflated.
     */
    private boolean dataLoaded = false;// 是否已对视图加载数据

    private String latitude = "";
    private String longitude = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view re-creation, so the adapter, layout manager and
        // listeners built in onActivityCreated stay attached to it.
        if (rootView == null) {
            dataLoaded = false;
            rootView = inflater.inflate(R.layout.fragment_right_now_orders, container, false);
        }
        // A reused root may still sit in the previous container, and Android throws
        // IllegalStateException when a view that already has a parent is added elsewhere, so it is
        // detached first.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs on every visibility change, to shown or to hidden. Before the view exists, or
        // without a network, no request is made and the list keeps what it shows.
        if (rootView != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                loadRightNowOrders();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stops a second setup when the activity is re-created but the cached root view, already
        // set up, comes back.
        if (dataLoaded) return;

        dataLoaded = true;

        // The host must be BusinessMainActivity; any other activity makes these casts throw
        // ClassCastException.
        orderDao = ((BusinessMainActivity) this.getActivity()).app.daoSession.getBusinessOrderModelDao();
        sessionStore = ((BusinessMainActivity) this.getActivity()).prefs;
        latitude = ((BusinessMainActivity) this.getActivity()).getDefaultLatitude();
        longitude = ((BusinessMainActivity) this.getActivity()).getDefaultLongitude();

        stateView = (MultiStateView) rootView.findViewById(R.id.rightNowOrderMSV);
        // Any exception from finding the error or empty screen's button is printed and setup goes
        // on, so the list still works without those retry listeners.
        try {
            stateView.getView(ViewState.ERROR).findViewById(R.id.retry_c_vs_error_btn)
                    .setOnClickListener(new RightNowRetryClickListener(this));
            stateView.getView(ViewState.EMPTY).findViewById(R.id.rightNowEmptyRefreshBtn)
                    .setOnClickListener(new RightNowEmptyClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.rightNowSwipeRefresh);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // The recycler view is looked up inside the multi-state view rather than the root.
        recyclerView = (RecyclerView) stateView.findViewById(R.id.rightNowRecyclerView);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new OrderListAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new RightNowRefreshListener(this));

        adapter.setListener(new RightNowOrderEventListener(this));

        // Online, the server is asked and its callback fills the list; offline, the local order
        // table is read instead.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadRightNowOrders();
        } else {
            // Offline, only cached rows whose list type is "0" are shown. A null or empty result shows
            // the empty state instead of an empty list.
            List orders = orderDao.queryBuilder()
                    .where(BusinessOrderModelDao.Properties.OrderStatus.eq("0"))
                    .list();
            // 无网络时显示本地缓存的订单
            if (orders != null && orders.size() > 0) {
                // Old rows are cleared, the cached orders set, and the view notified so it redraws
                // before the content screen shows.
                adapter.clearItems();
                adapter.setItems(orders);
                adapter.notifyDataSetChanged();
                stateView.setViewState(ViewState.CONTENT);
            } else { // 没有订单, 显示空视图
                stateView.setViewState(ViewState.EMPTY);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStatistics.onPageStart("BRightNowOrderFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("BRightNowOrderFragment");
    }

    /**
     * All arguments are strings: "0", "20", the current time in milliseconds and the "session"
     * entry read from sessionStore. OrderListCallback receives the result and holds this fragment.
     */
    final void loadRightNowOrders() {
        OrderListTask orderListTask = new OrderListTask(getActivity(),
                "0",
                "20",
                String.valueOf(System.currentTimeMillis()),
                this.sessionStore.getString("session", new String[]{""}),
                new OrderListCallback(this));
        orderListTask.executeCompat("GetBusinessRightNowOrderList");
    }

    /**
     * The action code is sent as its decimal string, for example 2 becomes "2". The session comes
     * from the host activity's getSession, not from sessionStore as in loadRightNowOrders.
     */
    public final void operateOrder(int action, String orderId) {
        OrderOperateTask oot = new OrderOperateTask(this.getActivity(),
                orderId,
                String.valueOf(action),
                ((BusinessMainActivity) this.getActivity()).getSession(),
                new OrderActionCallback(this));
        oot.executeCompat("BusinessOrderOperate");
    }

}
