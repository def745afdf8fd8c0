/*
 * Animates a child's position, size, alpha, background color and x/y rotation by the progress
 * fraction. The start values are the ones the child had when the anchor first changed, and the end
 * values come from XML. captureAnchor records the start values from the child and, when the parent
 * fits system windows, shifts endY down by the status bar height. applyProgress then interpolates
 * each property that has an end value. A property whose end attribute is missing keeps the marker
 * Integer.MAX_VALUE or Float.MAX_VALUE and is left untouched.
 */
package com.live.honey.module.me.view.behaviour.viewbehavior;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.live.honey.R;

public class SimpleViewBehavior extends PercentageViewBehavior<View> {
    public int startX, startY, startWidth, startHeight, startColor;
    public float startRotationX, startRotationY, startAlpha;
    public int endX, endY, endWidth, endHeight, endColor;
    public float endRotationX, endRotationY, endAlpha;

    public SimpleViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ViewBehavior);
        // Styleable indices 4 to 11 hold the end values. A missing attribute leaves MAX_VALUE as
        // the "do not animate" marker.
        endX = array.getDimensionPixelOffset(10, Integer.MAX_VALUE);
        endY = array.getDimensionPixelOffset(11, Integer.MAX_VALUE);
        endWidth = array.getDimensionPixelOffset(9, Integer.MAX_VALUE);
        endHeight = array.getDimensionPixelOffset(6, Integer.MAX_VALUE);
        endColor = array.getColor(5, Integer.MAX_VALUE);
        endAlpha = array.getFloat(4, Float.MAX_VALUE);
        endRotationX = array.getFloat(7, Float.MAX_VALUE);
        endRotationY = array.getFloat(8, Float.MAX_VALUE);
        array.recycle();
    }

    @Override
    public void captureAnchor(CoordinatorLayout parent, View child, View anchor) {
        super.captureAnchor(parent, child, anchor);
        startX = (int) child.getX();
        startY = (int) child.getY();
        startWidth = child.getWidth();
        startHeight = child.getHeight();
        startAlpha = child.getAlpha();
        startRotationX = child.getRotationX();
        startRotationY = child.getRotationY();
        // Only a plain ColorDrawable background yields a start color. Otherwise startColor stays 0
        // and the color step in applyProgress is skipped.
        Drawable irregularColor = child.getBackground();
        if (irregularColor instanceof ColorDrawable) {
            startColor = ((ColorDrawable) irregularColor).getColor();
        }
        // When the parent fits system windows, endY is increased by the platform's
        // status_bar_height dimension, or by 0 if that resource is not found.
        if (parent.getFitsSystemWindows()) {
            if (endY != Integer.MAX_VALUE) {
                Resources resources = parent.getContext().getResources();
                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                int height = 0;
                if (resourceId > 0) {
                    height = resources.getDimensionPixelSize(resourceId);
                }
                // captureAnchor runs only while the behavior is uninitialized, so this shift is
                // added once.
                endY += height;
            }
        }
    }

    @Override
    public void applyProgress(View child, float percentage) {
        super.applyProgress(child, percentage);
        float translationX = 0, translationY = 0;
        if (endX != Integer.MAX_VALUE) {
            // Translation is relative to the captured position: start x 20, end x 120 and fraction
            // 0.5 give translationX 50.
            translationX = (endX - startX) * percentage;
        }
        if (endY != Integer.MAX_VALUE) {
            translationY = (endY - startY) * percentage;
        }
        // Size is animated by scaling the view, not by changing its layout params.
        if (endWidth != Integer.MAX_VALUE || endHeight != Integer.MAX_VALUE) {
            float scaledWidth = endWidth != Integer.MAX_VALUE
                    ? startWidth + (endWidth - startWidth) * percentage : startWidth;
            float scaledHeight = endHeight != Integer.MAX_VALUE
                    ? startHeight + (endHeight - startHeight) * percentage : startHeight;
            child.setScaleX(scaledWidth / (float) startWidth);
            child.setScaleY(scaledHeight / (float) startHeight);
            // With the default centered pivot, scaling moves the edges toward the center;
            // subtracting half the size change keeps the top-left corner in place. Example: width
            // 100 scaled to 50 shifts the left edge right by 25, so translationX is reduced by 25.
            translationX -= (startWidth - scaledWidth) / 2;
            translationY -= (startHeight - scaledHeight) / 2;
        }
        child.setTranslationX(translationX);
        child.setTranslationY(translationY);
        if (endAlpha != Float.MAX_VALUE) {
            child.setAlpha(startAlpha + (endAlpha - startAlpha) * percentage);
        }
        // ArgbEvaluator blends each ARGB channel, so a fraction of 0.5 between opaque black and
        // opaque white gives mid grey. A start color of 0 skips the step.
        if (endColor != Integer.MAX_VALUE && startColor != 0) {
            ArgbEvaluator evaluator = new ArgbEvaluator();
            int color = (Integer) evaluator.evaluate(percentage, startColor, endColor);
            child.setBackgroundColor(color);
        }
        if (endRotationX != Float.MAX_VALUE) {
            child.setRotationX(startRotationX + (endRotationX - startRotationX) * percentage);
        }
        if (endRotationY != Float.MAX_VALUE) {
            child.setRotationY(startRotationY + (endRotationY - startRotationY) * percentage);
        }
        child.requestLayout();
    }

    /**
     * Target fields use the same MAX_VALUE markers as the end fields to mean "not set".
     */
    public static class Builder extends PercentageViewBehavior.Builder<Builder> {
        public int targetX = Integer.MAX_VALUE;
        public int targetY = Integer.MAX_VALUE;
        public int targetWidth = Integer.MAX_VALUE;
        public int targetHeight = Integer.MAX_VALUE;
        public int targetColor = Integer.MAX_VALUE;
        public float targetAlpha = Float.MAX_VALUE;
        public float targetRotationX = Float.MAX_VALUE;
        public float targetRotationY = Float.MAX_VALUE;

    }
}
