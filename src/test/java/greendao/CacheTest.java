/*
 * Tests that the database cache reads back what is written, through the application's shared
 * DaoSession. Park lots written twice under the same ids come back once each, per sort type.
 * Search history keeps each keyword once, checked by driving SearchPOIActivity's own search calls
 * and reading the rows through DaoManager.
 */
package greendao;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import dao.DaoManager;

import java.util.Arrays;
import java.util.List;

import net.galnelio.base.ParkingApplication;
import net.galnelio.main.SearchPOIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What a job caches is what it reads back, through the job's own calls. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {
	/**
	 * Taken from the running application, so the test uses the same session as the app code.
	 */
	private final DaoSession session = ParkingApplication.getInstance().daoSession;

	/**
	 * The sort type is set through setCategory and read back by the SortType filter below.
	 */
	private static <T extends ParkingModel> T lot(T lot, long id, String sortType) {
		lot.setId(id);
		lot.setCategory(sortType);
		lot.setName("lot " + id);
		return lot;
	}

	@Test
	public void parkListsAreReadBackBySortType() {
		// as the list callbacks store them (a reload stores the same ids again)
		for (int reload = 0; reload < 2; reload++) {
			// The second pass writes the same ids again, so the rows must be replaced: the
			// assertions expect 2 high and 1 low, not 4 and 2.
			session.getParkingHighModelDao().insertOrReplaceInTx(Arrays.asList(lot(new ParkingHighModel(), 1, "high"), lot(new ParkingHighModel(), 2, "high")));
			session.getParkInfoDao().insertOrReplaceInTx(Arrays.asList(lot(new ParkInfo(), 3, "low")));
		}
		// as ListMapActivity reads them
		List<ParkingHighModel> high = session.getParkingHighModelDao().queryBuilder().where(ParkingModelDao.Properties.SortType.eq("high")).list();
		List<ParkInfo> low = session.getParkInfoDao().queryBuilder().where(ParkingModelDao.Properties.SortType.eq("low")).list();
		assertEquals(2, high.size());
		assertEquals("lot 1", high.get(0).getName());
		assertEquals(1, low.size());
		assertEquals("lot 3", low.get(0).getName());
		// Nothing was stored as "nearest", so that query returns no rows.
		assertEquals(0, session.getNearbyParkInfoDao().queryBuilder().where(ParkingModelDao.Properties.SortType.eq("nearest")).list().size());
	}

	@Test
	public void searchHistoryIsNewestFirstAndKeptOncePerKeyword() {
		// as MainActivity opens the search
		SearchPOIActivity search = Robolectric.buildActivity(SearchPOIActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SearchPOIActivity.class).putExtra("search", true)).setup().get();
		search.searchKeyword("天河城");
		search.searchKeyword("珠江新城");
		// The repeated keyword adds no row and keeps its first id: ordered by id descending, 天河城
		// stays below 珠江新城.
		search.searchKeyword("天河城");
		// as SearchHistoryFragment lists it
		List<SearchHistoryModel> history = DaoManager.getSearchHistoryDao().queryBuilder().orderDesc(SearchHistoryModelDao.Properties.Id).list();
		assertEquals(2, history.size());
		assertEquals("珠江新城", history.get(0).getKeyword());
		assertEquals("天河城", history.get(1).getKeyword());
	}
}
