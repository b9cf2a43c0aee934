package net.vincent.utils.obj;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The star rating of a lot or a comment (its colours come from the layout).
 */
public class ColoredRatingBar extends RatingBar {

	/**
	 * The two-argument constructor is the one used when inflating from XML.
	 */
	public ColoredRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
