/*
 * Glide bitmap transformation that blurs each loaded picture by a fixed radius and keys its caches
 * on that radius.
 */
package com.talvetra.image.imagepicker.engine;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.elmelin.hiui.util.BlurBitmapUtil;
import com.welvavik.core.app.AppContext;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image with the given radius (RenderScript allows at most 25).
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * Fixed identity string mixed into hashCode and into the disk cache key.
     */
    private static final String ID = "com.talvetra.image.imagepicker.engine.BlurTransformation";

    private final float radius;

    public BlurTransformation(float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Blurs at the source bitmap's own width and height; outWidth, outHeight and the pool are
        // not used.
        return BlurBitmapUtil.getInstance().blurBitmap(AppContext.getContext(), toTransform, radius,
                toTransform.getWidth(), toTransform.getHeight());
    }

    @Override
    public boolean equals(Object o) {
        // Equal radius means an equal transformation, so Glide can reuse a cached result.
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Appending the radius gives each radius its own disk cache entry.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
