package net.galnelio.main;

import android.view.View;

/**
 * Sends the stars and the comment once; further taps wait until the reply comes back.
 */
final class SubmitClickListener implements View.OnClickListener {
    final SendCommentActivity activity;

    SubmitClickListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // SubmitCommentCallback clears the flag when any reply arrives, so only one request is in
        // flight at a time.
        if (activity.isSubmitting) {
            return;
        }
        activity.isSubmitting = true;
        // The rating is truncated to whole stars: 3.5 is sent as "3".
        String stars = String.valueOf((int) activity.coloredRatingBar.getRating());
        activity.submitComment(activity.orderType, stars, activity.remark);
    }
}
