package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for Universal Image Loader's ImageLoader under its shrunk name: hands each call on to
 * the served library's ImageLoader.
 */
public final class f_2 {

	private static final f_2 instance = new f_2();

	private final ImageLoader loader = ImageLoader.getInstance();

	/** getInstance */
	public static f_2 a() {
		return instance;
	}

	/** init */
	public final void a(g_2 configuration) {
		loader.init(configuration.configuration);
	}

	/** displayImage */
	public final void a(String uri, ImageView view) {
		loader.displayImage(uri, view);
	}

	public final void a(String uri, ImageView view, d_2 options) {
		loader.displayImage(uri, view, options.options);
	}

	public final void a(String uri, ImageView view, com.b.a.b.f.c_2 listener) {
		loader.displayImage(uri, view, listener);
	}

	public final void a(String uri, ImageView view, d_2 options, com.b.a.b.f.c_2 listener) {
		loader.displayImage(uri, view, options.options, listener);
	}
}
