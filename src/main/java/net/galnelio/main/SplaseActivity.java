/*
 * Shows the launch screen, saves the screen size and, when online, starts a parameter sync;
 * offline it moves straight on through jumpNext. jumpNext picks the next screen from two saved
 * values: the guide on first open, then the main screen when an account is saved, otherwise login.
 * It finishes this activity on every path. When online, the next step depends on
 * SyncParamsCallback, which is given this activity.
 */
package net.galnelio.main;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;

import com.stats.agent.PageStatistics;

import dao.DaoManager;

import greendao.AdvertModelDao;
import greendao.SyncParamsModelDao;

import net.galnelio.R;
import net.galnelio.api.SyncParamsTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.NetworkUtils;

/**
 * 加载画面 / Splash screen
 */
public class SplaseActivity extends BaseFragmentActivity {

    SyncParamsModelDao syncParamsDao;
    AdvertModelDao advertDao;
    private String syncTime = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splase;
    }

    @Override
    public final void initViews() {

        syncParamsDao = DaoManager.getSyncParamsDao();
        advertDao = DaoManager.getAdvertDao();

        syncTime = prefs.getString("syncTime", new String[]{"0"});

        // 获取屏幕分辨率。获取手机宽高。
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // Pixel size is saved under "screenH" and "screenW", so a 1080 by 1920 display stores
        // screenW 1080 and screenH 1920.
        if (prefs != null) {
            prefs.put("screenH", height);
            prefs.put("screenW", width);
        }

        // With no network the sync is skipped entirely and navigation happens at once.
        if (NetworkUtils.isNetworkAvailable(this)) {
            SyncParamsTask task = new SyncParamsTask(this, "0", new SyncParamsCallback(SplaseActivity.this));
            task.executeCompat("GetSyncParamsList");
        } else {
            jumpNext();
        }
    }

    final void jumpNext() {
        Intent intent = new Intent();
        // 判断: 是否已经启动过
        boolean openFirst = prefs.getBoolean("fopen", new Boolean[]{true});
        // "fopen" is read with a true default, so a device with nothing saved goes to the guide.
        if (openFirst) {
            // 引导界面
            intent.setClass(SplaseActivity.this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            // 判断: 是否已经登录
            String uname = prefs.getString("acount", new String[]{""});
            // Any non-empty saved "acount" counts as logged in; no session is checked here.
            if (!"".equals(uname)) {
                intent.setClass(SplaseActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                intent.setClass(SplaseActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Statistics use the page name "SplashActivity", spelled differently from the class name,
        // and onPause uses the same name so the two calls pair.
        PageStatistics.onPageStart("SplashActivity");
        PageStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("SplashActivity");
        PageStatistics.onPause(this);
    }
}
