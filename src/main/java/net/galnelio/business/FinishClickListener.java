/*
 * Closes the comment list screen when the view it is attached to is tapped.
 */
package net.galnelio.business;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
  final BCommentListActivity activity;

  FinishClickListener(BCommentListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
