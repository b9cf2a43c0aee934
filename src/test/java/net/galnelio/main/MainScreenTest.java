/*
 * Tests MainActivity and the screens it reaches. Most tests log in through main(); the
 * stored-login tests instead seed preferences and call launch(). Preferences go through one
 * LocationInfo over the application, which is the store the app itself writes, so tests both seed
 * values and read back keys such as session, acount and latitude. Location results and version
 * checks are steered from outside: the galnelio.location system property supplies
 * latitude,longitude,address, and the installed versionName is rewritten through the shadow
 * package manager. Every test that sets a system property or a security manager clears it in a
 * finally block.
 */
package net.galnelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.galnelio.base.ParkingApplication;
import greendao.UserAccountModel;

import java.security.Permission;

import net.galnelio.AppRunner;
import net.galnelio.R;
import net.vincent.utils.LocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppRunner {
	/**
	 * Cleared keys read back as "" through this object, which the log-out and stored-login tests
	 * check.
	 */
	private final LocationInfo prefs = new LocationInfo(RuntimeEnvironment.getApplication());

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Logs in, then waits until the account row from the server is saved in the greenDAO store,
	 * because profile and balance checks read that row.
	 */
	private MainActivity main() {
		MainActivity main = (MainActivity) launchAs("13800000001", "123456");
		waitFor(() -> ParkingApplication.getInstance().daoSession.getUserAccountModelDao().loadAll().size() > 0);
		return main;
	}

	@Test
	public void tabsShowProfileAndBalanceFromTheServer() {
		MainActivity main = main();
		ViewPager pager = (ViewPager) main.findViewById(R.id.vPager);
		int[] tabs = {R.id.radio_button0, R.id.radio_button1, R.id.radio_button2, R.id.radio_button3};
		// Radio button i must select pager page i, so the array order is the pager's page order.
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			assertEquals(i, pager.getCurrentItem());
		}
		UserAccountModel account = (UserAccountModel) ParkingApplication.getInstance().daoSession.getUserAccountModelDao().loadAll().get(0);
		// The balance is not fixed by this test, so only its shape is checked: digits, a dot and
		// exactly two decimals, e.g. 100.00.
		assertTrue(account.getBalance().matches("\\d+\\.\\d\\d"));
		assertEquals("张三", text(main, R.id.person_name));
		assertEquals("13800000001", text(main, R.id.person_phone));
		// The shown balance is the stored value after a "¥ " prefix.
		assertEquals("¥ " + account.getBalance(), text(main, R.id.balance_text));
	}

	@Test
	@SuppressWarnings("removal")
	public void backTwiceLeaves() {
		MainActivity main = main();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first press only warns and keeps the activity alive.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("请再次点击退出。", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// the second press ends the process: System.exit is refused here so the test JVM stays
		System.setSecurityManager(new SecurityManager() {
			// An empty checkPermission grants every other permission, including the one that
			// setSecurityManager(null) needs in the finally block.
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				// Putting the status in the message lets the catch confirm that the app asked for
				// exit status 0.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			// Reaching this line means the second press never called System.exit.
			fail("no exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// Code after the refused System.exit could not run, so the activity must have been
		// finished before the exit call.
		assertTrue(main.isFinishing());
	}

	@Test
	public void logOutFromTheMeTabReturnsToLogIn() {
		MainActivity main = main();
		// The session is saved before logging out so the server can be asked about it afterwards.
		String session = prefs.getString("session");
		main.findViewById(R.id.radio_button3).performClick();
		main.findViewById(R.id.logout_button).performClick();
		// Log-out asks for confirmation; the yes button of the latest dialog carries it out.
		ShadowDialog.getLatestDialog().findViewById(R.id.yes_dialog_button).performClick();
		assertEquals(LoginActivity.class, next(5000).getClass());
		assertTrue(main.isFinishing());
		// Log-out empties all three keys.
		assertEquals("", prefs.getString("session"));
		assertEquals("", prefs.getString("uid"));
		assertEquals("", prefs.getString("acount"));
		// the server ended that session too
		assertEquals("5000104", post("/api/user/info", session).optString("status"));
	}

	@Test
	public void anExpiredSessionReturnsToLogIn() {
		// With these keys seeded, launch() tries the stored session "expired". Its rejection sends
		// the app to LoginActivity with the expiry toast and clears acount.
		prefs.put("fopen", false);
		prefs.put("acount", "13800000001");
		prefs.put("loginfirst", true);
		prefs.put("session", "expired");
		assertEquals(LoginActivity.class, launch().getClass());
		assertEquals("您的登录信息已经过期，请重新登录。", ShadowToast.getTextOfLatestToast());
		assertEquals("", prefs.getString("acount"));
	}

	@Test
	public void aRefusedSavedPasswordReturnsToLogIn() {
		// No session is seeded here. The saved account and the password "changed" are sent
		// instead, and their refusal clears acount in the same way as an expired session.
		prefs.put("fopen", false);
		prefs.put("acount", "13800000001");
		prefs.put("saccount", "13800000001");
		prefs.put("acountpwd", "changed");
		assertEquals(LoginActivity.class, launch().getClass());
		assertEquals("", prefs.getString("acount"));
	}

	/**
	 * Resets the toast first so the wait cannot be met by an older toast, then taps setting_button
	 * on the Me tab. It returns once either upgradeDialog exists or a toast appears.
	 */
	private void checkVersion(MainActivity main) {
		ShadowToast.reset();
		main.findViewById(R.id.radio_button3).performClick();
		main.findViewById(R.id.setting_button).performClick();
		waitFor(() -> main.upgradeDialog != null || ShadowToast.getLatestToast() != null);
	}

	@Test
	public void aNewerVersionBringsTheUpgradeDialog() {
		MainActivity main = main();
		checkVersion(main);
		assertEquals("检测到新版本，是否升级？", ((TextView) main.upgradeDialog.findViewById(R.id.textHint)).getText().toString());
		main.upgradeDialog.findViewById(R.id.buttonCancel).performClick();
		// Cancel only dismisses the dialog, so the check is repeated to reach the confirm button.
		assertFalse(main.upgradeDialog.isShowing());
		checkVersion(main);
		main.upgradeDialog.findViewById(R.id.buttonConfirm).performClick();
		assertFalse(main.upgradeDialog.isShowing());
		// Confirming hands the download to a VIEW intent instead of downloading inside the app.
		Intent download = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("https://example.com/app/galnelio-1.2.0.apk", download.getDataString());
	}

	@Test
	public void theSameOrANumericallyLaterVersionBringsNone() throws Exception {
		MainActivity main = main();
		// "1.2" is the same as the offered version. "1.10" is later when compared part by part (10
		// > 2), even though as text it sorts before "1.2". Neither may bring the dialog.
		for (String version : new String[] {"1.2", "1.10"}) {
			// Rewrites the installed versionName through the shadow package manager, so the app
			// reads the new value on the next check.
			shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = version;
			checkVersion(main);
			// main() builds a fresh activity for each test, so a null upgradeDialog here means no
			// dialog was ever made.
			assertNull(main.upgradeDialog);
			assertEquals("当前已是最新版本。", ShadowToast.getTextOfLatestToast());
		}
	}

	/**
	 * Takes the activity that next(2000) returns and fails unless it has the expected type.
	 */
	private static Activity opened(Activity from, Class<? extends Activity> type) {
		Activity screen = next(2000);
		assertEquals(type, screen.getClass());
		return screen;
	}

	@Test
	public void homeBannersCategoriesAndShortcutsOpenTheirPages() {
		MainActivity main = main();
		// Child 0 of the banner layout is its ViewPager, which holds two banners.
		ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.bannerLayout)).getChildAt(0);
		assertEquals(2, banners.getAdapter().getCount());
		// The first banner has no page address, so it only toasts; the second opens
		// WebViewActivity with its title and address.
		banners.getChildAt(0).performClick();
		assertEquals("该广告还未设置观看地址", ShadowToast.getTextOfLatestToast());
		banners.getChildAt(1).performClick();
		Activity web = opened(main, WebViewActivity.class);
		assertEquals("广告", text(web, R.id.title));
		assertEquals("https://example.com/ad/wash", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view_page)).getLastLoadedUrl());

		AdapterView<?> cover = (AdapterView<?>) main.findViewById(R.id.cover_flow);
		// performItemClick is given a null view because only the position matters: 0 opens the
		// wash web page and 1 only toasts.
		cover.performItemClick(null, 0, 0);
		assertEquals("洗车", text(opened(main, WebViewActivity.class), R.id.title));
		cover.performItemClick(null, 1, 1);
		assertEquals("该功能正在建设中，敬请期待。", ShadowToast.getTextOfLatestToast());

		main.findViewById(R.id.gotoMore).performClick();
		PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		RecyclerView grid = (RecyclerView) more.getContentView().findViewById(R.id.popup_recycler);
		// The popup's content is not laid out on its own, so measure and layout give the
		// RecyclerView a size and create its holders. Without them,
		// findViewHolderForAdapterPosition returns null.
		grid.measure(0, 0);
		grid.layout(0, 0, 480, 800);
		grid.findViewHolderForAdapterPosition(2).itemView.performClick();
		assertEquals("汽车装饰", text(opened(main, WebViewActivity.class), R.id.title));
		// Choosing an entry also dismisses the popup.
		assertFalse(more.isShowing());

		main.findViewById(R.id.gotoParking).performClick();
		opened(main, MyParkingBookingActivity.class);
		main.findViewById(R.id.gotoWash).performClick();
		opened(main, MyWashBookingActivity.class);
	}

	@Test
	public void theLocationFixReachesPrefsAndTheParkingAndWashTabs() {
		String address = "广东省广州市天河区体育西路55号";
		// The location comes as latitude,longitude,address. The app stores the latitude as
		// "23.129", dropping the trailing zero of 23.1290.
		System.setProperty("galnelio.location", "23.1290,113.3301," + address);
		try {
			MainActivity main = main();
			waitFor(() -> address.equals(prefs.getString("addr")));
			assertEquals("23.129", prefs.getString("latitude"));
			assertEquals("113.3301", prefs.getString("longitude"));
			main.findViewById(R.id.radio_button1).performClick();
			assertEquals(address, text(main, R.id.parking_location_text));
			main.findViewById(R.id.radio_button2).performClick();
			// The wash tab's location view exists only after that tab's page is created, hence the
			// wait.
			waitFor(() -> main.findViewById(R.id.location_text) != null);
			assertEquals(address, text(main, R.id.location_text));
		} finally {
			System.clearProperty("galnelio.location");
		}
	}

	@Test
	public void aFailedFixShowsAHintWhichLocatesAgainOnEachTab() {
		int[][] tabs = {{R.id.radio_button1, R.id.parking_location_text}, {R.id.radio_button2, R.id.location_text}};
		try {
			MainActivity main = main();
			for (int[] tab : tabs) {
				// The property is set before each tab so that the restart below fails again, even
				// after the previous tab's successful refresh.
				System.setProperty("galnelio.location", "23.1290,113.3301,"); // no address: the lookup failed
				main.findViewById(tab[0]).performClick();
				waitFor(() -> main.findViewById(tab[1]) != null);
				TextView location = main.findViewById(tab[1]);
				// restartLocation reads the property again; an empty address makes the tab show
				// the hint text.
				main.restartLocation();
				waitFor(() -> "获取位置失败，请点击刷新".equals(location.getText().toString()));
				System.setProperty("galnelio.location", "23.1290,113.3301,体育西路55号");
				// Tapping the hint locates again and shows the new address. It must not open any
				// screen.
				location.performClick();
				waitFor(() -> "体育西路55号".equals(location.getText().toString()));
				assertNull(shadowOf(main).getNextStartedActivity());
			}
		} finally {
			System.clearProperty("galnelio.location");
		}
	}

	@Test
	public void aType3PushShowsItsDialogWhichOpensMyWashBookings() {
		MainActivity main = main();
		// Only a type 3 push brings the dialog; type 1 leaves pushDialog null.
		main.onNewIntent(new Intent(main, MainActivity.class).putExtra("type", "1").putExtra("orderCode", "W1"));
		assertNull(main.pushDialog);
		main.onNewIntent(new Intent(main, MainActivity.class).putExtra("type", "3").putExtra("orderCode", "W1"));
		// A back key does not close this dialog; only buttonOk does.
		main.pushDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.pushDialog.isShowing());
		main.pushDialog.findViewById(R.id.buttonOk).performClick();
		assertFalse(main.pushDialog.isShowing());
		opened(main, MyWashBookingActivity.class);
	}

	@Test
	public void infoPagesShowTheirLayouts() {
		MainActivity main = main();
		main.findViewById(R.id.radio_button3).performClick();
		main.findViewById(R.id.version_button).performClick();
		assertTrue(texts(opened(main, AboutActivity.class).getWindow().getDecorView()).contains("关于\nGalnelio 1.0"));
		// nothing in the app starts these: each is only checked to show its layout
		Object[][] pages = {{HelpCenterActivity.class, "帮助中心"}, {AccidentTreatmentActivity.class, "事故处理"},
				{CarClubActivity.class, "车友会"}, {CarStoreActivity.class, "汽车商城"}, {DrivingSchoolActivity.class, "驾校一点通"},
				{DrivingSkillsActivity.class, "驾驶技巧"}, {IllegalQueryActivity.class, "违章查询"},
				{EmergencyPhoneActivity.class, "紧急电话"}, {RepeatLoginActivity.class, "您的账号已在其他设备登录"}};
		for (Object[] page : pages) {
			// Each page is built directly and must show its text somewhere in its view tree. That
			// text also serves as the assertion's failure message.
			Activity screen = Robolectric.buildActivity(((Class<?>) page[0]).asSubclass(Activity.class)).setup().get();
			assertTrue(page[1].toString(), texts(screen.getWindow().getDecorView()).contains(page[1].toString()));
		}
	}
}
