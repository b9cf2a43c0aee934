package com.baidu.mapapi.map;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu map SDK's MapView (the code only declares a field of this type).
 */
public final class MapView extends FrameLayout {

	public MapView(Context context) {
		super(context);
	}
}
