package com.b.a.b;

import android.content.Context;

import com.b.a.a.a.b.c_2;
import com.b.a.b.a.h;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder under its shrunk name:
 * the served builder with the shrunk setters.
 */
public final class i extends ImageLoaderConfiguration.Builder {

	public i(Context context) {
		super(context);
	}

	/** threadPriority(Thread.NORM_PRIORITY - 2) */
	public final i a() {
		threadPriority(Thread.NORM_PRIORITY - 2);
		return this;
	}

	/** denyCacheImageMultipleSizesInMemory */
	public final i b() {
		denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** diskCacheFileNameGenerator */
	public final i a(c_2 generator) {
		diskCacheFileNameGenerator(generator);
		return this;
	}

	/** tasksProcessingOrder */
	public final i a(h type) {
		tasksProcessingOrder(type.type);
		return this;
	}

	/** build */
	public final g_2 c() {
		return new g_2(build());
	}
}
