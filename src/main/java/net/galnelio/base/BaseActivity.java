/*
 * Base for plain activities: it loads stored preferences, applies a saved language to the
 * resources, reads the stored screen width and sets the subclass's layout when its id is non-zero.
 */
package net.galnelio.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.Locale;

import net.vincent.utils.LocationInfo;

public abstract class BaseActivity extends Activity {
	
	protected LocationInfo prefs = null;
	public int screenWidth = 480;
	
	/**
	 * Return 0 to skip setContentView.
	 */
	public abstract int getLayoutId();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		prefs = new LocationInfo(this);
		
		// 将保存的语言版本设置到当前的activity
		String languageType = prefs.getString("language",
				new String[] { "" });
		// The check uses the value read before the store, so on first launch languageType stays ""
		// and the else branch below picks the device default; the stored default only affects
		// later launches.
		if ("".equals(languageType)) {
			String defaultLanguage = java.util.Locale.getDefault().toString();
			prefs.putString("language", defaultLanguage);
		}
		Configuration config = getResources().getConfiguration();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Matching is exact: "zh-CN" gives simplified Chinese, "ja" gives Japanese, and any other
		// string, e.g. "en_US", falls back to Locale.getDefault().
		if (languageType.equals("zh-CN")) {
			config.locale = Locale.SIMPLIFIED_CHINESE;
		} else if (languageType.equals("ja")) {
			config.locale = Locale.JAPANESE;
		} else {
			config.locale = Locale.getDefault();
		}
		getResources().updateConfiguration(config, dm);
		
		
		// 获取屏幕宽度
		screenWidth = prefs.getIntParam("screenW", 480);
		try{	
			// An exception from setContentView is printed and swallowed, leaving the activity
			// without a layout.
			if(getLayoutId() != 0)
			setContentView(getLayoutId());
		}catch(Exception e){
			e.printStackTrace();
		}	
	}
}
