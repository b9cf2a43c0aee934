package net.galnelio;

import android.app.Activity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn test -Dtest=AppStart): launches SplaseActivity against the API replacement and
 * prints the screen it reached and its texts. The app's preferences are kept in target/app-prefs between runs,
 * so a second run finds the guide seen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppRunner {

	@Test
	public void start() throws IOException {
		File kept = new File("target/app-prefs");
		File prefs = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs");
		// Preferences are restored before the launch, so the app reads the last run's state. On a
		// first run the kept directory is missing and nothing is copied.
		copy(kept, prefs);
		Activity screen = launch();
		System.out.println("Reached " + screen.getClass().getSimpleName() + ", showing:\n"
				+ texts(screen.getWindow().getDecorView()));
		// The preferences are saved back only when the launch returns. A failure leaves the
		// earlier copy in place.
		copy(prefs, kept);
	}

	private static void copy(File from, File to) throws IOException {
		File[] files = from.listFiles();
		// listFiles gives null for a missing directory, which is the first-run case.
		if (files != null) {
			to.mkdirs();
			for (File file : files) {
				Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}
}
