/*
 * Accepts window insets as four edge values and returns the stored Insets, which must never be
 * null.
 */
package com.welvavik.core.common.component;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;

public interface IWindowInsets {
    void applyWindowInsets(int left, int top, int right, int bottom);

    @NonNull
    Insets getWindowInsets();
}
