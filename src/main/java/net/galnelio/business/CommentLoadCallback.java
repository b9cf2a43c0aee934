/*
 * Handles the server reply for a single comment in BCommentListActivity. On status "2000000" with
 * a "data" object, it builds a BComment, saves it through commentDao and reloads the local list.
 * Any other status shows the reply's "message". A null result shows a network error, and both
 * failure paths set the state view to ERROR.
 */
package net.galnelio.business;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.MutilStateView.ViewState;
import net.vincent.utils.NetworkUtils;

import greendao.BComment;

import org.json.JSONObject;

final class CommentLoadCallback implements ResultCallback 
{
	final BCommentListActivity activity;

	CommentLoadCallback(BCommentListActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) 
	{
		if (result != null) 
		{
			JSONObject json = (JSONObject) result;
			String status = json.optString("status");
			if (status.equals("2000000")) 
			{
				JSONObject data = json.optJSONObject("data");
				// A success reply without a "data" object changes nothing, not even the state
				// view.
				if (data != null) 
				{
					// Each JSON key goes into the field that CommentListAdapter reads for its
					// view. For example, "stars" goes into createTime for the rating bar and
					// "content" into updateTime for the text.
					BComment comment = new BComment();
					comment.setId(data.optLong("cid"));
					comment.setOrderId(data.optLong("uid"));
					comment.setUserId(data.optLong("id"));
					comment.setContent(data.optString("orderCode"));
					comment.setCreateTime(data.optString("stars"));
					comment.setUpdateTime(data.optString("content"));
					comment.setScore(data.optInt("type"));
					comment.setNickname(data.optString("createTime"));
					comment.setImages(data.optString("avatarUrl"));
					comment.setReply(data.optString("nickname"));
					// insertOrReplace overwrites a stored comment with the same id, taken from
					// "cid", so a repeated reply doesn't add a second row. The reload that follows
					// shows the saved record.
					activity.commentDao.insertOrReplace(comment);
					activity.loadLocalComments();
				}
			} 
			else 
			{
				NetworkUtils.showToast(activity, json.optString("message"));
				activity.stateView.setViewState(ViewState.ERROR);
			}
		} 
		else 
		{
			NetworkUtils.showNetworkError(activity);
			activity.stateView.setViewState(ViewState.ERROR);
		}
	}
}
