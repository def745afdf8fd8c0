/*
 * Makes a web view a nested scrolling child: each vertical drag step is first offered to the
 * scrolling parent, then scrolled by the page, and whatever the page could not scroll is passed
 * back up. onTouchEvent drives this exchange, and every NestedScrollingChild method forwards to
 * one NestedScrollingChildHelper, which remembers the parent between calls. The parent may move
 * this view on screen during a drag, so touch coordinates are corrected by how far the view has
 * moved since the gesture began.
 */
package com.live.honey.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.welvavik.core.xwebview.XWebView;

/**
 * XWebView that takes part in nested scrolling: vertical drags are offered to the scrolling parent
 * (an AppBarLayout behaviour, a NestedScrollView...) before and after the page scrolls itself.
 */
public class NestedScrollWebView extends XWebView implements NestedScrollingChild {
    /**
     * Keeps the nested scrolling state, including the current parent, from one touch event to the
     * next.
     */
    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    /**
     * Reused out-arrays: the parent writes how much of a pre-scroll it consumed and how far this
     * view moved in the window.
     */
    private final int[] scrollConsumed = new int[2];
    private final int[] scrollOffset = new int[2];
    /**
     * Finger y of the previous event, adjusted for window shifts, used to compute each move's
     * delta.
     */
    private int lastY;
    /**
     * Total window shift since ACTION_DOWN, added to every event so the page sees coordinates as
     * if the view had not moved.
     */
    private int nestedOffsetY;

    public NestedScrollWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Works on a copy so the offset correction leaves the caller's event unchanged; the copy
        // is recycled before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        event.offsetLocation(0, nestedOffsetY);
        int y = (int) ev.getY();
        boolean handled;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                handled = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: lastY 500 and y 470 give 30 pixels of
                // downward scroll.
                int deltaY = lastY - y;
                // The parent may take part of the drag first (e.g. to collapse a header).
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // If the parent consumed 20 of those 30, only 10 remain for the page and for
                    // the later dispatch.
                    deltaY -= scrollConsumed[1];
                    event.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                // Shifting lastY by the window offset stops the next delta from counting the
                // view's own movement as finger travel.
                lastY = y - scrollOffset[1];
                int oldScrollY = getScrollY();
                handled = super.onTouchEvent(event);
                // Whatever the page could not scroll goes back to the parent.
                int scrolledY = getScrollY() - oldScrollY;
                if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, scrollOffset)) {
                    event.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    lastY -= scrollOffset[1];
                }
                break;
            default:
                handled = super.onTouchEvent(event);
                // Up, cancel and every other action end the nested scroll after the page has
                // handled the event.
                stopNestedScroll();
                break;
        }
        event.recycle();
        return handled;
    }

    /**
     * These overrides delegate to the helper so all nested scrolling state stays in one place.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
