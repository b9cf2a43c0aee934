/*
 * Pools released views behind weak references in first-in, first-out order, so the garbage
 * collector can still reclaim pooled views.
 */
package it.obvono.coverflow.components.util;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class ViewRecycler {
    private final LinkedList views = new LinkedList();

    public final View obtain() {
        if(this.views.size() != 0) {
            View view;
            // Skips cleared references; the result is null when the pool is empty or every
            // remaining view was collected.
            do {
                view = (View)((WeakReference)this.views.removeFirst()).get();
            } while(view == null && this.views.size() != 0);

            return view;
        } else {
            return null;
        }
    }

    public final void recycle(View view) {
        WeakReference reference = new WeakReference(view);
        this.views.addLast(reference);
    }
}
