package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * Stand-in for Universal Image Loader's Md5FileNameGenerator under its shrunk name.
 */
public final class c_2 extends Md5FileNameGenerator {
}
