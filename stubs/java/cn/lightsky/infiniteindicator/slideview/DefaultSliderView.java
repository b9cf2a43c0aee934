package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Replacement for InfiniteIndicator's DefaultSliderView: a slide that is only its image.
 */
public final class DefaultSliderView extends BaseSliderView {

	public DefaultSliderView(Context context) {
		super(context);
	}

	@Override
	public View getView() {
		ImageView image = new ImageView(context);
		bindImage(image, image);
		return image;
	}
}
