/*
 * Lays out every adapter item as a fixed-size cover in one horizontal row and moves that row by a
 * pixel offset driven by touch. The touch methods only change offset and request a layout.
 * onLayout then rebuilds all children from the adapter, placing each cover at its index times
 * coverWidth minus offset, measured from the centre, and shrinking it as it moves away from the
 * centre. Releasing a drag snaps offset to the nearest whole cover through setSelection and
 * reports that position to the scroll listener. A release without a drag is mapped back to a cover
 * index and reported as an item click.
 */
package it.obvono.coverflow.components.ui.containers;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

import it.obvono.coverflow.components.util.ViewRecycler;

/**
 * Horizontal cover flow: the adapter's views in a row of covers of the set width and height, the
 * selected one in the middle and the others a little smaller. A drag scrolls the row and it comes
 * to rest on the nearest cover; a tap on a cover is an item click.
 */
public class FeatureCoverFlow extends AdapterView<Adapter> {

    private Adapter adapter;
    /**
     * Holds the children taken off at the start of onLayout, so adapter.getView can be offered
     * them as convertView on the same pass.
     */
    private final ViewRecycler recycler = new ViewRecycler();
    /**
     * A data change only requests a layout, because onLayout rebuilds every child from the
     * adapter's current count.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }
    };
    private OnScrollPositionListener scrollListener;
    private int coverWidth;
    private int coverHeight;
    private int selected;
    /** Scroll of the row in pixels; selected * coverWidth when at rest. */
    private float offset;
    private float downX;
    private float lastX;
    private boolean dragging;
    private final int touchSlop;

    public FeatureCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both sides default to 120 density-independent pixels until setCoverWidth or
        // setCoverHeight is called; e.g. a density of 3 gives 360 px.
        coverWidth = coverHeight = (int) (120 * getResources().getDisplayMetrics().density);
        // A finger must move more than this many pixels from downX before either touch method
        // treats the gesture as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void setCoverWidth(int width) {
        coverWidth = width;
        requestLayout();
    }

    public final void setCoverHeight(int height) {
        coverHeight = height;
        requestLayout();
    }

    public final void setOnScrollPositionListener(OnScrollPositionListener listener) {
        scrollListener = listener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts at the first cover with no scroll, since the old position may not
        // exist in it.
        selected = 0;
        offset = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Children are added in adapter order, so the child index equals the adapter position; a
        // position past the laid-out children gives null.
        return selected < getChildCount() ? getChildAt(selected) : null;
    }

    @Override
    public void setSelection(int position) {
        selected = position;
        // Keeps offset in step with the position, so the next layout centres that cover; e.g.
        // position 3 with 120 px covers gives offset 360.
        offset = position * coverWidth;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every child goes to the recycler and is removed before the adapter is asked again, so
        // each layout builds the whole row from scratch.
        for (int i = 0; i < getChildCount(); i++) {
            recycler.recycle(getChildAt(i));
        }
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        // coverTop centres the covers vertically; e.g. a view 400 px tall with 120 px covers puts
        // their tops at 140.
        int centreX = (right - left) / 2;
        int coverTop = (bottom - top - coverHeight) / 2;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item is offered whatever view the recycler hands back as convertView, which the
            // adapter can fill instead of inflating a new one.
            View child = adapter.getView(i, recycler.obtain(), this);
            addViewInLayout(child, i, generateDefaultLayoutParams(), true);
            child.measure(MeasureSpec.makeMeasureSpec(coverWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(coverHeight, MeasureSpec.EXACTLY));
            // Cover i's left edge is the centre minus half a cover plus i covers, shifted by
            // offset; e.g. width 720, cover 120 and offset 120 put cover 1 at 360 - 60 + 120 - 120
            // = 300, which is exactly centred.
            int childLeft = (int) (centreX - coverWidth / 2 + i * coverWidth - offset);
            child.layout(childLeft, coverTop, childLeft + coverWidth, coverTop + coverHeight);
            // away is the distance from the centre in covers, capped at 1, so the scale runs from
            // 1 at the centre to 0.8 at one cover or more away; half a cover away gives 0.9.
            float away = Math.min(1f, Math.abs(i * coverWidth - offset) / coverWidth);
            child.setScaleX(1f - 0.2f * away);
            child.setScaleY(1f - 0.2f * away);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The down is recorded here as well, because a child that consumes the down keeps
        // onTouchEvent from ever seeing it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = event.getX();
            dragging = false;
        }
        // The gesture is taken from the children only once a move passes the slop; later events
        // then go to onTouchEvent.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches are declined, so the row neither scrolls nor clicks.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The first move past the slop starts the drag and tells the listener once for
                // that gesture.
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    if (scrollListener != null) {
                        scrollListener.onScrolling();
                    }
                }
                if (dragging) {
                    // offset moves against the finger and is clamped to 0 through (count - 1) *
                    // coverWidth, so the first and last covers can reach the centre but not pass
                    // it; e.g. 5 covers of 120 px allow at most 480.
                    offset = Math.max(0, Math.min((adapter.getCount() - 1) * coverWidth, offset - (event.getX() - lastX)));
                    requestLayout();
                }
                // lastX updates on every move, even before the drag starts, so the first drag step
                // counts only the movement since the previous event.
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Rounding snaps to the nearest cover; e.g. offset 190 with 120 px covers is
                    // 1.58, which gives position 2 and offset 240.
                    setSelection(Math.round(offset / coverWidth));
                    if (scrollListener != null) {
                        scrollListener.onScrolledToPosition(selected);
                    }
                } else {
                    // Undoes the layout formula to find the tapped cover; e.g. width 720, cover
                    // 120, offset 0 and a tap at x 430 give floor((430 - 360 + 60) / 120) = 1.
                    int position = (int) Math.floor((event.getX() - getWidth() / 2f + coverWidth / 2f + offset) / coverWidth);
                    // A tap left of the first cover or past the last one gives an index outside
                    // the adapter and is ignored.
                    if (position >= 0 && position < adapter.getCount()) {
                        performItemClick(getChildAt(position), position, adapter.getItemId(position));
                    }
                }
                return true;
            default:
                // Other actions are consumed without moving or snapping the row.
                return true;
        }
    }
}
