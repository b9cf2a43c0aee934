/*
 * Checks two utilities. LocationInfo wraps stored preferences and takes optional defaults as
 * arrays. MultiStateView shows one state's view and hides the others.
 */
package net.vincent.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import net.galnelio.R;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void storedValuesReadBackWithAndWithoutDefaults() {
		LocationInfo prefs = new LocationInfo(RuntimeEnvironment.getApplication());
		// The default is the first array element; the one-argument getString gives an empty string
		// when nothing is stored, and an empty Boolean[] gives false.
		assertEquals("0", prefs.getString("syncTime", new String[] {"0"}));
		assertEquals("", prefs.getString("session"));
		assertTrue(prefs.getBoolean("fopen", new Boolean[] {true}));
		assertFalse(prefs.getBoolean("fopen", new Boolean[0]));
		// getIntParam takes its default directly instead of as an array.
		assertEquals(480, prefs.getIntParam("screenW", 480));

		prefs.put("fopen", false);
		prefs.put("screenW", 720);
		prefs.put("session", "s1");
		// another screen's wrapper reads what this one stored
		LocationInfo other = new LocationInfo(RuntimeEnvironment.getApplication());
		assertFalse(other.getBoolean("fopen", new Boolean[] {true}));
		// Values written through one wrapper are read by another made later on the same context.
		assertEquals(720, other.getIntParam("screenW", 480));
		assertEquals("s1", other.getString("session", new String[] {""}));
	}

	@Test
	public void stateSwitchShowsOnlyThatStatesView() {
		MultiStateView stateView = (MultiStateView) View.inflate(RuntimeEnvironment.getApplication(), R.layout.g_refresh_recycler, null)
				.findViewById(R.id.state_view);
		View content = stateView.findViewById(R.id.recycler_view);
		// EMPTY shows the empty view and hides both the content list and the error view; the error
		// view still holds its retry button.
		stateView.setViewState(ViewState.EMPTY);
		assertEquals(View.VISIBLE, stateView.getView(ViewState.EMPTY).getVisibility());
		assertEquals(View.GONE, content.getVisibility());
		assertEquals(View.GONE, stateView.getView(ViewState.ERROR).getVisibility());
		assertTrue(stateView.getView(ViewState.ERROR).findViewById(R.id.state_error_retry) != null);

		// Back to CONTENT: the list shows again and the empty view is hidden.
		stateView.setViewState(ViewState.CONTENT);
		assertEquals(View.VISIBLE, content.getVisibility());
		assertEquals(View.GONE, stateView.getView(ViewState.EMPTY).getVisibility());
	}
}
