/*
 * Stacks every child at the top-left corner and draws it resized by the public scaleX and scaleY
 * factors. onMeasure measures each child against the parent's own specs and reports the largest
 * scaled width and height. onLayout then gives each child its unscaled measured bounds and applies
 * a per-child scale that snapScale adjusts, so the drawn size falls on whole pixels. The factors
 * are read only in these two passes.
 */
package com.live.honey.view.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ScaleLayout extends ViewGroup {

    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    public ScaleLayout(Context context) {
        super(context);
    }

    public ScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Rounds the scale so that the scaled size lands on a whole pixel.
    public final float snapScale(int orig, float scale) {
        // A zero size would divide by zero below, so the requested scale is returned unchanged.
        if (orig == 0) {
            return scale;
        }

        // Adding 0.5 before the int cast rounds the scaled size to the nearest pixel, and dividing
        // by orig turns it back into a factor. For orig 101 and scale 0.5: 101*0.5+0.5 = 51.0,
        // cast to 51, and 51/101 ≈ 0.505.
        return (int) (orig * scale + 0.5f) * 1.0f / orig;
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);

            float scaleX = snapScale(view.getMeasuredWidth(), this.scaleX);
            float scaleY = snapScale(view.getMeasuredHeight(), this.scaleY);

            // Pivot at the top-left so the scaled view grows from the origin and matches the
            // scaled size measured for this layout.
            view.setPivotX(0);
            view.setPivotY(0);
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
            // Bounds stay at the unscaled measured size; only the scale transform changes how
            // large the child is drawn.
            view.layout(
                    0,
                    0,
                    view.getMeasuredWidth(),
                    view.getMeasuredHeight()
            );
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        int h = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);

            // Uses the same snapped factor as onLayout, so the reported size follows the drawn
            // size rather than the raw scale.
            w = Math.max(w, (int) (view.getMeasuredWidth() * snapScale(view.getMeasuredWidth(), this.scaleX)));
            h = Math.max(h, (int) (view.getMeasuredHeight() * snapScale(view.getMeasuredHeight(), this.scaleY)));
        }

        // The result is not reconciled with the incoming specs, so the layout is exactly as large
        // as its largest scaled child.
        setMeasuredDimension(w, h);
    }
}
