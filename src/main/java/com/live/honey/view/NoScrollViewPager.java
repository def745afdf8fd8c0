package com.live.honey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose touch handlers return touchBlocked without calling super, so user swipes never
 * change pages. When touchBlocked is true, every touch is intercepted and consumed; when false,
 * the pager ignores touches and children still get them.
 */
public class NoScrollViewPager extends ViewPager {
    public boolean touchBlocked = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return touchBlocked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchBlocked;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}
