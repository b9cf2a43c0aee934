/*
 * Shows a park list from the /api/park/nearList endpoint in a pull-to-refresh list with loading,
 * content, empty and error states. The root view is inflated once and reused. The first
 * onActivityCreated wires the retry buttons, refresh listener and adapter, then calls
 * loadParkList. Each load sends the stored coordinates, and NearestDistanceResultCallback fills
 * the adapter and sets the state view. Page start and end go to PageStatistics in onResume and
 * onPause.
 */
package net.galnelio.fragment.parklist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.stats.agent.PageStatistics;

import net.galnelio.R;
import net.galnelio.adapter.park.NearestDistanceAdapter;
import net.galnelio.api.NearestParkListTask;
import net.galnelio.base.BaseFragment;
import net.galnelio.main.MainActivity;
import net.vincent.utils.LocationInfo;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;

public class PNearestDistanceFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private LocationInfo mainHolder;
    /**
     * refreshLayout, adapter and stateView are package-private because the listener and callback
     * classes in this package read and update them.
     */
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    NearestDistanceAdapter adapter;
    MultiStateView stateView;
    /**
     * Guards setup so that re-creating the view from the cached rootView does not wire listeners
     * again or trigger another load.
     */
    private boolean initialized = false;
    private int pageSize = 480;
    private String userLat = "";
    private String userLng = "";

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Only a freshly inflated rootView needs setup, so the flag is reset here.
            initialized = false;
            rootView = inflater.inflate(R.layout.g_refresh_recycler, container, false);
        }
        // The cached view may still be attached to an earlier container. A View can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!initialized) {
            initialized = true;
            // Requires the host to be a MainActivity. The coordinates are read once here and
            // reused by every later refresh and retry.
            mainHolder = ((MainActivity) getActivity()).prefs;
            userLat = MainActivity.getDefaultLatitude();
            userLng = MainActivity.getDefaultLongitude();
            stateView = (MultiStateView) rootView.findViewById(R.id.state_view);

            stateView.getView(ViewState.ERROR).findViewById(R.id.state_error_retry)
                    .setOnClickListener(new NearestDistanceNetworkRetryListener(this));

            stateView.getView(ViewState.EMPTY).findViewById(R.id.state_empty_retry)
                    .setOnClickListener(new NearestDistanceEmptyRetryListener(this));

            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_widget);
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            recyclerView = (RecyclerView) stateView.findViewById(R.id.recycler_view);
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new NearestDistanceAdapter(this.getActivity());
            recyclerView.setAdapter(adapter);

            refreshLayout.setOnRefreshListener(new NearestDistanceRefreshListener(this));

            // Must run after refreshLayout is assigned, because loadParkList calls setRefreshing
            // on it.
            loadParkList();
        }
    }

    final void loadParkList() {
        // Shows the spinner at once. NearestDistanceResultCallback stops it for a non-empty, empty
        // or null result.
        refreshLayout.setRefreshing(true);
        NearestParkListTask parkListTask = new NearestParkListTask(getActivity(), userLat, userLng, "/api/park/nearList", new NearestDistanceResultCallback(this));
        parkListTask.execute("GetLowPriceParkList");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so each visible period is
        // reported once.
        PageStatistics.onPageStart("PNearestDistanceFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("PNearestDistanceFragment");
    }
}
