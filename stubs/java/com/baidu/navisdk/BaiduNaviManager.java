package com.baidu.navisdk;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

/**
 * Stand-in for the Baidu navigation SDK's BaiduNaviManager: the engine starts at once and the key
 * check passes; a launch hands the route's end points to the listener's onJumpToNavigator.
 */
public final class BaiduNaviManager {

	public interface OnStartNavigationListener {
		void onJumpToNavigator(Bundle configParams);

		void onJumpToDownloader();
	}

	private static final BaiduNaviManager instance = new BaiduNaviManager();

	public static BaiduNaviManager getInstance() {
		return instance;
	}

	public void initEngine(Activity activity, String sdcardRoot,
			BNaviEngineManager.NaviEngineInitListener initListener, LBSAuthManagerListener authListener) {
		initListener.engineInitStart();
		initListener.engineInitSuccess();
		authListener.onAuthResult(0, "");
	}

	public void launchNavigator(Activity activity, BNaviPoint start, BNaviPoint end, int mode,
			boolean realGps, int strategy, OnStartNavigationListener listener) {
		Bundle params = new Bundle();
		params.putDouble("start_x", start.getLongitude());
		params.putDouble("start_y", start.getLatitude());
		params.putString("start_name", start.getName());
		params.putDouble("end_x", end.getLongitude());
		params.putDouble("end_y", end.getLatitude());
		params.putString("end_name", end.getName());
		listener.onJumpToNavigator(params);
	}
}
