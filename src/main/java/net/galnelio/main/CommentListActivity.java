/*
 * Lists the comments for one target, named by the "id" intent extra, in a pull-to-refresh list
 * inside a multi-state view. When the network is up, comments come from a post to
 * "/api/comment/listPre" whose result is handed to CommentListCallback; otherwise they are read
 * from the local comment table, newest first. Start-up and the error view's retry button each
 * choose between the two loaders, while pull-to-refresh only ever loads remotely.
 */
package net.galnelio.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stats.agent.PageStatistics;

import dao.DaoManager;

import greendao.PWCommentModelDao;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.adapter.ProductListAdapter;
import net.galnelio.api.GenericPostTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;
import net.vincent.utils.NetworkUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommentListActivity extends BaseFragmentActivity {

	private ProductListAdapter commentAdapter;
	PWCommentModelDao commentDao;
	MultiStateView stateView;
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	SwipeRefreshLayout refreshLayout;
	private TextView emptyText;
	/**
	 * Id of the item whose comments are listed; it is set from the intent in initViews and used
	 * both as the request parameter and as the local query filter.
	 */
	String targetId = "";
	private String lastTag = "";
	/**
	 * Sent as the "timestamp" parameter of every remote request; nothing in this class assigns it
	 * a new value.
	 */
	String timestamp = "";

	@Override
	public final int getLayoutId() {
		return R.layout.activity_comment_list;
	}

	@Override
	public final void initViews() {
		commentDao = DaoManager.getCommentDao();
		targetId = getIntent().getStringExtra("id");
		setTitleText("评价");
		LinearLayout backLayout = (LinearLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		stateView = (MultiStateView) findViewById(R.id.multiStateView);
		// Lookups inside the state views are wrapped so that a failure is only printed. If one
		// fails, the buttons after it get no listener and emptyText can stay null.
		try {
			stateView.getView(ViewState.ERROR)
					.findViewById(R.id.buttonReTry)
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							if (NetworkUtils.isNetworkAvailable(CommentListActivity.this))
								loadRemoteComments();
							else
								loadLocalComments();
						}
					});
			stateView
					.getView(ViewState.EMPTY)
					.findViewById(R.id.btnDelete)
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							finish();
						}
					});
			emptyText = (TextView) stateView.getView(ViewState.EMPTY).findViewById(
					R.id.textViewEmptyMsg);
		} catch (Exception e) {
			e.printStackTrace();
		}

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		refreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						// Refresh loads only from the server; offline it shows a toast and leaves
						// the current list as it is.
						if (NetworkUtils.isNetworkAvailable(CommentListActivity.this))
							loadRemoteComments(); // 下拉刷新从REMOTE加载
						else
							NetworkUtils.showToast(CommentListActivity.this,
									getString(R.string.tip_not_connect_server));
					}
				});

		recyclerView = (RecyclerView) stateView
				.findViewById(R.id.recyclerView_details);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		// set adapter.
		commentAdapter = new ProductListAdapter(this);
		recyclerView.setAdapter(commentAdapter);

		// 有网络时加载远程评论，否则加载本地评论
		if (NetworkUtils.isNetworkAvailable(this))
			loadRemoteComments();
		else
			loadLocalComments();

	}

	/**
	 * 加载远程评论
	 */
	final void loadRemoteComments() {
		// The spinner is switched on here, so start-up and retry loads show it as well as pull
		// gestures do.
		refreshLayout.setRefreshing(true);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", targetId));
		params.add(new BasicNameValuePair("timestamp", timestamp));
		new GenericPostTask(this, getSession(),
				"/api/comment/listPre", params, false, new CommentListCallback(this))
				.executeCompat("GetPWCommentList");
	}

	/**
	 * 加载本地评论
	 */
	final void loadLocalComments() {
		// Local rows are filtered by targetId and sorted by Time, newest first. A non-empty result
		// replaces the adapter contents and shows the list, while a null or empty result switches
		// to the empty view with its message.
		List pwComments = commentDao.queryBuilder()
				.where(PWCommentModelDao.Properties.TargetId.eq(targetId))
				.orderDesc(PWCommentModelDao.Properties.Time).list();
		if (pwComments != null && pwComments.size() > 0) {
			commentAdapter.clearItems();
			commentAdapter.addItems(pwComments);
			commentAdapter.notifyDataSetChanged();
			stateView.setViewState(ViewState.CONTENT);
		} else {
			emptyText.setText("没有更多的评价了");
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
		PageStatistics.onPageStart("CommentListActivity");
		PageStatistics.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		PageStatistics.onPageEnd("CommentListActivity");
		PageStatistics.onPause(this);
	}
}
