package net.galnelio.fragment;

import static net.galnelio.fragment.ParkingTabTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.navisdk.BNavigatorActivity;

import java.util.Arrays;
import java.util.List;

import net.galnelio.AppRunner;
import net.galnelio.R;
import net.galnelio.main.ListMapActivity;
import net.galnelio.main.WashDetailActivity;
import net.galnelio.model.PoiExtra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 14 (first part) and the washes' map: the Wash tab's three lists and a wash's detail. */
@RunWith(RobolectricTestRunner.class)
public class WashTabTest extends AppRunner {
	/**
	 * Button ids of the three orders. An index into this array is also the page of R.id.viewpager
	 * that washList reads, so TABS[i] and page i must stay in the same order.
	 */
	static final int[] TABS = {R.id.max_recommend_button, R.id.lowest_price_button, R.id.nearest_button};

	/**
	 * Returns the RecyclerView on page i of the tab's pager, and passes list() the order button
	 * TABS[i] as well.
	 */
	static RecyclerView washList(WashFragment tab, int i) {
		return list(tab, TABS[i], R.id.viewpager, i, R.id.recyclerview);
	}

	/**
	 * Builds WashDetailActivity with the given intent and runs it through setup(), so its views
	 * exist on return; data it fetches may arrive later, hence the waitFor calls after it.
	 */
	static WashDetailActivity detail(Intent intent) {
		return Robolectric.buildActivity(WashDetailActivity.class, intent).setup().get();
	}

	@Test
	public void washTabListsWashesInThreeOrdersAndARowOpensTheWashWithItsServices() {
		WashFragment tab = tab(launchAs("13800000001", "123456"), R.id.radio_button2, WashFragment.class);
		// Each entry is the wash names of page i in row order, comma-joined. The same three washes
		// appear on every page, only reordered.
		String[] orders = {"江畔精洗,洁车坊,快洁洗车", "快洁洗车,洁车坊,江畔精洗", "洁车坊,江畔精洗,快洁洗车"};
		for (int i = 2; i >= 0; i--)
			assertEquals(orders[i], names(washList(tab, i)));
		RecyclerView recommended = washList(tab, 0);
		// Row 0 of the first page gives its text views' contents, each followed by a newline:
		// name, address, price, rating, distance and the navigation label.
		assertEquals("江畔精洗\n广州市天河区临江大道3号\n￥45.00\n4.9\n1.21\n导航\n", texts(row(recommended, 0)));

		Intent open = opens(row(recommended, 0), WashDetailActivity.class);
		// The row's intent carries the wash's id (203 here) and a fee string, which this list
		// passes as 0.00.
		assertEquals(203L, open.getLongExtra("washId", 0));
		assertEquals("0.00", open.getStringExtra("fee"));

		WashDetailActivity wash = detail(open);
		RecyclerView services = (RecyclerView) wash.findViewById(R.id.recycler_wash_detail_services);
		// Services load after setup, so the test waits for both rows before reading any detail
		// text.
		waitFor(() -> services.getAdapter().getItemCount() == 2);
		assertEquals("江畔精洗\n", texts(wash.findViewById(R.id.text_wash_detail_name)));
		assertEquals("广州市天河区临江大道3号\n", texts(wash.findViewById(R.id.text_wash_detail_address)));
		assertEquals("45.00\n精洗\n", texts(row(services, 0)));
		assertEquals("300.00\n镀晶\n", texts(row(services, 1)));
		// Child 0 of the indicator layout is its ViewPager; a count of one means this wash has a
		// single picture.
		assertEquals(1, ((ViewPager) ((ViewGroup) wash.findViewById(R.id.infinite_indicator_wash_detail)).getChildAt(0)).getAdapter().getCount());

		wash.findViewById(R.id.layout_wash_detail_tel).performClick();
		Intent call = started();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:020-85591003"), call.getData());
		Intent navi = opens(wash.findViewById(R.id.layout_wash_detail_nav), BNavigatorActivity.class);
		// end_y carries the wash's latitude, the same 23.1168 that the map test checks for this
		// wash, and end_name carries its address.
		assertEquals(23.1168, navi.getDoubleExtra("end_y", 0), 1e-9);
		assertEquals("广州市天河区临江大道3号", navi.getStringExtra("end_name"));
	}

	@Test
	public void withNoNetworkTheMapShowsTheCachedWashesAndAStoredWashStillOpens() throws Exception {
		WashFragment tab = tab(launchAs("13800000001", "123456"), R.id.radio_button2, WashFragment.class);
		// Loading all three pages while the API answers lets each list store its washes before
		// requests are redirected.
		for (int i = 2; i >= 0; i--)
			washList(tab, i);
		// 洁车坊, opened (and stored) while online
		RecyclerView services = (RecyclerView) detail(opens(row(washList(tab, 2), 0), WashDetailActivity.class)).findViewById(R.id.recycler_wash_detail_services);
		waitFor(() -> services.getAdapter().getItemCount() == 2);

		// The old value is kept so the finally block can put it back for later tests.
		String api = System.getProperty("galnelio.api");
		System.setProperty("galnelio.api", "http://127.0.0.1:9");
		try {
			for (int i = 0; i < 3; i++) {
				tab.getView().findViewById(TABS[i]).performClick();
				tab.getView().findViewById(R.id.lists_button).performClick();
				ListMapActivity map = (ListMapActivity) next(2000);
				// Every order's map shows the same three markers, drawn only from the stored rows.
				assertEquals(3, markers((BaiduMap) field(map, "baiduMap")).size());
				for (Object o : (List<?>) field(map, "items")) // each at its place, from the columns its list stored
					assertTrue(Arrays.asList("洁车坊23.129", "快洁洗车23.1401", "江畔精洗23.1168").contains(((PoiInfo) o).name + ((PoiInfo) o).location.latitude));
				View card = ((ViewPager) map.findViewById(R.id.gvp)).getChildAt(0);
				// The card's tag holds the PoiExtra whose id must equal the washId that its click
				// passes on.
				assertEquals(((PoiExtra) card.getTag()).getId(), opens(card, WashDetailActivity.class).getLongExtra("washId", 0));
			}
			// 201 is the wash opened above. Nothing waits here, so its two services must already
			// be on screen right after setup.
			WashDetailActivity stored = detail(new Intent().putExtra("washId", 201L));
			assertEquals(2, ((RecyclerView) stored.findViewById(R.id.recycler_wash_detail_services)).getAdapter().getItemCount());
			assertEquals("洁车坊\n", texts(stored.findViewById(R.id.text_wash_detail_name)));
		} finally {
			System.setProperty("galnelio.api", api);
		}
	}

	@Test
	public void anUnknownWashIsRefusedAndShownAsNotLoaded() throws Exception {
		ShadowToast.reset();
		// For an id the API does not know, the screen shows a toast and leaves washModel null
		// rather than holding an empty model.
		WashDetailActivity wash = detail(new Intent().putExtra("washId", 999L));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("您的网络好像无法链接", ShadowToast.getTextOfLatestToast());
		assertEquals(null, field(wash, "washModel"));
	}
}
