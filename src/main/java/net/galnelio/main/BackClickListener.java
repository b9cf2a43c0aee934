/*
 * Click handler that only finishes the SendCommentActivity it holds. Nothing is sent or saved
 * first.
 */
package net.galnelio.main;

import android.view.View;

/**
 * Closes the comment screen.
 */
final class BackClickListener implements View.OnClickListener {
    final SendCommentActivity activity;

    BackClickListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
