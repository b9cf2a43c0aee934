package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Replacement for InfiniteIndicator's BaseSliderView: one slide of the banner, an image (url or
 * drawable resource) loaded with Universal Image Loader; a tap goes to the slider click listener.
 */
public abstract class BaseSliderView {

	/** Reports a tap on a slide. */
	public interface OnSliderClickListener {
		void onSliderClick(BaseSliderView slider);
	}

	/** Fit, the only scale type: the image fills the slide. */
	public enum ScaleType {
		Fit
	}

	protected final Context context;
	private final Bundle bundle = new Bundle();
	private String uri;
	private OnSliderClickListener listener;

	protected BaseSliderView(Context context) {
		this.context = context;
	}

	public BaseSliderView image(String url) {
		uri = url;
		return this;
	}

	public BaseSliderView image(int resId) {
		uri = "drawable://" + resId;
		return this;
	}

	/** Fit is how every slide is shown. */
	public BaseSliderView setScaleType(ScaleType scaleType) {
		return this;
	}

	public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
		this.listener = listener;
		return this;
	}

	public Bundle getBundle() {
		return bundle;
	}

	/** The slide's view. */
	public abstract View getView();

	/** Shows the image in the view and reports taps on it. */
	protected final void bindImage(View target, ImageView image) {
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoader.getInstance().displayImage(uri, image);
		target.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSliderClick(BaseSliderView.this);
				}
			}
		});
	}
}
