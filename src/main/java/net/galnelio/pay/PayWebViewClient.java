/*
 * Pairs the loading dialog with page loads in the pay web view: each page start shows it through
 * the activity's helper, and each finish dismisses it if it is still showing.
 */
package net.galnelio.pay;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pay page's links in the web view and shows the loading dialog while a page loads.
 */
final class PayWebViewClient extends WebViewClient {
    final YiPayWebViewActivity activity;

    PayWebViewClient(YiPayWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the link here and returning true keeps navigation inside this WebView instead of
        // handing the URL to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        YiPayWebViewActivity.showLoadingDialog(activity, activity);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
    }
}
