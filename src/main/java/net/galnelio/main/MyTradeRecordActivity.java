/*
 * Shows the signed-in user's trade records in a list that has a state view, a pull-to-refresh
 * wrapper and a back button. initViews wires the widgets and listeners, then picks the data
 * source. With a network connection it posts to the trade list API and hands the reply to
 * TradeRecordLoadCallback; without one it reads the records saved locally through greenDAO. The
 * retry, reload and pull-to-refresh listeners each receive this activity. The two package-private
 * load methods can be called again after the first load.
 */
package net.galnelio.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import greendao.TradeRecordModelDao;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.adapter.TradeRecordAdapter;
import net.galnelio.api.GenericPostTask;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.base.ParkingApplication;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyTradeRecordActivity extends BaseFragmentActivity {
    /**
     * These four fields are assigned by the generated view binder's bind and cleared by its
     * unbind, so they are only usable between those calls.
     */
    @Bind(R.id.state_view)
    MultiStateView mMultiStateView;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.top_back_layout)
    LinearLayout backLayout;

    private LinearLayoutManager layoutManager;
    private TradeRecordAdapter adapter;
    /**
     * Package-private and possibly still null when loadLocalRecords runs, which is why that method
     * fetches the DAO again itself.
     */
    TradeRecordModelDao recordDao;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_trade_record;
    }

    @Override
    public final void initViews() {
        this.setTitleText("交易记录");
        backLayout.setOnClickListener(this);
        recordDao = app.daoSession.getTradeRecordModelDao();
        // The error and empty layouts each carry their own button, so each gets its own listener;
        // both listeners are given this activity.
        mMultiStateView.getView(ViewState.ERROR).findViewById(R.id.btn_retry).setOnClickListener(new TradeRecordRetryListener(this));
        mMultiStateView.getView(ViewState.EMPTY).findViewById(R.id.btn_refresh).setOnClickListener(new TradeRecordReloadListener(this));
        //设置下拉刷新图标显示颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        //设置recycleview
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TradeRecordAdapter(MyTradeRecordActivity.this);
        recyclerView.setAdapter(adapter);
        //设置下拉刷新事件监听
        swipeRefreshLayout.setOnRefreshListener(new TradeRecordRefreshListener(this));
        // Only the first load is chosen here: online uses the remote list, offline uses the local
        // table.
        if (NetworkUtils.isNetworkAvailable(MyTradeRecordActivity.this)) {
            loadRemoteRecords();
        } else {
            loadLocalRecords();
        }
    }

    /**
     * Builds the request parameters from the saved sync timestamp and starts an asynchronous POST;
     * the UI is updated by TradeRecordLoadCallback when the reply arrives, not here.
     */
    final void loadRemoteRecords() {
        List<NameValuePair> pairList = new ArrayList<>();
        String ts = prefs.getString("tradets", new String[]{""});
        // When no timestamp has been saved, the request goes out with an empty parameter list,
        // with no "timestamp" entry at all.
        if (!"".equals(ts)) {
            NameValuePair dateTime = new BasicNameValuePair("timestamp", ts);
            pairList.add(dateTime);
        }
        GenericPostTask tradeRecordTask = new GenericPostTask(MyTradeRecordActivity.this, getSession(), "/api/my/trade/list", pairList, false, new TradeRecordLoadCallback(this));
        tradeRecordTask.execute("GetTradeRecord");
    }

    final void loadLocalRecords() {
        // Falls back to the application singleton's DAO session when initViews has not yet
        // assigned recordDao.
        if (recordDao == null) {
            recordDao = ParkingApplication.getInstance().daoSession.getTradeRecordModelDao();
        }
        // Selects only rows whose UserId equals the current uid, newest Time first. getUid() must
        // return a numeric string, because Long.parseLong throws on an empty or non-numeric value.
        List records = recordDao.queryBuilder().where(TradeRecordModelDao.Properties.UserId.eq(Long.parseLong(getUid()))).orderDesc(TradeRecordModelDao.Properties.Time).list();
        // A null or empty result shows the EMPTY state and leaves the adapter's old rows in place.
        // Otherwise the rows are replaced, not appended, and CONTENT is shown.
        if (records != null && records.size() > 0) {
            adapter.clear();
            adapter.setData(records);
            adapter.notifyDataSetChanged();
            mMultiStateView.setViewState(ViewState.CONTENT);
        } else {
            mMultiStateView.setViewState(ViewState.EMPTY);
        }
        //停止刷新
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Only the back layout is registered with this listener, so every other id falls through and
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_layout:
                finish();
                break;
        }
    }
}
