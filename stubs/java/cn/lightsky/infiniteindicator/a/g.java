package cn.lightsky.infiniteindicator.a;

/**
 * Replacement for InfiniteIndicator's BaseSliderView.ScaleType under its shrunk name: c is Fit
 * (the image fills the slide).
 */
public enum g {
	c
}
