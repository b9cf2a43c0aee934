/*
 * Shows a payment page in a WebView. With a non-empty "bizId" extra, it first posts that id to the
 * pay-URL endpoint and leaves the response to PayUrlCallback. Otherwise it loads the "yibaoUrl"
 * extra directly through setupWebView. Leaving with the back button sets one refresh flag in
 * prefs, chosen by the "orderType" extra.
 */
package net.galnelio.pay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.api.GenericPostTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 易宝支付转网页
 */
public class YiPayWebViewActivity extends BaseFragmentActivity {
	WebView mWebView;

	private String bizId = "";
	private String orderType = "0";

	Dialog loadingDialog = null;

	// Replaces any current dialog with a fresh non-cancelable loading dialog
	static void showLoadingDialog(YiPayWebViewActivity activity, Context context) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
		// The dialog is built from the given context, and its progressbar layout is set after
		// show() so that AlertDialog's own content does not replace it.
		activity.loadingDialog = new AlertDialog.Builder(context).create();
		activity.loadingDialog.show();
		activity.loadingDialog.setContentView(R.layout.progressbar);
		activity.loadingDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.activity_yipay_webview;
	}

	@Override
	public final void initViews() {
		Intent intent = getIntent();
		bizId = intent.getStringExtra("bizId");
		// A missing extra makes orderType null, replacing the "0" default.
		orderType = intent.getStringExtra("orderType");

		if (bizId != null && !TextUtils.isEmpty(bizId)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("bizId", bizId));

			GenericPostTask task = new GenericPostTask(this, getSession(), "/api/user/getPayUrl", params, true,
					new PayUrlCallback(YiPayWebViewActivity.this));
			task.executeCompat("GetPayUrl");
		} else {
			String url = intent.getStringExtra("yibaoUrl");
			setupWebView(url);
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onBackPressed() {
		// The flag is written after the default back handling: "0" sets refreshyue, "1" sets
		// refreshop, "2" sets refreshow, and any other type sets nothing.
		super.onBackPressed();

		if (orderType.equals("0"))
			prefs.put("refreshyue", true);
		else if (orderType.equals("1"))
			prefs.put("refreshop", true);
		else if (orderType.equals("2"))
			prefs.put("refreshow", true);
	}

	final void setupWebView(String url) {
		String appCachePath = getFilesDir().getAbsolutePath() + "ExampleApp";
		WebSettings mSettings = mWebView.getSettings();
		mSettings.setJavaScriptEnabled(true);
		mSettings.setSupportZoom(true);
		mSettings.setBuiltInZoomControls(true);
		// A wide viewport combined with overview mode makes the page open zoomed out to fit the
		// screen width, and zoom controls let the user enlarge it.
		mSettings.setUseWideViewPort(true);
		mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mSettings.setLoadWithOverviewMode(true);
		mWebView.loadUrl(url);

		mWebView.setWebViewClient(new PayWebViewClient(this));
	}
}
