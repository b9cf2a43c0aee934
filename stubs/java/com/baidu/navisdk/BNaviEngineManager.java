package com.baidu.navisdk;

/**
 * Stand-in for the Baidu navigation SDK's BNaviEngineManager: only its engine set-up listener.
 */
public final class BNaviEngineManager {

	public interface NaviEngineInitListener {
		void engineInitSuccess();

		void engineInitStart();

		void engineInitFail();
	}
}
