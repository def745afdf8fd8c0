/*
 * A ViewPager that asks nestedParent to stop intercepting at every touch stage it sees: dispatch,
 * intercept and touch. This keeps gestures that start on the pager with the pager. When
 * nestedParent is null, it behaves like RtlViewPager.
 */
package com.live.honey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class TouchCompatRtlViewPager extends RtlViewPager {

    public ViewGroup nestedParent;

    public TouchCompatRtlViewPager(Context context) {
        super(context);
    }

    public TouchCompatRtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (nestedParent != null) {
            // The framework clears the disallow flag when a new gesture starts, which is why the
            // request is sent again on every event rather than once.
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * set a parent view group that need to close touch event intercept
     *
     * @param nestedParent parent whose touch interception is disabled, or null
     */
    public void setNestedParent(ViewGroup nestedParent) {
        this.nestedParent = nestedParent;
    }
}
