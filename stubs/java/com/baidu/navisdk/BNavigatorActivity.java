package com.baidu.navisdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Baidu navigation SDK's navigator screen: shows the route it was started with
 * (the extras BaiduNaviManager.launchNavigator hands on), from start to end; there is no guidance.
 */
public class BNavigatorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView route = new TextView(this);
		route.setText(getIntent().getStringExtra("start_name") + " → " + getIntent().getStringExtra("end_name"));
		setContentView(route);
	}
}
