/*
 * Same jump as the parking-detail navigation listener, but launched from MyParkingBookingActivity:
 * the navigation manager's bundle becomes the extras of an Intent for BNavigatorActivity, which is
 * started from that screen.
 */
package net.galnelio.main;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.BNavigatorActivity;
import com.baidu.navisdk.BaiduNaviManager;

/**
 * Opens the navigator with the planned route.
 */
final class ParkingNavigationCallback implements BaiduNaviManager.OnStartNavigationListener {
	final MyParkingBookingActivity activity;

	ParkingNavigationCallback(MyParkingBookingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onJumpToNavigator(Bundle configParams) {
		Intent intent = new Intent(activity, BNavigatorActivity.class);
		intent.putExtras(configParams);
		activity.startActivity(intent);
	}

	@Override
	public final void onJumpToDownloader() {

	}
}
