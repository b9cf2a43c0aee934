package net.vincent.utils.MutilStateView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import net.galnelio.R;

/**
 * Shows one of: its content (the children given in the layout), a loading spinner, the empty view
 * or the error view. The empty and error views (multistate_empty / multistate_error) hold the retry
 * ids every screen looks up in them. It starts on the content.
 */
public class MultiStateView extends FrameLayout {

	private final View loadingView;
	private final View emptyView;
	private final View errorView;

	public MultiStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		loadingView = new ProgressBar(context);
		// Inflated with attachToRoot false, so each view is attached once by addView, using the
		// layout params of its root.
		emptyView = inflater.inflate(R.layout.multistate_empty, this, false);
		errorView = inflater.inflate(R.layout.multistate_error, this, false);
		// State views are added in the constructor, before inflation adds the layout's own
		// children. setViewState tells them apart by identity, not index.
		addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		addView(emptyView);
		addView(errorView);
		loadingView.setVisibility(GONE);
		emptyView.setVisibility(GONE);
		errorView.setVisibility(GONE);
	}

	/** The view of a state; null for CONTENT. */
	public View getView(ViewState state) {
		switch (state) {
		case LOADING:
			return loadingView;
		case EMPTY:
			return emptyView;
		case ERROR:
			return errorView;
		default:
			return null;
		}
	}

	public void setViewState(ViewState state) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			boolean stateView = child == loadingView || child == emptyView || child == errorView;
			// A state view shows only when it belongs to state. Every other child shows only for
			// CONTENT. For example, ERROR hides the content, spinner and empty view.
			boolean shown = stateView ? child == getView(state) : state == ViewState.CONTENT;
			child.setVisibility(shown ? VISIBLE : GONE);
		}
	}
}
