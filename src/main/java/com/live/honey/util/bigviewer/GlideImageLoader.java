/*
 * Implements the big image viewer's ImageLoader with Glide, loading each image as a File. Each
 * viewer request id maps to one ImageDownloadTarget in a concurrent map. loadImage cancels the
 * id's previous target, stores the new one and starts the load, while cancel and cancelAll remove
 * targets and clear them. The target receives download progress through GlideProgressSupport and
 * passes progress, success, cache-hit type and failure on to the viewer's Callback. prefetch loads
 * into a target that discards the file, which only fills Glide's cache.
 */
package com.live.honey.util.bigviewer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.metadata.ImageInfoExtractor;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class GlideImageLoader implements ImageLoader {
    public final RequestManager requestManager;
    /**
     * Keyed by the viewer's request id; it holds at most one live target per id because loadImage
     * clears the old target before putting the new one.
     */
    public final ConcurrentHashMap<Integer, ImageDownloadTarget> targets = new ConcurrentHashMap<>();

    public GlideImageLoader(Context context) {
        requestManager = Glide.with(context);
    }

    public static GlideImageLoader create(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void loadImage(int requestId, Uri uri, final Callback callback) {
        ImageDownloadTarget target = new ImageDownloadTarget(uri.toString()) {
            @Override
            public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
                // super removes this URL's progress listener before the viewer is told. The
                // extractor's type 2 is reported as 3 and every other type passes through
                // unchanged; onCacheHit is sent before onSuccess.
                super.onResourceReady(resource, transition);
                int type = ImageInfoExtractor.getImageType(resource);
                if (type == 2) {
                    type = 3;
                }
                callback.onCacheHit(type, resource);
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.onFail(new GlideLoaderException(errorDrawable));
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onBegin() {
                callback.onStart();
            }
        };
        // Cancelling first clears any earlier load for the same id in Glide, so it is not left
        // running untracked once the map entry is replaced.
        cancelTarget(requestId);
        putTarget(requestId, target);
        loadFile(uri, target);
    }

    @Override
    public void cancel(int requestId) {
        cancelTarget(requestId);
    }

    @Override
    public void cancelAll() {
        // Removing entries while iterating keySet is allowed on a ConcurrentHashMap; its iterator
        // is weakly consistent and does not throw.
        for (Integer requestId : targets.keySet()) {
            cancelTarget(requestId);
        }
    }

    @Override
    public void prefetch(Uri uri) {
        loadFile(uri, new PrefetchTarget());
    }

    public final void cancelTarget(int requestId) {
        // Removing before clearing means a second cancel for the same id finds nothing and does
        // nothing; clearing triggers the target's onLoadCleared, which drops its progress
        // listener.
        ImageDownloadTarget target = targets.remove(requestId);
        if (target != null) {
            requestManager.clear(target);
        }
    }

    public final void loadFile(Uri uri, Target<File> target) {
        if (uri != null) {
            // The URI string is tried as a filesystem path: an existing "/sdcard/a.jpg" loads
            // straight from disk, while an http URL makes a File that does not exist and falls
            // through to downloadOnly.
            File file = new File(uri.toString());
            if (file.exists()) {
                requestManager.asFile().load(file).into(target);
                return;
            }
        }
        requestManager.downloadOnly().load(uri).into(target);
    }

    public final void putTarget(int requestId, ImageDownloadTarget target) {
        targets.put(requestId, target);
    }

    /**
     * Only fills Glide's cache; the file itself is not used.
     */
    private static class PrefetchTarget extends CustomTarget<File> {
        @Override
        public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    }


}
