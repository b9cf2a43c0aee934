package net.galnelio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.util.function.BooleanSupplier;

import net.galnelio.server.ApiServer;
import net.vincent.utils.LocationInfo;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as its start does: the API replacement on loopback, then activities as they start each other. */
public abstract class AppRunner {
	/**
	 * Static, so all test classes in one JVM share one server, and it is started only once.
	 */
	protected static ApiServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = new ApiServer();
			// Every request adds its path to this value, which the result of start(0) supplies.
			System.setProperty("galnelio.api", server.start(0));
		}
	}

	/** Tasks run on AsyncTask's executor and deliver on the main looper: idle it until the condition holds. */
	public static void waitFor(BooleanSupplier condition) {
		// Waits 10 seconds at most before failing the test.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Each pass idles the main looper, so results that background tasks posted during the
			// sleep are delivered before the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The activity that the app starts next, created and resumed, or null when none starts within the wait. */
	public static Activity next(long millis) {
		long end = System.currentTimeMillis() + millis;
		Intent intent;
		// Robolectric only records a started intent. Idling between checks lets pending callbacks
		// start the next screen.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
			shadowOf(Looper.getMainLooper()).idle();
			if (System.currentTimeMillis() > end) {
				return null;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		try {
			// The screen is built here from the intent's class name, and it gets the same intent
			// as extras.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the app at its launcher and follows the screens it opens until one stays. */
	public static Activity launch() {
		Activity screen = Robolectric.buildActivity(net.galnelio.main.SplaseActivity.class).setup().get();
		// Waits up to 10 s for the launcher to move on, then 500 ms for each further screen. The
		// last screen started is the result.
		for (Activity following = next(10000); following != null; following = next(500)) {
			screen = following;
		}
		return screen;
	}

	/** Starts the app with a saved account, as after an earlier log in; returns the screen reached once logged in. */
	public static Activity launchAs(String phone, String password) {
		LocationInfo prefs = new LocationInfo(RuntimeEnvironment.getApplication());
		prefs.put("fopen", false);
		prefs.put("acount", phone);
		prefs.put("saccount", phone);
		prefs.put("acountpwd", password);
		Activity screen = launch();
		// The log in is done once the app has stored a non-empty session.
		waitFor(() -> !prefs.getString("session").isEmpty());
		return screen;
	}

	/** A form POST (name, value, ...) to the API replacement as the app sends it, with this session (none if null). */
	public static JSONObject post(String path, String session, String... form) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("galnelio.api") + path).openConnection();
			c.setDoOutput(true);
			// With a null session, no user_session header is sent.
			if (session != null)
				c.setRequestProperty("user_session", session);
			StringBuilder body = new StringBuilder();
			// The form alternates names and values, and only the values are URL-encoded. For
			// example, ("phone", "137", "password", "1 2") gives phone=137&password=1+2. An odd
			// count fails with AssertionError.
			for (int i = 0; i < form.length; i += 2)
				body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			// For an error status, HttpURLConnection throws from getInputStream, and that ends as
			// an AssertionError.
			return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The same call with the app's current session. */
	public static JSONObject call(String path, String... form) {
		return post(path, new LocationInfo(RuntimeEnvironment.getApplication()).getString("session"), form);
	}

	/** The texts that a screen shows, in layout order. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		// Views that are not VISIBLE add nothing, and neither do their children. Each non-empty
		// text ends with a newline, for example "a\nb\n".
		if (view.getVisibility() == View.VISIBLE) {
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				out.append(((TextView) view).getText()).append('\n');
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					out.append(texts(((ViewGroup) view).getChildAt(i)));
				}
			}
		}
		return out.toString();
	}
}
