/*
 * Glide Target for a downloaded File that also acts as the progress listener for its own URL. It
 * registers itself with GlideProgressSupport when the load starts and unregisters on success,
 * failure or clear, so progress callbacks reach it only while its load is running. Subclasses
 * supply onBegin, onProgress and onFinish. It keeps the Request that Glide assigns and reports a
 * fixed size, which is SIZE_ORIGINAL unless dimensions are given.
 */
package com.live.honey.util.bigviewer;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import java.io.File;

public abstract class ImageDownloadTarget implements Target<File>, GlideProgressSupport.ProgressListener {
    /**
     * Registration key; progress arrives only if this matches the network URL once query strings
     * are stripped.
     */
    public final String url;

    public Request request;
    public final int width;
    public final int height;

    public ImageDownloadTarget(String url) {
        this(SIZE_ORIGINAL, SIZE_ORIGINAL,url);
    }

    public ImageDownloadTarget(int width, int height, String url) {
        this.width = width;
        this.height = height;
        this.url = url;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
        GlideProgressSupport.removeListener(url);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        GlideProgressSupport.addListener(url, this);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        GlideProgressSupport.removeListener(url);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        GlideProgressSupport.removeListener(url);
    }



    @Nullable
    @Override
    public Request getRequest() {
        // Glide stores and reads the request through this getter and setRequest, and uses it to
        // clear or restart the load.
        return request;
    }

    @Override
    public void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Override
    public final void getSize(@NonNull SizeReadyCallback cb) {
        // Each dimension must be positive or SIZE_ORIGINAL; any other value fails here, when Glide
        // asks for the size, rather than at construction.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height + ", either provide dimensions in the"
                    + " constructor or call override()");
        }
        cb.onSizeReady(width, height);
    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
        // Do nothing, we never retain a reference to the callback.
    }
}
