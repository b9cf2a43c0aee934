package com.b.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Stand-in for Universal Image Loader's SimpleImageLoadingListener under its shrunk name: the
 * served listener, whose completion and failure callbacks hand on to a(...).
 */
public class c_2 extends SimpleImageLoadingListener {

	/** onLoadingComplete */
	public void a(String imageUri, View view, Bitmap loadedImage) {
	}

	/** onLoadingFailed */
	public void a(String imageUri, View view, b_2 failReason) {
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, view, loadedImage);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		a(imageUri, view, new b_2(failReason));
	}
}
