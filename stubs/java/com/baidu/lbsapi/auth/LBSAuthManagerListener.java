package com.baidu.lbsapi.auth;

/**
 * Stand-in for the Baidu SDKs' key check listener (given to BaiduNaviManager.initEngine).
 */
public interface LBSAuthManagerListener {
	void onAuthResult(int status, String message);
}
