/*
 * A FrameLayout that passes its current size to an externally assigned KsgPathAnimator on each
 * measure pass and each size change.
 */
package com.live.honey.view.heart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HeartView extends FrameLayout {
    public KsgPathAnimator animator;

    public HeartView(Context context) {
        this(context, null);
    }

    public HeartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // animator is not set anywhere in this class, so it must be assigned before the first
        // measure pass. getWidth and getHeight return the size from the last layout, not the size
        // just measured.
        this.animator.setSize(getWidth(), getHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.animator.setSize(getWidth(), getHeight());

    }
}
