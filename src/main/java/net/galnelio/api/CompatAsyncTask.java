package net.galnelio.api;

import android.os.AsyncTask;
import android.os.Build;

public abstract class CompatAsyncTask extends AsyncTask<Object, String, Object> {

    @SuppressWarnings("unchecked")
    public final void executeCompat(Object... params) {
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            execute(params);
        }
    }

}
