/*
 * Checks the Parking tab of the main screen under Robolectric: its three lot lists, the map view
 * of each list and the place search. Tests log in with a seeded account and select the tab with
 * tab. They load each list through list, then tap rows, map cards and search controls, and check
 * the screens and intents these start. Several Baidu map internals have no public getters, so
 * field reads private fields by reflection. One test points the galnelio.api system property at an
 * unreachable address and always puts it back in a finally block.
 */
package net.galnelio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.core.PoiInfo;

import java.lang.reflect.Field;
import java.util.List;

import net.galnelio.AppRunner;
import net.galnelio.R;
import net.galnelio.main.ListMapActivity;
import net.galnelio.main.ParkingDetailActivity;
import net.galnelio.main.SearchPOIActivity;
import net.galnelio.main.SelectCityActivity;
import net.galnelio.model.PoiExtra;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8, 9 and 10: the Parking tab's three lists, the lots on the map, place search. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTabTest extends AppRunner {
	/**
	 * Expected lot names in each list's order, indexed like TABS: recommended, lowest price,
	 * nearest.
	 */
	static final String[] ORDERS = {"珠江新城停车场,天河城停车场,体育中心地下停车场", "体育中心地下停车场,天河城停车场,珠江新城停车场", "天河城停车场,珠江新城停车场,体育中心地下停车场"};
	static final int[] TABS = {R.id.recommended_tab, R.id.lowest_price_tab, R.id.nearest_distance_tab};

	/** The main screen's tab (radio button) and its fragment. */
	static <T extends Fragment> T tab(Activity main, int radio, Class<T> type) {
		main.findViewById(radio).performClick();
		// The condition is already true, so this returns as soon as waitFor first checks it, after
		// the tab switch.
		waitFor(() -> true);
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
			if (type.isInstance(f))
				return type.cast(f);
		// Fails with the fragment class when the tapped tab shows no fragment of that type.
		throw new AssertionError(type);
	}

	/** Taps a list button and waits for that page's list to hold the server's three places. */
	static RecyclerView list(Fragment tab, int button, int pager, int page, int recycler) {
		tab.getView().findViewById(button).performClick();
		waitFor(() -> true);
		Fragment list = ((FragmentPagerAdapter) ((ViewPager) tab.getView().findViewById(pager)).getAdapter()).getItem(page);
		RecyclerView rv = (RecyclerView) list.getView().findViewById(recycler);
		// Each list is loaded from the server in the background, so this waits until the adapter
		// holds the three seeded lots.
		waitFor(() -> rv.getAdapter().getItemCount() == 3);
		return rv;
	}

	static RecyclerView lots(ParkingFragment tab, int i) {
		return list(tab, TABS[i], R.id.parking_viewpager, i, R.id.recycler_view);
	}

	static View row(RecyclerView rv, int i) {
		// A fixed 480 x 4000 layout makes the RecyclerView bind its visible rows; without a layout
		// pass findViewHolderForAdapterPosition returns null.
		rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 480, 4000);
		return rv.findViewHolderForAdapterPosition(i).itemView;
	}

	static String names(RecyclerView rv) {
		String names = "";
		for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
			names += (i > 0 ? "," : "") + texts(row(rv, i)).split("\n")[0];
		return names;
	}

	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Taps the view and returns the intent it starts, checked to open the screen. */
	static Intent opens(View tap, Class<?> screen) {
		// Drains screens started earlier, so the intent read after the tap belongs to this tap.
		while (started() != null) {
		}
		tap.performClick();
		Intent intent = started();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws Exception {
		// getDeclaredField searches only the object's own class, not its superclasses. The cast is
		// unchecked, so a wrong type fails where the value is used.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	static List<?> markers(BaiduMap map) throws Exception {
		// The markers on the map are read from the map's private overlays list.
		return field(map, "overlays");
	}

	@Test
	public void parkingTabListsLotsInThreeOrdersAndARowOpensTheLot() {
		ParkingFragment tab = tab(launchAs("13800000001", "123456"), R.id.radio_button1, ParkingFragment.class);
		// The lists load from nearest back to recommended; each must show its own order whichever
		// page was loaded before it.
		for (int i = 2; i >= 0; i--)
			assertEquals(ORDERS[i], names(lots(tab, i)));
		RecyclerView recommended = lots(tab, 0);
		// name, address, price, score, distance (km from the app's point) as the server sent them
		assertEquals("珠江新城停车场\n广州市天河区珠江东路16号\n￥15.00\n4.8\n0.99\n导航\n", texts(row(recommended, 0)));

		Intent detail = opens(row(recommended, 0), ParkingDetailActivity.class);
		// A row opens the lot's detail screen with its id, fee and deposit passed as extras.
		assertEquals(103L, detail.getLongExtra("parkId", 0));
		assertEquals("3.00", detail.getStringExtra("fee"));
		assertEquals("30.00", detail.getStringExtra("deposit"));
	}

	@Test
	public void withTheServerUnreachableAPullFailsAndTheMapShowsEachListsCachedLots() throws Exception {
		ParkingFragment tab = tab(launchAs("13800000001", "123456"), R.id.radio_button1, ParkingFragment.class);
		// Loads all three lists while the server is reachable, so each has lots cached before the
		// server goes away.
		for (int i = 2; i >= 0; i--)
			lots(tab, i);
		View page = ((FragmentPagerAdapter) ((ViewPager) tab.getView().findViewById(R.id.parking_viewpager)).getAdapter()).getItem(0).getView();
		View error = ((MultiStateView) page.findViewById(R.id.state_view)).getView(ViewState.ERROR);
		String api = System.getProperty("galnelio.api");
		// Port 9 on the local host is not the test server, so requests made while this is set
		// fail.
		System.setProperty("galnelio.api", "http://127.0.0.1:9");
		try {
			SwipeRefreshLayout refresh = (SwipeRefreshLayout) page.findViewById(R.id.refresh_widget);
			((SwipeRefreshLayout.OnRefreshListener) field(refresh, "mListener")).onRefresh(); // a pull
			waitFor(() -> !refresh.isRefreshing());
			assertEquals(View.VISIBLE, error.getVisibility());
			for (int i = 0; i < 3; i++) {
				tab.getView().findViewById(TABS[i]).performClick();
				tab.getView().findViewById(R.id.switch_mode_layout).performClick();
				ListMapActivity map = (ListMapActivity) next(2000);
				BaiduMap baiduMap = field(map, "baiduMap");
				ViewPager cards = (ViewPager) map.findViewById(R.id.gvp);
				List<?> items = field(map, "items");
				// Each map shows only its own list's lots, which can only come from the cache
				// while the server is unreachable.
				for (Object p : items) // the list's lots, read from its cache
					assertTrue(ORDERS[i].contains(((PoiInfo) p).name));
				assertEquals(3, markers(baiduMap).size());
				assertEquals(3, cards.getAdapter().getCount());
				cards.setCurrentItem(2); // the map follows the card
				// Selecting card 2 moves the map centre to the third lot's location.
				assertEquals(((PoiInfo) items.get(2)).location, baiduMap.getMapStatus().target);
				View card = cards.getChildAt(0);
				// Each card's tag carries the lot's id, and tapping the card passes that id to the
				// detail screen.
				assertEquals(((PoiExtra) card.getTag()).getId(), opens(card, ParkingDetailActivity.class).getLongExtra("parkId", 0));
			}
		} finally {
			System.setProperty("galnelio.api", api);
		}
		// Runs after the address is restored, so the retry in the error view reaches the server
		// and the list returns.
		error.findViewById(2131493304).performClick(); // retry, the server back
		waitFor(() -> page.findViewById(R.id.recycler_view).getVisibility() == View.VISIBLE);
	}

	@Test
	public void placeSearchFindsNearbyPlacesKeepsTheHistoryAndOpensTheCityChoice() throws Exception {
		ParkingFragment tab = tab(launchAs("13800000001", "123456"), R.id.radio_button1, ParkingFragment.class);
		tab.getView().findViewById(R.id.parking_search_layout).performClick(); // searches "停车场"
		SearchPOIActivity search = (SearchPOIActivity) next(2000);
		ViewPager cards = (ViewPager) search.findViewById(R.id.view_pager);
		waitFor(() -> cards.getAdapter() != null);
		BaiduMap map = field(search, "baiduMap");
		// the lots within 5 km of the point: one card and one marker each; a marker brings up its card
		assertEquals(5, cards.getAdapter().getCount());
		assertEquals(5, markers(map).size());
		((BaiduMap.OnMarkerClickListener) field(map, "markerClickListener")).onMarkerClick((Marker) markers(map).get(3));
		assertEquals(3, cards.getCurrentItem());

		tab.getView().findViewById(R.id.parking_location_text).performClick(); // the search box
		SearchPOIActivity box = (SearchPOIActivity) next(2000);
		box.findViewById(R.id.btn_search).performClick();
		waitFor(() -> box.findViewById(R.id.search_edit) != null);
		EditText edit = (EditText) box.findViewById(R.id.search_edit);
		// A blank search is refused, so text that holds only a space counts as empty.
		edit.setText(" ");
		box.findViewById(R.id.search_button).performClick();
		assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
		edit.setText("洗车");
		box.findViewById(R.id.search_button).performClick();
		ViewPager found = (ViewPager) box.findViewById(R.id.view_pager);
		waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 2);

		box.findViewById(R.id.btn_search).performClick();
		waitFor(() -> box.findViewById(R.id.history_list) != null);
		RecyclerView history = (RecyclerView) box.findViewById(R.id.history_list);
		// History is newest first: the typed search sits above the one the Parking tab started.
		assertEquals("洗车\n停车场\n", texts(row(history, 0)) + texts(row(history, 1)));
		// Tapping the older history entry runs it again, bringing back its five results.
		row(history, 1).performClick(); // searches again
		waitFor(() -> found.getAdapter().getCount() == 5);

		box.findViewById(R.id.btn_top_city).performClick();
		ShadowActivity.IntentForResult city = shadowOf(box).getNextStartedActivityForResult();
		assertEquals(SelectCityActivity.class.getName(), city.intent.getComponent().getClassName());
		// The city choice starts for a result, with 4101 as its request code.
		assertEquals(4101, city.requestCode);
	}
}
