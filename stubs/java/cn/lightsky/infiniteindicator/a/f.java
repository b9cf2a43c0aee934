package cn.lightsky.infiniteindicator.a;

/**
 * Replacement for InfiniteIndicator's BaseSliderView.OnSliderClickListener under its shrunk name:
 * a(slider) is onSliderClick.
 */
public interface f {
	void a(a_2 slider);
}
