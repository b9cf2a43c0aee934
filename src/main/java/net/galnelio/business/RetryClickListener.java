/*
 * Does the same as the reload listener: shows the loading state first, then fetches the remote
 * comments again.
 */
package net.galnelio.business;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class RetryClickListener implements View.OnClickListener {
  final BCommentListActivity activity;

  RetryClickListener(BCommentListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.stateView.setViewState(ViewState.LOADING);
    activity.loadRemoteComments();
  }
}
