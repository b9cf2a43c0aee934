/*
 * Runs the main screen: four tab buttons switch a pager among home, parking, wash and personal
 * fragments, while the activity starts periodic location updates, the navigation engine and push
 * work. initViews also requests the business QR code, then either logs in with a saved account or
 * fetches user info and account data with the stored session. Network results come back through
 * callback objects that are given this activity. Members left package-visible, such as
 * dispatchAddress, relogin and markSessionExpired, can be reached from other classes in the
 * package. Back must be pressed twice within two seconds to exit, which stops push work and ends
 * the process.
 */
package net.galnelio.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.api.AccountInfoTask;
import net.galnelio.api.GenericPostTask;
import net.galnelio.api.LoginTask;
import net.galnelio.api.LogoutTask;
import net.galnelio.api.UserInfoTask;
import net.galnelio.api.VersionCheckTask;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.fragment.HomeFragment;
import net.galnelio.fragment.ParkingFragment;
import net.galnelio.fragment.PersonalFragment;
import net.galnelio.fragment.WashFragment;
import net.galnelio.push.MetaDataReader;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.obj.MyViewPager;

import org.apache.http.message.BasicNameValuePair;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener
{

	private RadioGroup radioGroup;
	private RadioButton homeRadio, parkingRadio, washRadio, personalRadio;
	private MyViewPager viewPager;
	private MainPagerAdapter pagerAdapter;
	/**
	 * Raw list holding the four page fragments; initViews fills it before the pager adapter is
	 * created with this activity.
	 */
	List fragments;

	private HomeFragment homeFragment = null;
	ParkingFragment parkingFragment = null;
	WashFragment washFragment = null;
	private PersonalFragment personalFragment = null;

	/**
	 * Time of the last back press that showed the exit toast; 0 means no press yet, so the first
	 * press always takes the toast branch.
	 */
	private long lastBackPressTime = 0;

	/**
	 * Replaced by each startLocation call and null until initViews runs, which is why onDestroy
	 * checks it before stopping.
	 */
	public LocationClient locationClient = null;
	/**
	 * Built in the constructor, so it already exists when startLocation registers it.
	 */
	public BDLocationListener locationListener;
	public String currentAddress = "";

	private boolean needRelocate = false;

	/**
	 * Set by markSessionExpired; the constructor resets it to false.
	 */
	boolean sessionExpired = false;
	/**
	 * Created with this activity at field initialization and handed to the navigation engine's
	 * init in initViews.
	 */
	private BNaviEngineManager.NaviEngineInitListener naviInitListener = new NaviInitListener(this);
	/**
	 * showUpgradeDialog dismisses a showing instance before replacing it, so at most one upgrade
	 * dialog is on screen.
	 */
	Dialog upgradeDialog = null;
	String upgradeUrl = "";
	/**
	 * Same rule as upgradeDialog, applied by onNewIntent.
	 */
	Dialog pushDialog = null;

	public MainActivity() {
		locationListener  = new MainLocationListener(this);
		sessionExpired = false;
	}

	//把地址传给当前可见的停车或洗车页面
	void dispatchAddress(String address) {
		// A fragment whose view does not exist yet (getView null) or is not VISIBLE is skipped, so
		// both, one or neither may receive the address.
		if (parkingFragment != null && parkingFragment.getView() != null
				&& parkingFragment.getView().getVisibility() == View.VISIBLE) {
			parkingFragment.setLocationText(address);
		}
		if (washFragment != null && washFragment.getView() != null
				&& washFragment.getView().getVisibility() == View.VISIBLE) {
			washFragment.setLocation(address);
		}
	}

	//清除登录信息并回到登录界面
	void relogin() {
		// Empties the three stored keys before opening the login screen; finish removes this
		// activity so back from login does not return here.
		prefs.put("session", "");
		prefs.put("uid", "");
		prefs.put("acount", "");
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	/**
	 * Always sets the flag and always returns true.
	 */
	boolean markSessionExpired() {
		sessionExpired = true;
		return true;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.parking_main;
	}

	@Override
	public final void initViews()
	{
		radioGroup = (RadioGroup) findViewById(R.id.tabs_rg);
		homeRadio = (RadioButton) findViewById(R.id.radio_button0);
		homeRadio.setOnClickListener(this);
		parkingRadio = (RadioButton) findViewById(R.id.radio_button1);
		parkingRadio.setOnClickListener(this);
		washRadio = (RadioButton) findViewById(R.id.radio_button2);
		washRadio.setOnClickListener(this);
		personalRadio = (RadioButton) findViewById(R.id.radio_button3);
		personalRadio.setOnClickListener(this);
		viewPager = (MyViewPager) findViewById(R.id.vPager);
		// With paging turned off, the setCurrentItem calls in onClick are what move between pages.
		viewPager.setPagingEnabled(false);
		// Keeps one page on each side of the current one alive, so a neighbouring fragment may
		// keep its view while not shown.
		viewPager.setOffscreenPageLimit(1);

		homeFragment = new HomeFragment();
		parkingFragment = new ParkingFragment();
		washFragment = new WashFragment();
		personalFragment = new PersonalFragment();
		if (fragments == null)
			fragments = new ArrayList();
		// Fragments are added in the same order as the page indexes 0 to 3 that onClick selects
		// for the four tab buttons.
		fragments.add(homeFragment);
		fragments.add(parkingFragment);
		fragments.add(washFragment);
		fragments.add(personalFragment);

		pagerAdapter = new MainPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0, false);

		startLocation();

		// Posts with an empty parameter list; the response goes to QrCodeCallback.
		List<BasicNameValuePair> params = new ArrayList<>();
		//获取业务二维码信息
		GenericPostTask qrCodeTask = new GenericPostTask(this, getSession(),
				"/api/my/profile/qrCode", params, false,new QrCodeCallback(this));
		qrCodeTask.executeCompat("GetBusinessQRCode");

		//有保存的账号时自动登录
		String account = prefs.getString("saccount", new String[]{""});
		// Logs in with the stored account and password only when an account is saved and
		// loginfirst is false; with saccount empty, for example, the else branch fetches user info
		// and account using the session already stored.
		boolean loginFirst = prefs.getBoolean("loginfirst", new Boolean[]{Boolean.valueOf(false)});
		if (!account.equals("") && !loginFirst) {
			String password = prefs.getString("acountpwd", new String[]{""});
			prefs.put("loginfirst", Boolean.valueOf(false));
			LoginTask loginTask = new LoginTask(this, account, password, false, new LoginCallback(this));
			loginTask.executeCompat("Login");
		} else {
			fetchUserInfo();
			fetchUserAccount();
		}

		// The engine gets the external storage root when storage is mounted, otherwise an empty
		// string; results arrive at naviInitListener and NaviCallback.
		BaiduNaviManager.getInstance().initEngine(this,
				Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)
						? Environment.getExternalStorageDirectory().toString() : "",
				naviInitListener,
				new NaviCallback(this));

		PushSettings.enableDebugMode(this, true);
		// Push work starts with the api_key value read from the app's meta-data.
		PushManager.startWork(getApplicationContext(),
				0,
				MetaDataReader.getMetaData(MainActivity.this, "api_key"));

	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		String type = intent.getStringExtra("type");
		String orderCode = intent.getStringExtra("orderCode");
		// Only type "3" is acted on, by showing a dialog whose OK button goes to
		// DialogOpenOrderListener.
		if (type != null)
		{
			if (type.equals("3"))
			{
				// A dialog still showing from an earlier intent is dismissed first, so a new push
				// never stacks a second dialog.
				if (pushDialog != null && pushDialog.isShowing()) {
					pushDialog.dismiss();
					pushDialog = null;
				}
				pushDialog = new AlertDialog.Builder(this).create();
				pushDialog.show();
				// setContentView comes after show() so the custom layout replaces the
				// AlertDialog's built-in one; the button lookup below depends on it.
				pushDialog.setContentView(R.layout.dialog_push_post);
				pushDialog.setCanceledOnTouchOutside(false);
				DialogKeyListener keyListener = new DialogKeyListener(this);
				pushDialog.setOnKeyListener(keyListener);
				Window window = pushDialog.getWindow();
				WindowManager.LayoutParams lParam = window.getAttributes();
				// Two thirds of the screen width in integer arithmetic, e.g. 1080 gives 720 and
				// 1000 gives 666.
				lParam.width = screenWidth * 2 / 3;
				pushDialog.getWindow().setAttributes(lParam);
				Button buttonConfirm = (Button) pushDialog.findViewById(R.id.buttonOk);
				DialogOpenOrderListener orderListener = new DialogOpenOrderListener(this);
				buttonConfirm.setOnClickListener(orderListener);
			}
			else if (type.equals("1"))
			{

			}
			else if (type.equals("2"))
			{

			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDown = true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at 10000 ms shows the toast and records 10000; a press at 11500 is
			// 1500 ms later, not over 2000, so the app exits; a press at 13000 instead would be
			// 3000 ms later and only show the toast again.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				NetworkUtils.showToast(this, "请再次点击退出。");
				lastBackPressTime = System.currentTimeMillis();
			}else{
				PushManager.stopWork(getApplicationContext());
				finish();
				// finish is followed by System.exit, which ends the whole process rather than only
				// this activity.
				System.exit(0);
			}
		}
		else
			isKeyDown = super.onKeyDown(keyCode, event);

		return isKeyDown;
	}

	@Override
	public void onClick(View view)
	{
		// Tab buttons map to pages 0 to 3; passing false switches without a scroll animation.
		switch (view.getId())
		{
			case R.id.radio_button0:
				viewPager.setCurrentItem(0, false);
				break;
			case R.id.radio_button1:
				viewPager.setCurrentItem(1, false);
				break;
			case R.id.radio_button2:
				viewPager.setCurrentItem(2, false);
				break;
			case R.id.radio_button3:
				viewPager.setCurrentItem(3, false);
				break;
		}
	}

	
	private void startLocation() {
		// Each call makes a new client registered with the same locationListener, asking for high
		// accuracy, bd09ll coordinates, a fix every 5000 ms, and address and device direction with
		// each result.
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(
				LocationClientOption.LocationMode.Hight_Accuracy);

		option.setCoorType("bd09ll");
		option.setScanSpan(5000);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
		locationClient.start();	
	}
	public final void restartLocation()
	{
		// Does nothing unless the client is running; the old client is stopped before
		// startLocation overwrites the field, and needRelocate is set afterwards.
		if (locationClient.isStarted()) {
			locationClient.stop();
			startLocation();
			needRelocate = true;
		}
	}

	@Override 
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so push work is resumed whenever it reports disabled.
		if (!PushManager.isPushEnabled(getApplicationContext())){
			PushManager.resumeWork(getApplicationContext());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null)
			locationClient.stop();
	}

	public final void logout()
	{
		// Push work is stopped before the logout request is sent; LogoutCallback handles the
		// reply.
		PushManager.stopWork(getApplicationContext());
		LogoutTask logoutTask = new LogoutTask(this, new LogoutCallback(this));
		logoutTask.executeCompat("LoginOut");
	}

	public final void fetchUserInfo()
	{
		// Uses the stored uid and session; UserInfoCallback receives the result.
		UserInfoTask userInfoTask = new UserInfoTask(this, getUid(), getSession(), new UserInfoCallback(this));
		userInfoTask.executeCompat("GetUserInfo");
	}

	public final void fetchUserAccount()
	{
		AccountInfoTask accountInfoTask = new AccountInfoTask(this, getSession(), new UserAccountCallback(this));
		accountInfoTask.executeCompat("GetUserAccountInfo");
	}

	public final void checkVersion()
	{
		// Sends the installed version name with the session; VersionCallback handles the reply.
		VersionCheckTask checkTask = new VersionCheckTask(this, getSession(),
				NetworkUtils.getVersionName(this), new VersionCallback(this));
		checkTask.executeCompat("GetVersion");
	}

	public final void showUpgradeDialog()
	{
		// Same single-instance rule and two-thirds width as the push dialog, but a tap outside may
		// cancel this one.
		if (upgradeDialog != null && upgradeDialog.isShowing()) {
			upgradeDialog.dismiss();
			upgradeDialog = null;
		}
		upgradeDialog = new AlertDialog.Builder(this).create();
		upgradeDialog.show();
		upgradeDialog.setContentView(R.layout.dialog_upgrade);
		upgradeDialog.setCanceledOnTouchOutside(true);
		Window window = upgradeDialog.getWindow();
		WindowManager.LayoutParams lParam = window.getAttributes();
		lParam.width = screenWidth * 2 / 3;
		upgradeDialog.getWindow().setAttributes(lParam);
		TextView textTips = (TextView) upgradeDialog.findViewById(R.id.textHint);
		textTips.setText("检测到新版本，是否升级？");
		Button buttonConfirm = (Button) upgradeDialog.findViewById(R.id.buttonConfirm);
		buttonConfirm.setOnClickListener(new UpgradeConfirmListener(this));
		Button buttonCancel = (Button) upgradeDialog.findViewById(R.id.buttonCancel);
		// The cancel button is made visible explicitly; each button gets its own listener holding
		// this activity.
		buttonCancel.setVisibility(View.VISIBLE);
		buttonCancel.setOnClickListener(new UpgradeCancelListener(this));
	}

	public final void openSearchPoi() {
		Intent intentSearch = new Intent(this, SearchPOIActivity.class);
		intentSearch.putExtra("search", true);
		startActivity(intentSearch);
	}

	public final void launchNavigation(double latitude, double longitude, String name) {
		// The point is built longitude first, the reverse of this method's parameter order; the
		// start point comes from getNaviPoint.
		BNaviPoint endNode = new BNaviPoint(longitude, latitude, name,
				BNaviPoint.CoordinateType.BD09_MC);
		BaiduNaviManager.getInstance().launchNavigator(this,
				getNaviPoint(), endNode, 2,
				true,
				1,
				new LaunchNavigationCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
