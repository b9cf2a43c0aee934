package net.vincent.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Image loader options: images are cached in memory and on disk.
 */
public final class ImageOptions {

	private ImageOptions() {
	}

	public static DisplayImageOptions getDefaultOptions() {
		// Memory and disk caching let a repeated uri show again without another download.
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	/** Shows the drawable resId while loading, on failure and for an empty uri. */
	public static DisplayImageOptions forResource(int resId) {
		return new DisplayImageOptions.Builder().showImageOnLoading(resId).showImageOnFail(resId)
				.showImageForEmptyUri(resId).cacheInMemory(true).cacheOnDisk(true).build();
	}
}
