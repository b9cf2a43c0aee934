package net.galnelio.main;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;

/**
 * Shows the page at the "link" extra under the "title" extra.
 */
public class WebViewActivity extends BaseFragmentActivity {

	@Override
	public int getLayoutId() {
		return R.layout.activity_web_view;
	}

	@Override
	public void initViews() {
		findViewById(R.id.layout_back).setOnClickListener(this);
		setTitleText(getIntent().getStringExtra("title"));
		WebView webView = (WebView) findViewById(R.id.web_view_page);
		// Without this, scripts on the loaded page do not run. The setting applies to every page
		// shown here, including followed links.
		webView.getSettings().setJavaScriptEnabled(true);
		// keeps the page's own links inside this screen
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("link"));
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.layout_back) {
			finish();
		}
	}
}
