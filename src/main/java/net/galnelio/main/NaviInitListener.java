package net.galnelio.main;

import com.baidu.navisdk.BNaviEngineManager;

/**
 * Navigation engine set-up; the app waits for nothing from it.
 */
final class NaviInitListener implements BNaviEngineManager.NaviEngineInitListener {
	final MainActivity activity;

	NaviInitListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * All three callbacks are empty, so success and failure lead to the same state.
	 */
	@Override
	public final void engineInitSuccess() {
	}

	@Override
	public final void engineInitStart() {
	}

	@Override
	public final void engineInitFail() {
	}
}
