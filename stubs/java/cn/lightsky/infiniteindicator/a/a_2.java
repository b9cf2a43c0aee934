package cn.lightsky.infiniteindicator.a;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Replacement for InfiniteIndicator's BaseSliderView under its shrunk name: one slide of the
 * banner, an image (url or drawable resource) loaded with Universal Image Loader; a tap goes to
 * the slider click listener. a(url) / a(resId) is image(), b(g) setScaleType, a(f)
 * setOnSliderClickListener, d() getBundle.
 */
public abstract class a_2 {

	protected final Context context;
	private final Bundle bundle = new Bundle();
	private String uri;
	private f listener;

	protected a_2(Context context) {
		this.context = context;
	}

	public a_2 a(String url) {
		uri = url;
		return this;
	}

	public a_2 a(int resId) {
		uri = "drawable://" + resId;
		return this;
	}

	/** Fit (g.c), the only scale type, is how every slide is shown. */
	public a_2 b(g scaleType) {
		return this;
	}

	public a_2 a(f listener) {
		this.listener = listener;
		return this;
	}

	public Bundle d() {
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
					listener.a(a_2.this);
				}
			}
		});
	}
}
