/*
 * Image-loader listener that animates a newly loaded bitmap into its ImageView with a 500 ms fade.
 * Each uri is recorded in a static list shared by all instances, so a later load of the same uri
 * is shown without the fade.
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

public final class CachedFadeInImageListener extends SimpleImageLoadingListener {
	
	/**
	 * The list is static and only ever grows. The synchronized wrapper makes each single call lock
	 * the list.
	 */
	public static final List loadedImages = Collections
			.synchronizedList(new LinkedList());

	// fades an image in only the first time its uri is shown
	@Override
	public final void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
		if (bitmap != null) {
			// The cast requires the view handed to the loader to be an ImageView.
			ImageView imageView = (ImageView) v;
			boolean firstDisplay = !loadedImages.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedImages.add(imageUri);
			}
		}
	}

}
