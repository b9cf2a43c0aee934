package com.b.a.b.c;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Stand-in for Universal Image Loader's FadeInBitmapDisplayer under its shrunk name: a() is animate().
 */
public final class b_2 {

	public static void a(ImageView view, int durationMillis) {
		FadeInBitmapDisplayer.animate(view, durationMillis);
	}
}
