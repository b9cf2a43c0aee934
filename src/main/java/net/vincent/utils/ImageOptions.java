package net.vincent.utils;

import com.b.a.b.d_2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Image loader options: images are cached in memory and on disk.
 */
public final class ImageOptions {

	private ImageOptions() {
	}

	public static d_2 getDefaultOptions() {
		return new d_2(new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build());
	}

	/** Shows the drawable resId while loading, on failure and for an empty uri. */
	public static d_2 forResource(int resId) {
		return new d_2(new DisplayImageOptions.Builder().showImageOnLoading(resId).showImageOnFail(resId)
				.showImageForEmptyUri(resId).cacheInMemory(true).cacheOnDisk(true).build());
	}
}
