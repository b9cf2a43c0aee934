/*
 * Shows the nearest-wash list in a swipe-to-refresh RecyclerView inside a multi-state view.
 * onCreateView inflates the root view only once and reuses it. onActivityCreated performs the
 * one-time setup and the first load for that view. loadNearestList starts a WashNearbyListTask
 * whose NearestCallback fills the adapter and picks the content, empty or error view. The
 * package-private adapter, refreshLayout and stateView fields are shared with that callback and
 * with the retry, empty and refresh listeners, so setup must assign them before a load begins.
 */
package net.galnelio.fragment.washlist;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.stats.agent.PageStatistics;

import net.galnelio.R;
import net.galnelio.adapter.wash.NearestAdapter;
import net.galnelio.api.WashNearbyListTask;
import net.galnelio.base.BaseFragment;
import net.galnelio.main.MainActivity;
import net.vincent.utils.LocationInfo;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;

public class WNearestDistanceFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;

    // data
    private LocationInfo location;
    private int pageSize = 20 * 24;
    /**
     * Cleared when a new root view is inflated and set after that view is set up, so setup and the
     * first load run once per inflated view.
     */
    private boolean dataLoaded = false;
    /**
     * Taken once from MainActivity's defaults during setup; later loads send the same coordinates.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private String userLat = "", userLng = "";

    // ui resource
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    NearestAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    MultiStateView stateView;

    /*
     * LIFE CYCLE * onCreate * onCreateView * onActivityCreated * onStart *
     * onResume * onPause * onStop * onDestroyView * onDestroy
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates the view. Example: the first call inflates and clears
        // dataLoaded. A later call, after the view was destroyed, returns the cached view, and
        // dataLoaded stays true.
        if (rootView == null) {
            dataLoaded = false;
            rootView =
                inflater.inflate(R.layout.fragment_lowest_price, container, false);
        }
        // the cached view may still be attached to a previous container
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Does nothing for an already prepared root view, so the list keeps its rows and no new
        // request is made.
        if (!dataLoaded) {
            dataLoaded = true;
            // The host activity must be a MainActivity, or this cast throws.
            location = ((MainActivity) getActivity()).prefs;
            userLat = MainActivity.getDefaultLatitude();
            userLng = MainActivity.getDefaultLongitude();
            // init view
            stateView = (MultiStateView) rootView.findViewById(R.id.multi_state);

            // Both hookups sit in one try block. If the error view or retry button is missing, the
            // empty-view button stays unwired too, and setup continues after the stack trace.
            try {
                View retry = stateView.getView(ViewState.ERROR);
                retry.findViewById(R.id.retry_button)
                    .setOnClickListener(new NearestRetryClickListener(this));

                View empty = stateView.getView(ViewState.EMPTY);
                empty.findViewById(R.id.refresh_button)
                    .setOnClickListener(new NearestEmptyClickListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            refreshLayout =
                (SwipeRefreshLayout) rootView.findViewById(R.id.refreshContainer);
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
            recyclerView = (RecyclerView) stateView.findViewById(R.id.recyclerview);
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new NearestAdapter(getActivity());
            recyclerView.setAdapter(adapter);
            // All fields read by NearestCallback and the listeners are assigned before the first
            // load below.
            refreshLayout.setOnRefreshListener(new NearestRefreshListener(this));

            loadNearestList();
        }
    }

    /**
     * Needs onActivityCreated setup first, because refreshLayout is used directly. It shows the
     * spinner, and NearestCallback hides it whatever the task returns.
     */
    final void loadNearestList() {
        refreshLayout.setRefreshing(true);
        new WashNearbyListTask(getActivity(), userLat,
            userLng, new NearestCallback(this)).executeCompat("GetWashNearestList");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPause, so start and end events pair up for each visible
        // period.
        PageStatistics.onPageStart("PNearestDistanceFragment");
    }

    @Override
    public void onPause() {
        super.onPause();

        PageStatistics.onPageEnd("PNearestDistanceFragment");
    }
}
