/*
 * Swipe-to-refresh listener that calls BCommentListActivity's loadRemoteComments on every pull.
 */
package net.galnelio.business;

import android.support.v4.widget.SwipeRefreshLayout;

final class CommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener 
{
	final BCommentListActivity activity;

	CommentRefreshListener(BCommentListActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onRefresh() 
	{
		activity.loadRemoteComments();
	}
}
