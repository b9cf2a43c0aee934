/*
 * Turns each entry of the comment-list reply into a Product row stored through commentDao, then
 * redraws the screen from the local table. The refresh indicator is stopped for every outcome, and
 * both failure paths show the error view.
 */
package net.galnelio.main;

import greendao.Product;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.MutilStateView.ViewState;
import net.vincent.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores the comments under the requested id, then shows the list from the local cache.
 */
final class CommentListCallback implements ResultCallback {
	final CommentListActivity activity;

	CommentListCallback(CommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// Because this runs before any check, refreshing stops on network failure, on an error
		// status and on success.
		activity.refreshLayout.setRefreshing(false);
		if (result == null) {
			NetworkUtils.showNetworkError(activity);
			activity.stateView.setViewState(ViewState.ERROR);
			return;
		}
		JSONObject json = (JSONObject) result;
		if (!json.optString("status").equals("2000000")) {
			NetworkUtils.showToast(activity, json.optString("message"));
			activity.stateView.setViewState(ViewState.ERROR);
			return;
		}
		JSONObject data = json.optJSONObject("data");
		JSONArray comments = data.optJSONArray("list");
		// A missing or null "list" gives zero iterations, yet loadLocalComments still runs and
		// shows what was stored before.
		for (int i = 0; comments != null && i < comments.length(); i++) {
			JSONObject item = comments.optJSONObject(i);
			// ProductListAdapter shows title, subtitle, image, createTime (ms) and rating.
			Product comment = new Product();
			// cid is the row key, so insertOrReplace overwrites an earlier copy of the same
			// comment instead of adding a duplicate.
			comment.setId(Long.valueOf(item.optLong("cid")));
			// Tagging each row with the requested targetId lets the local query pick out this
			// target's comments.
			comment.setTargetId(activity.targetId);
			comment.setTitle(item.optString("nickname"));
			comment.setSubtitle(item.optString("content"));
			comment.setImageUrl(item.optString("avatarUrl"));
			comment.setCreateTime(item.optString("createTime"));
			// The same createTime string fills both createTime and time.
			comment.setTime(item.optString("createTime"));
			comment.setRating(item.optString("stars"));
			activity.commentDao.insertOrReplace(comment);
		}
		activity.loadLocalComments();
	}
}
