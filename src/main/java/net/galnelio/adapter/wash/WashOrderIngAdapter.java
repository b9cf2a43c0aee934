package net.galnelio.adapter.wash;

import android.content.Context;

/**
 * Wash orders to use (status "2"): a tap opens the detail, the navi button navigates.
 */
public final class WashOrderIngAdapter extends WashOrderAdapter {
    /**
     * Keeps the base behaviour: a tap opens the detail through the host, and the action does
     * nothing.
     */
    public WashOrderIngAdapter(Context context) {
        super(context);
    }
}
