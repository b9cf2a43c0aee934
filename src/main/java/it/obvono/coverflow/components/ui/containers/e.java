package it.obvono.coverflow.components.ui.containers;

/**
 * Scroll position listener of FeatureCoverFlow: a(position) when the flow comes to rest on a
 * cover, a() when it starts to scroll.
 */
public interface e {
    void a(int position);

    void a();
}
