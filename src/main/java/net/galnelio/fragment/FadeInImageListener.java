/*
 * Image-loader listener that fades a newly loaded bitmap in over 500 ms the first time its uri
 * completes. It keeps its own static list, separate from CachedFadeInImageListener's, so a uri
 * faded through one listener still fades once through the other.
 */
package net.galnelio.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class FadeInImageListener extends SimpleImageLoadingListener {
	
	public static final List loadedImages = Collections
			.synchronizedList(new LinkedList());

	// fades an image in only the first time its uri is shown
	@Override
	public final void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
		// With a null bitmap nothing is recorded, so the uri still fades on a later load that
		// delivers one.
		if (bitmap != null) {
			ImageView imageView = (ImageView) v;
			boolean firstDisplay = !loadedImages.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedImages.add(imageUri);
			}
		}
	}

}
