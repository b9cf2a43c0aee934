package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Stand-in for Universal Image Loader's FailReason under its shrunk name: the served library's
 * reason, as handed to the loading listener.
 */
public final class b_2 extends FailReason {

	public b_2(FailReason reason) {
		super(reason.getType(), reason.getCause());
	}
}
