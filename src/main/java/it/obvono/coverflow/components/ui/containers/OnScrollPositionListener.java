package it.obvono.coverflow.components.ui.containers;

/**
 * Scroll position listener of FeatureCoverFlow: onScrolledToPosition when the flow comes to rest on
 * a cover, onScrolling when it starts to scroll.
 */
public interface OnScrollPositionListener {
    /**
     * position is the adapter position of the newly selected cover.
     */
    void onScrolledToPosition(int position);

    /**
     * Called once per drag, when it first passes the touch slop.
     */
    void onScrolling();
}
