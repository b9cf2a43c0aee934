package cn.lightsky.infiniteindicator.a;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Replacement for InfiniteIndicator's DefaultSliderView under its shrunk name: a slide that is
 * only its image.
 */
public final class h extends a_2 {

	public h(Context context) {
		super(context);
	}

	@Override
	public View getView() {
		ImageView image = new ImageView(context);
		bindImage(image, image);
		return image;
	}
}
