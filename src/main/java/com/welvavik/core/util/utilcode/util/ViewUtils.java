package com.welvavik.core.util.utilcode.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Null-safe view helpers. Visibility helpers switch between VISIBLE and GONE; the add helpers
 * skip a null parent or child.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void addView(ViewGroup parent, View child) {
        if (parent == null || child == null) {
            return;
        }
        parent.addView(child);
    }

    /** Adds child to parent at index. */
    public static void addView(ViewGroup parent, View child, int index) {
        if (parent == null || child == null) {
            return;
        }
        parent.addView(child, index);
    }

    /** Adds child to parent at index with params. */
    public static void addView(ViewGroup parent, View child, int index, ViewGroup.LayoutParams params) {
        if (parent == null || child == null) {
            return;
        }
        parent.addView(child, index, params);
    }

    /** VISIBLE when visible is true, otherwise GONE, for every non-null view. */
    public static void setVisible(boolean visible, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** Same as {@link #setVisible(boolean, View...)}. */
    public static void setViewsVisible(boolean visible, View... views) {
        setVisible(visible, views);
    }

    /** Same as {@link #setVisible(boolean, View...)}. */
    public static void visible(boolean visible, View... views) {
        setVisible(visible, views);
    }

    public static void setVisibleOrGone(boolean visible, View view) {
        setVisible(visible, view);
    }

    /** GONE when gone is true, otherwise VISIBLE. */
    public static void setGone(boolean gone, View view) {
        setVisible(!gone, view);
    }
}
