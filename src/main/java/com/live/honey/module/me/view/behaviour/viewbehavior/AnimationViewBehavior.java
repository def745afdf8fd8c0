/*
 * Drives an XML view animation by progress instead of by time. The anchor's change gives a
 * fraction from 0 to 1, which selects a moment in a one-second timeline, and the transformation at
 * that moment is applied to the child. The first dependent-view change calls captureAnchor, which
 * sizes the animation and fixes its timeline. Every later update goes through applyProgress, which
 * samples the animation and hands the result to a reused BehaviorAnimation set on the child.
 */
package com.live.honey.module.me.view.behaviour.viewbehavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.live.honey.R;

public class AnimationViewBehavior extends PercentageViewBehavior<View> {
    public Animation animation;
    public BehaviorAnimation behaviorAnimation;

    public AnimationViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ViewBehavior);
        // Index 0 of the ViewBehavior styleable holds the animation resource. A value of 0 means
        // none was given, and then every animation step below is skipped.
        int animationId = array.getResourceId(0, 0);
        array.recycle();
        if (animationId != 0) {
            animation = AnimationUtils.loadAnimation(context, animationId);
        }
    }

    @Override
    public void captureAnchor(CoordinatorLayout parent, View child, View anchor) {
        super.captureAnchor(parent, child, anchor);
        if (animation != null) {
            // initialize passes the child and parent sizes so that relative values in the
            // animation resolve. Start time 0 and duration 1000 turn progress into a millisecond
            // offset.
            animation.initialize(child.getWidth(), child.getHeight(), parent.getWidth(), parent.getHeight());
            animation.setStartTime(0);
            animation.setDuration(1000);
        }
    }

    @Override
    public void applyProgress(View child, float percentage) {
        super.applyProgress(child, percentage);
        if (animation != null) {
            Transformation transformation = new Transformation();
            // Progress maps onto the fixed timeline: with duration 1000, a fraction of 0.25
            // samples the animation at 250 ms.
            animation.getTransformation((long) (percentage * animation.getDuration()), transformation);
            if (behaviorAnimation == null) {
                behaviorAnimation = new BehaviorAnimation();
            }
            behaviorAnimation.setTransformation(transformation);
            // The zero-duration, fill-after BehaviorAnimation keeps the sampled transformation on
            // the child until the next update replaces it.
            child.setAnimation(behaviorAnimation);
        }
    }

    public static class Builder extends PercentageViewBehavior.Builder<Builder> {

    }

    /**
     * An animation with no time course of its own; it only composes the most recently set
     * transformation into the one the framework draws with.
     */
    public static class BehaviorAnimation extends Animation {
        public Transformation transformation;

        public BehaviorAnimation() {
            setDuration(0);
            setFillAfter(true);
        }

        public void setTransformation(Transformation transformation) {
            this.transformation = transformation;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            if (transformation != null) {
                // Composing rather than replacing keeps what the framework already put in t and
                // adds the sampled transformation on top.
                t.compose(transformation);
            }
            super.applyTransformation(interpolatedTime, t);
        }
    }
}
