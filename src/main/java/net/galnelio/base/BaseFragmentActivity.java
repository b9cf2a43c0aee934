/*
 * Base for fragment activities. onCreate takes the DAOs from the shared ParkingApplication
 * session, opens preferences, applies the saved language and reads the screen width. It then sets
 * the subclass layout, binds views with ButterKnife and calls initViews, in that order. Helpers
 * read the stored session, uid and navigation target from the same preferences, so they are usable
 * only after onCreate.
 */
package net.galnelio.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.navisdk.BNaviPoint;

import greendao.ParkDetailImgModelDao;
import greendao.ParkDetailModelDao;
import greendao.WashDetailImgModelDao;
import greendao.WashDetailModelDao;
import greendao.WashDetailServiceModelDao;

import java.util.Locale;

import net.galnelio.R;
import net.vincent.utils.LocationInfo;
import net.vincent.utils.NetworkUtils;

public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener{
	
	/**
	 * Cast in onCreate, so the app's Application class must be ParkingApplication.
	 */
	public ParkingApplication app;
	public ParkDetailModelDao parkDetailDao;
	public ParkDetailImgModelDao parkDetailImgDao;
	public WashDetailModelDao washDetailDao;
	public WashDetailImgModelDao washDetailImgDao;
	public WashDetailServiceModelDao washDetailServiceDao;
	
	public LocationInfo prefs = null;
	public int screenWidth = 480;		
	public InputMethodManager inputMethodManager;	
	/**
	 * Fixed fallback latitude as a decimal string; the order fragments in this package copy it
	 * during setup.
	 */
	public static String getDefaultLatitude(){
		return "23.1270520000";
	}
	
	public static String getDefaultLongitude(){
		return "113.3312670000";
	}
	
	/**
	 * prefs is null before onCreate, so this must not be called earlier; the value is what API
	 * tasks send as the user session.
	 */
	public final String getSession(){
		return prefs.getString("session", new String[]{""});
	}
	
	public final String getUid(){
		return prefs.getString("uid", new String[]{""});
	}
	
	private TextView titleView;
	/**
	 * Looks up R.id.title on every call and does nothing if the current layout has no such view.
	 */
	public final void setTitleText(String title){
		try{
			titleView = (TextView)findViewById(R.id.title);
			if(titleView != null)
				titleView.setText(title);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Relies on ParkingApplication.onCreate having built daoSession, which Android runs before
		// any activity is created.
		app =(ParkingApplication)getApplication();
		parkDetailDao = app.daoSession.getParkDetailModelDao();
		parkDetailImgDao = app.daoSession.getParkDetailImgModelDao();
		washDetailDao = app.daoSession.getWashDetailModelDao();
		washDetailImgDao = app.daoSession.getWashDetailImgModelDao();
		washDetailServiceDao = app.daoSession.getWashDetailServiceModelDao();
		
		prefs = new LocationInfo(this);
		
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		// 将保存的语言版本设置到当前的activity
		String languageType = prefs.getString("language",new String[] { "" });
		// As in the plain base activity, the check uses the value read before the store, so the
		// first launch falls through to Locale.getDefault().
		if ("".equals(languageType)) {
			String defaultLanguage = java.util.Locale.getDefault().toString();
			prefs.putString("language", defaultLanguage);
		}
		Configuration config = getResources().getConfiguration();
		DisplayMetrics dm = getResources().getDisplayMetrics();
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
			// bind must follow setContentView so the views exist, and initViews follows bind so
			// subclasses can use bound fields; a layout id of 0 skips all three.
			if(getLayoutId() != 0){
				setContentView(getLayoutId());
				ButterKnife.bind(this);
				initViews();
			}
		}catch(Exception e){
			// Any failure in layout, binding or initViews shows an error toast and closes the
			// activity.
			e.printStackTrace();
			NetworkUtils.showToast(this, "抱歉，程序出错，请联系开发人员。");
			finish();
		}
		
	}
	
	public abstract int getLayoutId();
	public abstract void initViews();
		
	/**
	 * Builds a BD09_MC navigation target from the stored "longitude", "latitude" and "addr".
	 * Returns null when either coordinate is missing or not a number, because Double.valueOf("")
	 * throws NumberFormatException, which is caught here.
	 */
	public final BNaviPoint getNaviPoint(){
		BNaviPoint mTargetPoint = null;
		try{	
			String addr = prefs.getString("addr", new String[]{""});
			mTargetPoint = new BNaviPoint(Double.valueOf(prefs.getString("longitude", new String[]{""})), 
					Double.valueOf(prefs.getString("latitude", new String[]{""})), addr, BNaviPoint.CoordinateType.BD09_MC);
		}catch(Exception e){
			e.printStackTrace();
		}
		return mTargetPoint;
	}
	
}
