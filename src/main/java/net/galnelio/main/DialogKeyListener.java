package net.galnelio.main;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back does not close the push dialog; only its OK button does.
 */
final class DialogKeyListener implements DialogInterface.OnKeyListener {
	final MainActivity activity;

	DialogKeyListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only the down press of back counts, and it is consumed only when markSessionExpired
		// returns true.
		return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& activity.markSessionExpired();
	}
}
