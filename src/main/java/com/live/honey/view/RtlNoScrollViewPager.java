package com.live.honey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RtlViewPager that cannot be swiped; pages change only through setCurrentItem. Touches go on to
 * the pages' children.
 */
public class RtlNoScrollViewPager extends RtlViewPager {

    public RtlNoScrollViewPager(Context context) {
        super(context);
    }

    public RtlNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
