package net.vincent.utils.MutilStateView;

/**
 * What a MultiStateView shows.
 */
public enum ViewState {
	/**
	 * CONTENT shows the layout's children; each other state shows one state view.
	 */
	CONTENT, LOADING, EMPTY, ERROR
}
