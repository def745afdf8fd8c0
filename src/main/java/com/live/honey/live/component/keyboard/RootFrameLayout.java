/*
 * Measures itself at the full size its parent offers, gives its children that size less its own
 * margins, and positions itself from its left and top margins instead of the bounds it is passed.
 * Its layout params must be MarginLayoutParams, or the casts fail.
 */
package com.live.honey.live.component.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

//按自身margin测量与布局子View
public class RootFrameLayout extends FrameLayout {
    public RootFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RootFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RootFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        left = layoutParams.leftMargin;
        top = layoutParams.topMargin;
        // The bounds become a box of the measured size, which super.onMeasure has already reduced
        // by the margins: in the example below, 1040x1820 at (20,100) gives right 1060 and bottom
        // 1920.
        right = left + getMeasuredWidth();
        bottom = top + getMeasuredHeight();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // Provisional size from the full spec; super.onMeasure below sets it again to the exact
        // inner size.
        setMeasuredDimension(measuredWidth, measuredHeight);
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        int w = Math.max(0, measuredWidth - layoutParams.leftMargin - layoutParams.rightMargin);
        // Example: a 1080x1920 spec with left, right, top and bottom margins of 20, 20, 100 and 0
        // measures children at exactly 1040x1820; max(0, …) stops margins larger than the space
        // from going negative.
        int h = Math.max(0, measuredHeight - layoutParams.topMargin - layoutParams.bottomMargin);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
    }
}
