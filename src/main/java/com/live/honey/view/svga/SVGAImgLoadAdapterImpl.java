/*
 * Loads an image for the SVGA player by fetching it as a Bitmap on a Normal-priority background
 * thread and reporting the outcome through the supplied callback.
 */
package com.live.honey.view.svga;

import android.content.Context;
import android.graphics.Bitmap;

import com.tortaria.svgaplayer.adapter.SVGAImgLoadAdapter;
import com.tortaria.svgaplayer.adaptercallback.SVGAImgLoadCallBack;
import com.live.honey.util.glide.ImageLoaderReporter;
import com.live.honey.util.glide.OriginImageLoader;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class SVGAImgLoadAdapterImpl implements SVGAImgLoadAdapter {


    public SVGAImgLoadAdapterImpl() {
    }

    @Override
    public void loadSVGAImg(@NotNull final Context context, @NotNull final String imgUrl, @NotNull final SVGAImgLoadCallBack callBack) {

        // Only a weak reference goes into the background task, so a pending load does not keep the
        // context alive.
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        MoliveThreadUtils.execute(ThreadType.Normal, () -> {
            // If the context has been collected by the time the task runs, the callback receives
            // neither success nor failure.
            if (callBack == null || contextRef == null || contextRef.get() == null) {
                return;
            }
            Bitmap imgBitmap = OriginImageLoader.originAsBitmap(contextRef.get(), imgUrl);
            if (imgBitmap != null) {
                // The callback runs on the worker thread, not the thread that called loadSVGAImg.
                callBack.onImgLoadSuccess(imgBitmap);
            } else {
                callBack.onImgLoadFail();
                // Only failures are reported to ImageLoaderReporter.
                ImageLoaderReporter.imageLoadEvent(false);
            }

        });
    }


}
