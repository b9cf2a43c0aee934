package cn.lightsky.infiniteindicator;

/**
 * Replacement for InfiniteIndicator's InfiniteIndicatorLayout.IndicatorPosition under its shrunk
 * name: where the page dots sit.
 */
public enum b_2 {
	Right_Bottom
}
