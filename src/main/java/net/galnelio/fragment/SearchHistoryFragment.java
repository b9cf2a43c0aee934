/*
 * Lists past search terms from the host SearchPOIActivity's history table and lets the user search
 * by keyword or go back. The root view is cached, but onCreateView rewires every widget, builds a
 * fresh adapter and reloads the history on each call. Searches go to the host activity's
 * searchKeyword, and the back control pops this screen off the fragment back stack.
 */
package net.galnelio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stats.agent.PageStatistics;

import greendao.SearchHistoryModelDao;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.adapter.ItemSelectAdapter;
import net.galnelio.main.SearchPOIActivity;
import net.vincent.utils.LocationInfo;
import net.vincent.utils.NetworkUtils;

public class SearchHistoryFragment extends Fragment implements View.OnClickListener {

    /**
     * Set once in onActivityCreated and reset only when a new root view is inflated; it guards the
     * one-time creation of locationInfo.
     */
    private boolean initialized = false;
    private View rootView;
    private LocationInfo locationInfo;
    Button searchButton;
    private EditText searchEditText;
    private LinearLayout backLayout;
    /**
     * Borrowed from SearchPOIActivity; stays null until onCreateView or onActivityCreated fetches
     * it.
     */
    private SearchHistoryModelDao historyDao = null;
    private RecyclerView historyList;
    private LinearLayoutManager layoutManager;
    private ItemSelectAdapter historyAdapter;
    private List historyItems = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate only the first time; later calls reuse the same view tree.
        if (rootView == null) {
            initialized = false;
            rootView = inflater.inflate(R.layout.searchhistory, container, false);
        }

        // detach the cached root view from its old parent
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent, and the returned view is added to a new container, so
        // the old parent must release it first.
        if (parent != null) {
            parent.removeView(rootView);
        }

        // The widgets are looked up and wired on every call, not just once: the cached view keeps
        // its children, but each call replaces the adapter and the listeners.
        backLayout = (LinearLayout) rootView.findViewById(R.id.search_back_layout);
        backLayout.setOnClickListener(this);

        historyList = (RecyclerView) rootView.findViewById(R.id.history_list);
        layoutManager  = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyList.setLayoutManager(layoutManager);
        // A new adapter starts empty on each view creation, which is why the history is loaded
        // again below.
        historyAdapter = new ItemSelectAdapter(getActivity());
        historyList.setAdapter(historyAdapter);
        historyAdapter.setListener(new SearchHistoryPickListener(this));

        searchButton = (Button) rootView.findViewById(R.id.search_button);
        searchButton.setOnClickListener(this);
        searchEditText = (EditText) rootView.findViewById(R.id.search_edit);
        // The search box is cleared each time the view is shown again.
        searchEditText.setText("");
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        // On first creation onCreateView runs before onActivityCreated, so the DAO is fetched here
        // to fill the list straight away; the cast needs a SearchPOIActivity host.
        if (historyDao == null) {
            historyDao = ((SearchPOIActivity) getActivity()).historyDao;
        }

        if (historyDao != null) {
            // Rows are ordered by descending Id. An empty result leaves the new adapter empty
            // instead of clearing anything.
            List list = historyDao.queryBuilder().orderDesc(SearchHistoryModelDao.Properties.Id).list();
            if (list != null && list.size() > 0 && historyAdapter != null) {
                historyAdapter.clearItems();
                historyAdapter.addItems(list);
                historyAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs once per inflated root view; locationInfo is built against the activity that is
        // current at that point.
        if (initialized == false) {
            initialized = true;
            locationInfo = new LocationInfo(getActivity());
            historyDao = ((SearchPOIActivity) getActivity()).historyDao;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_button:
                // Emptiness is judged on the trimmed text, but the untrimmed text is sent. For
                // example, "  park " passes the check and is searched as "  park ", while "   "
                // only shows a toast.
                if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    NetworkUtils.showToast(getActivity(), "搜索内容不能为空");
                } else {
                    // getActivity() returns null once the fragment is detached, and then the
                    // search is skipped.
                    if (getActivity() != null) {
                        ((SearchPOIActivity) getActivity()).searchKeyword(searchEditText.getText().toString());
                    }
                }
                break;
            case R.id.search_back_layout:
                // Pops every back-stack entry down to and including the one named "SearchHistory";
                // if no entry has that name, nothing is popped.
                getActivity().getSupportFragmentManager().popBackStack("SearchHistory", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end calls under the same tag bracket the time this screen spends in the
        // foreground.
        PageStatistics.onPageStart("SearchHistoryFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("SearchHistoryFragment");
    }

}
