/*
 * Wraps a FrameSequenceDrawable so Glide can cache it, reporting its byte size and stopping and
 * destroying it on recycle.
 */
package com.live.honey.util.glide;

import android.support.rastermill.FrameSequenceDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

/**
 * Glide resource holding a decoded animated image. Its size is that of one ARGB_8888 frame.
 */
public class GifResource extends DrawableResource<FrameSequenceDrawable> {

    public GifResource(FrameSequenceDrawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<FrameSequenceDrawable> getResourceClass() {
        return FrameSequenceDrawable.class;
    }

    @Override
    public int getSize() {
        // For example, 100x50 gives 20000 bytes; max keeps the size at least 1 when the product is
        // zero or negative.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.destroy();
    }
}
