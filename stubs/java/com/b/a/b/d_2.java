package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in for Universal Image Loader's DisplayImageOptions under its shrunk name: holds the served
 * library's options (made with DisplayImageOptions.Builder).
 */
public final class d_2 {

	final DisplayImageOptions options;

	public d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
