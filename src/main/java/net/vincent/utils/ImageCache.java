package net.vincent.utils;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Memory cache of loaded bitmaps by uri (the merchant's QR code).
 */
public final class ImageCache {

	/**
	 * Soft references let the system reclaim bitmaps under memory pressure; a cleared entry yields
	 * null from get().
	 */
	public static final Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

	private ImageCache() {
	}
}
