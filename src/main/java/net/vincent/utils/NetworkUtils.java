/*
 * Static helpers shared by the screens: a connectivity check, short toasts including the fixed
 * network-error text, a remark label and a score format, dialing, launching Baidu navigation and
 * reading the version name. Each takes the context it needs, and none keeps state between calls.
 */
package net.vincent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BNavigatorActivity;
import com.baidu.navisdk.BaiduNaviManager;

/**
 * Network check, toasts, dialing, navigation and small text helpers.
 */
public final class NetworkUtils {

	private NetworkUtils() {
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when there is no network; a network that exists but is not
		// connected also gives false.
		return info != null && info.isConnected();
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showNetworkError(Context context) {
		showToast(context, "您的网络好像无法链接");
	}

	/** Label of a merchant order's remark code; "4" (commented) opens its comments. */
	public static String getStatusText(String code) {
		// Any code other than "4", null included, reads as completed; calling equals on the
		// literal keeps null from throwing.
		return "4".equals(code) ? "查看评价" : "已完成";
	}

	public static String formatScore(float score) {
		// One decimal in the default locale, e.g. 4.25f gives "4.3"; some locales write a comma
		// instead of a point.
		return String.format("%.1f", score);
	}

	public static void callPhone(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		// NEW_TASK lets a non-activity context start the call; ACTION_CALL dials at once and needs
		// the CALL_PHONE permission.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Routes from start to the given point and opens the navigator from context. */
	public static void startNavigation(Activity activity, final Context context, BNaviPoint start,
			double latitude, double longitude, String address) {
		// The end point is built with longitude first and latitude second, the reverse of this
		// method's parameters, in BD09_MC coordinates.
		BNaviPoint end = new BNaviPoint(longitude, latitude, address, BNaviPoint.CoordinateType.BD09_MC);
		BaiduNaviManager.getInstance().launchNavigator(activity, start, end, 2, true, 1,
				new BaiduNaviManager.OnStartNavigationListener() {
					@Override
					public void onJumpToNavigator(Bundle configParams) {
						// Routing is launched from activity, but the navigator screen is started
						// from context with the SDK's config bundle; the downloader callback does
						// nothing.
						Intent intent = new Intent(context, BNavigatorActivity.class);
						intent.putExtras(configParams);
						context.startActivity(intent);
					}

					@Override
					public void onJumpToDownloader() {
					}
				});
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty string, not null, when the package cannot be found.
			return "";
		}
	}
}
