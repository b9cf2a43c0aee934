package net.galnelio.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class CachedFadeInImageListener extends com.b.a.b.f.c_2 {
	
	/**
	 * This list is separate from FadeInImageListener's list, so a uri faded by one listener still
	 * fades once under this one.
	 */
	public static final List loadedImages = Collections
			.synchronizedList(new LinkedList());

	// fades an image in only the first time its uri is shown
	@Override
	public final void a(String s, View v, Bitmap bitmap) {
		if (bitmap != null) {
			ImageView iw = (ImageView) v;
			// An entry is added only after a non-null bitmap, so a failed load fades in when it
			// later succeeds.
			boolean firstDisplay = !loadedImages.contains(s);
			if (firstDisplay) {
				com.b.a.b.c.b_2.a(iw, 500);
				loadedImages.add(s);
			}
		}
	}

}
