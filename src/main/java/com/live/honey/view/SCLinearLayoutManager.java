/*
 * Gates both scroll directions of a LinearLayoutManager behind one flag, so a list can be frozen
 * without changing its orientation or layout.
 */
package com.live.honey.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling can be switched off; scrolling is on by default.
 */
public class SCLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public SCLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Items are laid out in adapter order, not reversed.
     */
    public SCLinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolls only when the flag is on and the orientation allows this direction.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
