/*
 * A CoordinatorLayout behavior that turns the change of one anchor view into a progress fraction
 * for the child it is attached to. The anchor is the view whose id matches anchorId. On the
 * anchor's first change, captureAnchor records its position and size as the baseline. Each change
 * after that, and each relayout once initialized, runs updateProgress: it compares the current
 * value chosen by mode with the recorded one and divides by the distance to maxOffset.
 * applyProgress forwards the fraction, and subclasses override it and captureAnchor to animate the
 * child.
 */
package com.live.honey.module.me.view.behaviour.viewbehavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.live.honey.R;

public class PercentageViewBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public int anchorId;
    public int mode;
    public int maxOffset;
    public int anchorX, anchorY, anchorWidth, anchorHeight;
    public boolean initialized;

    public PercentageViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ViewBehavior);
        // Styleable index 3 is the anchor id, 2 the mode (default 1, width) and 1 the target
        // value. Without a target, maxOffset stays Integer.MAX_VALUE and the fraction stays at 0.
        anchorId = array.getResourceId(3, 0);
        mode = array.getInt(2, 1);
        maxOffset = array.getDimensionPixelOffset(1, Integer.MAX_VALUE);
        array.recycle();
    }

    public void captureAnchor(CoordinatorLayout parent, V child, View anchor) {
        anchorX = (int) anchor.getX();
        anchorY = (int) anchor.getY();
        anchorWidth = anchor.getWidth();
        anchorHeight = anchor.getHeight();
        initialized = true;
    }

    public void updateProgress(V child, View anchor) {
        // For an unknown mode, start and offset stay 0 and end stays Integer.MAX_VALUE, so the
        // fraction is 0.
        float start = 0, offset = 0, end = Integer.MAX_VALUE;
        // mode: 0 = height, 1 = width, 2 = x, 3 = y of the anchor
        switch (mode) {
            case 3:
                start = anchorY;
                offset = anchor.getY();
                end = maxOffset;
                break;
            case 2:
                start = anchorX;
                offset = anchor.getX();
                end = maxOffset;
                break;
            case 1:
                start = anchorWidth;
                offset = anchor.getWidth();
                end = maxOffset;
                break;
            case 0:
                start = anchorHeight;
                offset = anchor.getHeight();
                end = maxOffset;
                break;
            default:
                break;
        }
        float percentage = 0;
        if (end != Integer.MAX_VALUE) {
            // Example: mode 3, anchor captured at y 0, maxOffset 300. Once the anchor reaches y
            // -150, the fraction is 150 / 300 = 0.5. The absolute values make the direction of
            // movement irrelevant.
            percentage = Math.abs(start - offset) / Math.abs(start - end);
        }
        // Past the target the fraction would exceed 1 (y -450 gives 1.5), so it is capped at 1.
        if (percentage > 1) {
            percentage = 1;
        }
        applyProgress(child, percentage);
    }

    public void applyProgress(V child, float percentage) {
        if (child instanceof PercentageChildView) {
            ((PercentageChildView) child).onProgressChanged(this, percentage);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        // Only a view whose id equals anchorId makes CoordinatorLayout report changes for this
        // child.
        return dependency.getId() == anchorId;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
        // The anchor's first reported state becomes the baseline, so later changes are measured
        // against where it was then.
        if (!initialized) {
            captureAnchor(parent, child, dependency);
        }
        updateProgress(child, dependency);
        // Returning false tells CoordinatorLayout that the child's layout position and size were
        // not changed here.
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        boolean result = super.onLayoutChild(parent, child, layoutDirection);
        if (initialized) {
            // After a relayout, the child's properties are recomputed from the first dependency,
            // which is the anchor when it is the only view layoutDependsOn accepts.
            updateProgress(child, parent.getDependencies(child).get(0));
        }
        return result;
    }

    /**
     * Start and end default to Integer.MAX_VALUE, the same "not set" marker the behavior uses for
     * maxOffset.
     */
    public static abstract class Builder<T extends Builder> {
        public int startValue = Integer.MAX_VALUE;
        public int endValue = Integer.MAX_VALUE;
    }
}
