/*
 * Turns AppBarLayout offset callbacks into a three-state signal: offset 0 is EXPANDED, an absolute
 * offset at or beyond the total scroll range is COLLAPSED, and anything between is IDLE. Every
 * offset first goes to onOffsetUpdate; onStateChanged fires only on a state transition.
 */
package com.live.honey.module.me.ui;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        /**
         * 展开状态
         */
        EXPANDED,
        COLLAPSED,
        IDLE;
    }

    /**
     * Starts IDLE, so the first callback at offset 0 reports EXPANDED.
     */
    public State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onOffsetUpdate(appBarLayout, verticalOffset);

        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            }
            state = State.IDLE;
        }
    }

    /**
     * Optional hook called on every offset change; the default does nothing.
     */
    public void onOffsetUpdate(AppBarLayout appBarLayout, int verticalOffset) {
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);
}
