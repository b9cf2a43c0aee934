package net.galnelio.api;

import android.os.AsyncTask;
import android.os.Build;

/**
 * Base of the API tasks: Object params in, String progress, Object result out.
 */
public abstract class CompatAsyncTask extends AsyncTask<Object, String, Object> {

    /** The API server's address: system property galnelio.api, else the server the app was built for. */
    protected static String apiBase() {
        return System.getProperty("galnelio.api", "http://203.0.113.10:9051");
    }

    @SuppressWarnings("unchecked")
    public final void executeCompat(Object... params) {
        
        // From Honeycomb on, execute() runs tasks one at a time on a single background thread; the
        // thread pool lets them overlap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            execute(params);
        }
    }

}
