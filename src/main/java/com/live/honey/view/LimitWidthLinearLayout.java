/*
 * LinearLayout whose measured width is capped at a maxWidth read from XML. onMeasure lets
 * LinearLayout measure normally and then, for an exact width spec, replaces the width with the
 * smaller of the spec size and maxWidth. A maxWidth of 0 means no cap.
 */
package com.live.honey.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.live.honey.R;

public class LimitWidthLinearLayout extends LinearLayout {

    public int maxWidth;

    public LimitWidthLinearLayout(Context context) {
        super(context);
    }

    public LimitWidthLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public LimitWidthLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LimitWidthLinearLayout);
            // First attribute of the styleable, defaulting to 0, which disables the cap; the
            // one-argument constructor never reads it, so it has no cap.
            maxWidth = typedArray.getDimensionPixelSize(0, 0);
            typedArray.recycle();
        }
    }

    /**
     * Children were already measured against the full spec width, so only this layout's own width
     * shrinks. Example: EXACTLY 500 with maxWidth 300 gives 300; AT_MOST and UNSPECIFIED specs are
     * left alone.
     */
    public final void limitMeasuredWidth(int widthMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // only an exact width is capped at maxWidth
        if (widthMode == MeasureSpec.EXACTLY && maxWidth != 0) {
            int measuredWidth = widthSize >= maxWidth ? maxWidth : widthSize;
            setMeasuredDimension(measuredWidth, getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (maxWidth != 0) {
            limitMeasuredWidth(widthMeasureSpec);
        }
    }
}
