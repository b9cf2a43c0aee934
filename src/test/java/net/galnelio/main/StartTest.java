/*
 * Checks which screen start-up opens. A first run fills the sync parameter table, stores the sync
 * time and opens the three-page guide. The login screen opens once fopen is false, and the main
 * screen opens when launched with a saved account.
 */
package net.galnelio.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import dao.DaoManager;
import greendao.SyncParamsModel;
import greendao.SyncParamsModelDao;

import net.galnelio.AppRunner;
import net.galnelio.R;
import net.vincent.utils.LocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppRunner {
	private final LocationInfo prefs = new LocationInfo(RuntimeEnvironment.getApplication());

	@Test
	public void firstRunSyncsThenShowsTheGuide() {
		// fopen is not set here, so this is the first-run path; the sync results are read right
		// after launch returns.
		Activity guide = launch();
		assertEquals(GuideActivity.class, guide.getClass());
		SyncParamsModel wash = DaoManager.getSyncParamsDao().queryBuilder()
				.where(SyncParamsModelDao.Properties.Name.eq("洗车")).unique();
		assertEquals("https://example.com/category/carwash", wash.getLink());
		assertEquals("1765500000000", prefs.getString("syncTime"));
		// Three guide pages, and one indicator child per page in layout_indi.
		assertEquals(3, ((ViewPager) guide.findViewById(R.id.view_guide_pager)).getAdapter().getCount());
		assertEquals(3, ((ViewGroup) guide.findViewById(R.id.layout_indi)).getChildCount());

		// The login button only starts LoginActivity, so the intent it started is checked instead
		// of a running screen.
		guide.findViewById(R.id.imagebtn_guide_login).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void guideSeenOpensLogin() {
		prefs.put("fopen", false);
		assertEquals(LoginActivity.class, launch().getClass());
	}

	@Test
	public void savedAccountLogsInToTheMainScreen() {
		assertEquals(MainActivity.class, launchAs("13800000001", "123456").getClass());
	}
}
