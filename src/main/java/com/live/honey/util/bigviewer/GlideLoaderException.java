/*
 * Unchecked exception handed to the viewer when a load fails; it carries Glide's error drawable,
 * which may be null.
 */
package com.live.honey.util.bigviewer;

import android.graphics.drawable.Drawable;

public class GlideLoaderException extends RuntimeException {
    private final Drawable mErrorDrawable;

    public GlideLoaderException(Drawable errorDrawable) {
        mErrorDrawable = errorDrawable;
    }

    public Drawable getErrorDrawable() {
        return mErrorDrawable;
    }
}
