package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Stand-in for Universal Image Loader's QueueProcessingType under its shrunk name: b is LIFO.
 */
public enum h {
	b(QueueProcessingType.LIFO);

	public final QueueProcessingType type;

	h(QueueProcessingType type) {
		this.type = type;
	}
}
