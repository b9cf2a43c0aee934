package net.galnelio.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On each minute tick or clock change, moves the booking start time to now.
 */
final class TimeTickReceiver extends BroadcastReceiver {
    final POrderSelectTimeActivity activity;

    TimeTickReceiver(POrderSelectTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Runs for every broadcast this receiver is registered for, whatever the intent's action.
        POrderSelectTimeActivity.refreshBeginTime(activity);
    }
}
