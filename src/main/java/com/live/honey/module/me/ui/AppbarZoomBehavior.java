/*
 * An AppBarLayout behavior that, when the user drags down past the fully shown bar, scales a child
 * tagged "overScroll" and pushes the bar's bottom down, then restores both when the gesture stops.
 * onLayoutChild finds the tagged view once and records the resting heights. onNestedPreScroll
 * feeds touch drags into applyZoom, which accumulates pullOffset. onStopNestedScroll calls
 * restoreZoom, which animates back while nestedScrollActive is set and snaps back otherwise.
 */
package com.live.honey.module.me.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.live.honey.util.ImageEditContactsKt;

/**
 * 用户背景拉伸放大及收回动画
 */
public class AppbarZoomBehavior extends AppBarLayout.Behavior {
    //回弹拉伸动画
    public ValueAnimator restoreAnimator;
    /**
     * Always 1 + pullOffset / MAX_OVER_SCROLL, floored at 1; because pullOffset is capped, it
     * ranges from 1 to 2.
     */
    public float zoomScale;
    public View overScrollView;
    /**
     * The bar's height at first layout, used as the resting bottom that zooming extends and
     * restoring returns to.
     */
    public int collapsedHeight;
    public int overScrollViewHeight;
    /**
     * Accumulated drag distance in pixels, capped at MAX_OVER_SCROLL; a positive value means the
     * view is currently zoomed.
     */
    public float pullOffset;
    /**
     * Bottom last set by applyZoom; it is the start point of the restore animation.
     */
    public int zoomedBottom;

    //回弹拉伸最大距离
    public static final float MAX_OVER_SCROLL = ImageEditContactsKt.getPersonalBackgroundHeight();
    /**
     * Set by onStartNestedScroll and cleared by a fling faster than 100; chooses between animated
     * and instant restore.
     */
    public boolean nestedScrollActive;

    public AppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void initOverScroll(AppBarLayout abl) {
        // Lets the scaled view draw outside the bar's bounds.
        abl.setClipChildren(false);
        collapsedHeight = abl.getHeight();
        overScrollViewHeight = overScrollView.getHeight();
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, float velocityX, float velocityY) {
        if (velocityY > 100) {
            nestedScrollActive = false;
        }
        return super.onNestedPreFling(coordinatorLayout, abl, target, velocityX, velocityY);
    }

    public final void restoreZoom(final AppBarLayout abl) {
        // Does nothing unless a zoom is in effect.
        if (pullOffset > 0) {
            pullOffset = 0;
            if (nestedScrollActive) {
                restoreAnimator = ValueAnimator.ofFloat(zoomScale, 1f).setDuration(220);
                restoreAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (float) animation.getAnimatedValue();
                        ViewCompat.setScaleX(overScrollView, scale);
                        ViewCompat.setScaleY(overScrollView, scale);
                        float v = animation.getAnimatedFraction();
                        // Example: with collapsedHeight 600, zoomedBottom 700 and fraction 0.5,
                        // the bottom is set to 650.
                        abl.setBottom((int) (zoomedBottom - (zoomedBottom - collapsedHeight) *
                                v));
                    }
                });
                restoreAnimator.start();
            } else {
                ViewCompat.setScaleX(overScrollView, 1f);
                ViewCompat.setScaleY(overScrollView, 1f);
                abl.setBottom(collapsedHeight);
            }
        }
    }

    public final void applyZoom(AppBarLayout abl, int dy) {
        if (restoreAnimator != null && restoreAnimator.isRunning()) {
            restoreAnimator.cancel();
            // Rebuilds pullOffset from the scale currently shown, so a new drag continues from it.
            // Example: scale 1.2 with MAX_OVER_SCROLL 1000 gives 200.
            pullOffset = (overScrollView.getScaleX() - 1f) * MAX_OVER_SCROLL;
        }
        // A downward drag has negative dy and grows the offset; an upward drag shrinks it, and a
        // negative offset is clamped to scale 1 below. Example: offset 250 of 1000 gives scale
        // 1.25.
        pullOffset += -dy;
        pullOffset = Math.min(pullOffset, MAX_OVER_SCROLL);
        zoomScale = Math.max(1f, pullOffset / MAX_OVER_SCROLL + 1f);
        //Zoom Content
        ViewCompat.setScaleX(overScrollView, zoomScale);
        ViewCompat.setScaleY(overScrollView, zoomScale);
        //Keep bottom expanded
        float overOffset = overScrollViewHeight / 2 * (zoomScale - 1f);
        zoomedBottom = collapsedHeight + (int) (overOffset);
        abl.setBottom(zoomedBottom);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        if (overScrollView == null) {
            // Looked up by tag only until found; while it is null, every zoom branch is skipped.
            overScrollView = parent.findViewWithTag("overScroll");
            if (overScrollView != null) {
                initOverScroll(abl);
            }
        }
        return handled;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        // A downward drag while the bar sits at or below its resting bottom zooms. An upward drag
        // while it is still stretched consumes all of dy, so the zoom shrinks before the content
        // scrolls.
        if (overScrollView != null && abl.getBottom() >= collapsedHeight && dy < 0 &&
                type == ViewCompat.TYPE_TOUCH) {
            applyZoom(abl, dy);
        } else if (overScrollView != null && abl.getBottom() > collapsedHeight && dy > 0 &&
                type == ViewCompat.TYPE_TOUCH) {
            consumed[1] = dy;
            applyZoom(abl, dy);
        } else if (!(restoreAnimator != null && restoreAnimator.isRunning())) {
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        }
    }


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View directTargetChild, View target, int axes, int type) {
        // Accepts every nested scroll on any axis.
        nestedScrollActive = true;

        return true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, final AppBarLayout abl, View target, int type) {
        // Restores the zoom before the default stop handling runs.
        restoreZoom(abl);
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);

    }
}
