/*
 * Supplies the ViewSwitcher's child views. Each makeView call inflates a fresh marquee_text_layout
 * TextView without a parent, and the switcher adds it as its own child.
 */
package net.galnelio.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import net.galnelio.R;

final class HomeViewFactory implements ViewSwitcher.ViewFactory {
    final HomeFragment owner;

    HomeViewFactory(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final View makeView() {
        TextView tv = (TextView) LayoutInflater.from(owner.getActivity()).inflate(R.layout.marquee_text_layout, null);
        return tv;
    }
}
