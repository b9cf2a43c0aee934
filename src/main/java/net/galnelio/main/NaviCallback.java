package net.galnelio.main;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

/**
 * Result of the navigation key check; nothing depends on it.
 */
final class NaviCallback implements LBSAuthManagerListener {
	final MainActivity activity;

	NaviCallback(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Left empty, so the result is ignored whether the check passes or fails.
	 */
	@Override
	public final void onAuthResult(int status, String message) {
	}
}
