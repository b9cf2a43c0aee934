/*
 * Shows the comments for one order, identified by the "orderCode" intent extra, in a
 * pull-to-refresh list inside a multi-state view. With a network it starts CommentDetailTask with
 * the session and a callback; without one it reads cached BCommentModel rows for that order code
 * from the local database. The state view switches between content and empty, and its error and
 * empty views get retry and reload listeners.
 */
package net.galnelio.business;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.stats.agent.PageStatistics;

import greendao.BCommentModelDao;

import java.util.List;

import net.galnelio.R;
import net.galnelio.api.CommentDetailTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;
import net.vincent.utils.NetworkUtils;

public class BCommentListActivity extends BaseFragmentActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public final void initViews() {
        // Read here rather than in a field initializer because app is set by the base onCreate
        // just before initViews runs.
        commentDao = app.daoSession.getBCommentModelDao();
        setTitleText("评价");
        findViewById(R.id.layout_back)
                .setOnClickListener(new FinishClickListener(this));
        // getStringExtra returns null when the extra is absent, replacing the "" default.
        orderCode = getIntent().getStringExtra("orderCode");
        stateView = (MultiStateView) findViewById(R.id.multiStateView);
		try {
			// Wrapped in try so a state layout without these views does not stop the rest of the
			// list setup.
			stateView.getView(ViewState.ERROR).findViewById(R.id.state_error)
					.setOnClickListener(new RetryClickListener(this));
			stateView.getView(ViewState.EMPTY).findViewById(R.id.state_empty)
					.setOnClickListener(new ReloadClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		
		refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
		
		recyclerView = (RecyclerView) stateView.findViewById(R.id.recyclerView_details);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new CommentListAdapter(this);
		recyclerView.setAdapter(adapter);
		
		// The choice between remote and cached data is made once at start; later refreshes go
		// through the refresh listener.
		if (NetworkUtils.isNetworkAvailable(this)) {
			loadRemoteComments();
		}else{
			loadLocalComments();
		}
	}

	/**
	 * Package-private, unlike the private fields, so other classes in this package can reach them.
	 */
	BCommentModelDao commentDao;
	private SwipeRefreshLayout refreshLayout;
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	private CommentListAdapter adapter;
	MultiStateView stateView;
	
	private String orderCode ="";
	/**
	 * Turns the pull-to-refresh spinner on before the request starts; the task is run with the
	 * label "GetBusinessComment".
	 */
	final void loadRemoteComments(){
		refreshLayout.setRefreshing(true);
		CommentDetailTask task = new CommentDetailTask(this,orderCode,getSession(), new CommentLoadCallback(this));
		task.executeCompat("GetBusinessComment");
	}
	
	/**
	 * Replaces the adapter contents with rows whose OrderCode equals orderCode; no rows shows the
	 * empty state instead of an empty list.
	 */
	final void loadLocalComments(){
		List comments = commentDao.queryBuilder().where(BCommentModelDao.Properties.OrderCode.eq(orderCode)).list();
		if(comments!=null&&comments.size()>0){
			adapter.clear();
			adapter.addComments(comments);
			adapter.notifyDataSetChanged();
			stateView.setViewState(ViewState.CONTENT);
		}else{
			stateView.setViewState(ViewState.EMPTY);
		}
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
        // Reports this screen under a fixed name, plus the activity-level resume hook.
        PageStatistics.onPageStart("BCommentListActivity");
        PageStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("BCommentListActivity");
        PageStatistics.onPause(this);
    }
}
