/*
 * Builds GradientDrawable backgrounds for views: solid or gradient rectangles with one radius or
 * per-corner radii, ovals, and outlined rectangles. Each method creates a new drawable, so
 * changing one does not affect another caller's. Single-radius methods convert their radius with
 * UIUtil.dpToPxFloat, while per-corner radii and stroke widths are passed to the drawable
 * unchanged. String colors go through Color.parseColor, which throws IllegalArgumentException for
 * text it cannot parse.
 */
package com.live.honey.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

public class DrawableUtils {
    public static Drawable createRoundRectDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The radius is taken in dp and converted to pixels here, e.g. 8 becomes 8 times the
        // screen density.
        drawable.setCornerRadius(UIUtil.dpToPxFloat(radius));
        return drawable;
    }

    public static Drawable createCornerRadiiDrawable(int color, float tp, float rp, float btmp, float lp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Android reads the eight values as x/y pairs clockwise from top-left, so tp rounds
        // top-left, rp top-right, btmp bottom-right and lp bottom-left, each with equal x and y
        // radius, in pixels.
        drawable.setCornerRadii(new float[]{
                tp, tp, rp, rp, btmp, btmp, lp, lp
        });
        return drawable;
    }

    public static Drawable createColorRoundRectDrawable(String color, float radius) {
        return createRoundRectDrawable(Color.parseColor(color), radius);
    }

    public static Drawable createGradientCornerDrawable(int[] color, float tp, float rp, float btmp, float lp) {
        GradientDrawable drawable = new GradientDrawable();
        // With no orientation set, GradientDrawable runs the colors top to bottom.
        drawable.setColors(color);
        drawable.setCornerRadii(new float[]{
                tp, tp, rp, rp, btmp, btmp, lp, lp
        });
        return drawable;
    }

    public static Drawable createOrientedGradientDrawable(int[] color, GradientDrawable.Orientation ori, float tp, float rp, float btmp, float lp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColors(color);
        drawable.setOrientation(ori);
        drawable.setCornerRadii(new float[]{
                tp, tp, rp, rp, btmp, btmp, lp, lp
        });
        return drawable;
    }

    public static Drawable createOvalStrokeDrawable(int storkeWidth, @ColorInt int storkeColor, @ColorInt int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // A zero or negative width leaves out the stroke, giving a plain filled oval.
        if (storkeWidth > 0) {
            drawable.setStroke(storkeWidth, storkeColor);
        }
        drawable.setColor(fillColor);
        return drawable;
    }

    public static Drawable createStrokedRoundRectDrawable(int color, int strokeWidth, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        // Fill 0 is fully transparent ARGB, so only the outline shows; strokeWidth is in pixels,
        // while radius is in dp.
        drawable.setColor(0);
        drawable.setCornerRadius(UIUtil.dpToPxFloat(radius));
        drawable.setStroke(strokeWidth, color);
        return drawable;
    }

    public static Drawable createStrokedRoundRectFromColors(String storkeColor, String fillColor, int strokeWidth, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setCornerRadius(UIUtil.dpToPxFloat(radius));
        drawable.setStroke(strokeWidth, Color.parseColor(storkeColor));
        return drawable;
    }
}
