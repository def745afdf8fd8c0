/*
 * Wraps Glide in static helpers that take any host object, pick a request manager for it, and load
 * URLs, URIs, files or resource IDs into image views, text views, view backgrounds or blocking
 * futures. Every loader goes through with(), so the host's type decides which lifecycle a request
 * follows, and a null or unrecognized host falls back to the application context. Most view
 * loaders return quietly on a null host or view and catch exceptions thrown while building the
 * request. They log these, and the network ones also report them with a tag naming the method. The
 * blocking helpers wait on Glide's future, usually for at most ten seconds, so they belong on
 * worker threads. The memory-maintenance methods forward to Glide and the SVGA entity cache, and
 * clearMemoryCache also empties the nine-patch cache.
 */
package com.live.honey.util.glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.github.piasy.biv.loader.ImageLoader;
import com.elmelin.hiui.HJLOG;
import com.tortaria.svgaplayer.setting.SVGAEntityCacheLoader;
import com.talvetra.image.imagepicker.engine.BlurTransformation;
import com.live.honey.R;
import com.live.honey.perf.level.QualityLevel;
import com.live.honey.util.UIUtil;
import com.live.honey.util.bigviewer.GlideImageLoader;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import live.mobile.android.track.Tracker;

public class ImgLoadUtil {
    private static final String TAG = "ImgLoadUtil";

    /**
     * Builds a request entirely from an OptionsApplier, which decides the transition, the cache
     * signature, an optional thumbnail and the target options. Unlike the other view loaders, it
     * throws on a null host or view instead of returning quietly.
     */
    public static void show(Object object, ImageView imageView, Object model, OptionsApplier optionsApplier) {
        if (object == null || imageView == null) {
            throw new IllegalArgumentException("object is null or imageview is null");
        }
        RequestBuilder<Drawable> requestBuilder = with(object).load(model);
        // Cross-fade is used only when the applier asks for animation and the device quality level
        // is fully enabled. Otherwise an explicit no-op transition is set, so nothing animates.
        if (optionsApplier.getApplyAnimationStrategy() && QualityLevel.instance.isFullyEnabled()) {
            requestBuilder.transition(Options.INSTANCE.transitionCrossFade());
        } else {
            requestBuilder.transition(Options.INSTANCE.transitionNothing());
        }
        // The applier's signature becomes part of the cache key, so appliers with different
        // signatures load the same model into separate cache entries.
        requestBuilder.signature(new ObjectKey(optionsApplier.getApplierSignature()));
        // A multiplier of 1f or more would make a full-size thumbnail, so a thumbnail is requested
        // only below 1f. For example, 0.25 first shows a quarter-size version while the full image
        // loads.
        if (optionsApplier.getApplyThumbnailStrategy() && optionsApplier.getThumbnail() < 1f) {
            requestBuilder.thumbnail(optionsApplier.getThumbnail());
        }
        requestBuilder.apply(optionsApplier.getTargetOptions());
        requestBuilder.into(imageView);
    }

    /**
     * Warms the caches through the application context, so the warm-up is not tied to any screen.
     * DATA stores the original fetched bytes on disk, so later loads with other sizes or
     * transformations can reuse them.
     */
    public static void preload(Object model, OptionsApplier optionsApplier) {
        RequestBuilder<Drawable> requestBuilder = with(AppContext.getContext()).load(model);
        requestBuilder.apply(optionsApplier.getTargetOptions());
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA);
        requestBuilder.preload();
    }

    /**
     * Decodes to a Bitmap with the applier's options and blocks for up to ten seconds.
     * Interruption, load failure and timeout all reach the caller as checked exceptions, so it is
     * meant for a worker thread.
     */
    public static Bitmap asBitmap(Object object, Object model, OptionsApplier optionsApplier) throws InterruptedException, ExecutionException, TimeoutException {
        return with(object)
                .asBitmap()
                .load(model)
                .apply(optionsApplier.getTargetOptions())
                .submit()
                .get(10, TimeUnit.SECONDS);
    }

    /**
     * Starts a download into Glide's disk cache and returns without waiting on the future.
     */
    public static void asFilePreload(Object object, Object model, OptionsApplier optionsApplier) {
        with(object)
                .asFile()
                .load(model)
                .submit();
    }

    /**
     * Resolves the model to a file held by Glide and blocks for up to ten seconds for its
     * location. Failure and timeout propagate as exceptions.
     */
    public static File asFile(Object object, Object model, OptionsApplier optionsApplier) throws InterruptedException, ExecutionException, TimeoutException {
        return with(object)
                .asFile()
                .load(model)
                .submit()
                .get(10, TimeUnit.SECONDS);
    }

    /**
     * Maps a host object to the Glide request manager whose lifecycle that host owns, so loads
     * pause, resume and clear along with that activity, fragment or view.
     */
    public static RequestManager with(Object object) {
        HJLOG.instance.debug(TAG, "with object = " + object);
        // FragmentActivity is tested before Context because it is also a Context. Reversing the
        // order would send activities to the generic Context overload.
        if (object instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) object);
        } else if (object instanceof Fragment) {
            return Glide.with((Fragment) object);
        } else if (object instanceof Context) {
            return Glide.with((Context) object);
        } else if (object instanceof View) {
            return Glide.with((View) object);
        } else {
            // A null host, or any other type such as a String, gets the application-wide request
            // manager, whose loads are not stopped by any screen's lifecycle.
            return Glide.with(AppContext.getContext());
        }
    }

    //加载圆角图片用此方法，只需要传入半径就可以
    public static void loadIntoView(Object object, ImageView imageView, String url, int cornerRadius) {
        if (object == null || imageView == null) {
            return;
        }

        try {
            BitmapTransformation cornerTransformation;
            // Glide's RoundedCorners rejects a zero radius, so zero is read as a request for a
            // circular crop. Any positive value rounds the corners by that many pixels; for
            // example, 12 gives 12px corners.
            if (cornerRadius == 0) {
                cornerTransformation = new CircleCrop();
            } else {
                cornerTransformation = new RoundedCorners(cornerRadius);
            }

            // CenterCrop runs before the corner transform, so the corners are cut from a bitmap
            // that already fills the view. DATA keeps the source bytes on disk for other sizes and
            // shapes.
            with(object).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.bg_rectangle_feed_image)
                    .error(R.drawable.bg_rectangle_feed_image)
                    .fallback(R.drawable.bg_rectangle_feed_image)
                    .transform(new CenterCrop(), cornerTransformation)
                    .into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            // The string tag identifies which overload failed; the show event records that nothing
            // was displayed.
            ImageLoaderReporter.exceptionCompat(object, "loadIntoView.4", url, e);
            ImageLoaderReporter.imageShowEvent(false);
        }
    }

    /**
     * Plain network load. The feed placeholder shows while loading, on error, and as Glide's
     * fallback when the url is null.
     */
    public static void loadIntoView(Object object, ImageView imageView, String url) {
        if (object == null || imageView == null) {
            return;
        }
        try {
            with(object)
                    .load(url)
                    .placeholder(R.drawable.bg_rectangle_feed_image)
                    .error(R.drawable.bg_rectangle_feed_image)
                    .fallback(R.drawable.bg_rectangle_feed_image)
                    .into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            ImageLoaderReporter.exceptionCompat(object, "loadIntoView.3", url, e);
            ImageLoaderReporter.imageShowEvent(false);
        }

    }

    public static void loadIntoView(Object object, ImageView imageView, String url, boolean isCircle) {
        if (object == null || imageView == null) {
            return;
        }
        try {
            // The circle branch applies CircleCrop as a bitmap transformation. Neither branch sets
            // placeholders, and failures here are only logged, not reported.
            if (isCircle) {
                with(object)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
            } else {
                with(object).load(url).into(imageView);
            }

        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }
    }

    /**
     * No placeholder, error or fallback drawable is set, so the view shows nothing until the image
     * arrives.
     */
    public static void loadIntoViewNone(Object object, ImageView imageView, String url) {
        if (object == null || imageView == null) {
            return;
        }

        try {
            with(object).load(url).into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            ImageLoaderReporter.exceptionCompat(object, "loadIntoViewNone.3", url, e);
            ImageLoaderReporter.imageShowEvent(false);
        }

    }

    /**
     * Loading a resource ID through the default Drawable path lets Glide decode a GIF resource as
     * an animated drawable.
     */
    public static void loadIntoViewLocalGif(Object object, ImageView imageView, int resId) {
        if (object == null || imageView == null) {
            return;
        }

        try {
            with(object).load(resId).into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }

    }

    /**
     * override makes Glide decode for the given pixel size instead of waiting to measure the view.
     */
    public static void loadIntoView(Object object, ImageView imageView, String url, int targetWidth, int targetHeight) {
        if (object == null || imageView == null) {
            return;
        }

        try {
            with(object)
                    .load(url)
                    .placeholder(R.drawable.bg_rectangle_feed_image)
                    .error(R.drawable.bg_rectangle_feed_image)
                    .fallback(R.drawable.bg_rectangle_feed_image)
                    .override(targetWidth, targetHeight)
                    .into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            ImageLoaderReporter.exceptionCompat(object, "loadIntoView.5", url, e);
            ImageLoaderReporter.imageShowEvent(false);
        }
    }

    public static void loadIntoView(Object object, ImageView imageView, String url, int targetWidth, int targetHeight, int cornerRadius) {
        if (object == null || imageView == null) {
            return;
        }

        try {
            BitmapTransformation cornerTransformation;
            // Uses the same rule as the four-argument overload: zero means a circle, a positive
            // radius means rounded corners, applied after the fixed-size decode.
            if (cornerRadius == 0) {
                cornerTransformation = new CircleCrop();
            } else {
                cornerTransformation = new RoundedCorners(cornerRadius);
            }

            with(object)
                    .load(url)
                    .placeholder(R.drawable.bg_rectangle_feed_image)
                    .error(R.drawable.bg_rectangle_feed_image)
                    .fallback(R.drawable.bg_rectangle_feed_image)
                    .override(targetWidth, targetHeight)
                    .transform(new CenterCrop(), cornerTransformation)
                    .into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            ImageLoaderReporter.exceptionCompat(object, "loadIntoView.6", url, e);
            ImageLoaderReporter.imageShowEvent(false);
        }

    }

    public static void loadIntoView(Object object, ImageView imageView, String url, int cornerRadius, boolean blur, float blurRadius) {
        if (object == null || imageView == null) {
            return;
        }

        try {
            BitmapTransformation cornerTransformation;
            if (cornerRadius == 0) {
                // In this overload a zero radius means a second plain CenterCrop rather than a
                // circle, so the image keeps square corners.
                cornerTransformation = new CenterCrop();
            } else {
                cornerTransformation = new RoundedCorners(cornerRadius);
            }
            BlurTransformation blurTransformation = new BlurTransformation(blurRadius);
            // Without blur, only crop and corners run. With blur the order is crop, blur, corners,
            // so the rounded edge is cut after blurring and stays sharp.
            if (!blur) {
                with(object)
                        .load(url)
                        .placeholder(R.drawable.bg_rectangle_feed_image)
                        .error(R.drawable.bg_rectangle_feed_image)
                        .fallback(R.drawable.bg_rectangle_feed_image)
                        .transform(new CenterCrop(), cornerTransformation)
                        .into(imageView);
            } else {
                with(object)
                        .load(url)
                        .placeholder(R.drawable.bg_rectangle_feed_image)
                        .error(R.drawable.bg_rectangle_feed_image)
                        .fallback(R.drawable.bg_rectangle_feed_image)
                        .transform(new CenterCrop(), blurTransformation, cornerTransformation)
                        .into(imageView);
            }
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            ImageLoaderReporter.exceptionCompat(object, "loadIntoView.6.blur", url, e);
            ImageLoaderReporter.imageShowEvent(false);
        }

    }

    //异常情况下不需要为加载本地图片上报异常
    public static void loadIntoViewFromLocal(Object object, ImageView imageView, Uri uri) {
        if (object == null || imageView == null) {
            return;
        }
        try {
            with(object).load(uri).into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }
    }

    /**
     * The circle crop is optional; without it the URI loads untransformed and without
     * placeholders.
     */
    public static void loadIntoViewFromLocal(Object object, ImageView imageView, Uri uri, boolean isCircle) {
        if (object == null || imageView == null) {
            return;
        }
        try {
            RequestBuilder<Drawable> requestBuilder = with(object).load(uri);
            if (isCircle) {
                requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
            }
            requestBuilder.into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }
    }

    public static void loadIntoViewFromLocal(Object object, ImageView imageView, Uri uri, int cornerRadius) {
        if (object == null || imageView == null) {
            return;
        }

        try {
            // A nonzero radius rounds the corners and zero gives a circle. No CenterCrop runs
            // first, so the shape is cut from the image at its own aspect.
            with(object)
                    .load(uri)
                    .apply(RequestOptions.bitmapTransform(cornerRadius != 0 ? new RoundedCorners(cornerRadius) : new CircleCrop()))
                    .into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }

    }

    public static void loadIntoViewFromLocal(Object object, ImageView imageView, int resId, boolean isCircle) {
        if (object == null || imageView == null) {
            return;
        }
        try {
            RequestBuilder<Drawable> requestBuilder = with(object).load(resId);
            if (isCircle) {
                requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
            }
            requestBuilder.into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }
    }

    public static void loadIntoViewFromLocal(Object object, ImageView imageView, int resId, boolean isCircle, int cornerRadius) {
        if (object == null || imageView == null) {
            return;
        }
        try {
            BitmapTransformation cornerTransformation;
            if (cornerRadius == 0) {
                cornerTransformation = new CircleCrop();
            } else {
                cornerTransformation = new RoundedCorners(cornerRadius);
            }
            RequestBuilder<Drawable> requestBuilder = with(object).load(resId);
            // A transform runs only if a circle is asked for or the radius is positive. For
            // example, isCircle with radius 8 gives 8px rounded corners, not a circle; isCircle
            // with radius 0 gives a circle; radius 0 without isCircle loads untransformed.
            if (isCircle || cornerRadius > 0) {
                requestBuilder.apply(RequestOptions.bitmapTransform(cornerTransformation));
            }
            requestBuilder.into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }
    }

    //加载网络图片时传入默认显示图片
    public static void loadWithPlaceHolder(Object object, ImageView imageView, String url, int placeHolder) {
        if (object == null || imageView == null) {
            return;
        }
        // A zero resource ID means no custom placeholder, so the three-argument loader and its
        // default feed drawable take over.
        if (placeHolder == 0) {
            loadIntoView(object, imageView, url);
            return;
        }
        try {
            // The request manager comes from the view's own context, so the host object serves
            // only the null check above.
            with(imageView.getContext())
                    .load(url)
                    .placeholder(placeHolder)
                    .into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }
    }

    //清除磁盘缓存资源，此方法必须在异步线程中执行
    public static void clearDiskCache() {
        // Glide's disk clear must not run on the main thread, so it is posted to a worker, and
        // this method returns before the cache is empty.
        MoliveThreadUtils.execute(ThreadType.Normal, () -> {
            try {
                Glide.get(AppContext.getContext()).clearDiskCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //清除内存缓存
    public static void clearMemoryCache() {
        // Glide's memory clear has to be called on the main thread. Each cache is cleared in its
        // own try, so a failure in one does not stop the others from being emptied.
        try {
            Glide.get(AppContext.getContext()).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SVGAEntityCacheLoader.Companion.get().clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        NinePatchCacheManager.clearCache();
    }

    /**
     * Passes the same trim level to Glide and to the SVGA entity cache, guarding each call
     * separately so one failure does not skip the other.
     */
    public static void onTrimMemory(int level) {
        try {
            Glide.get(AppContext.getContext()).onTrimMemory(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SVGAEntityCacheLoader.Companion.get().onTrimMemory(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same separate-guard pattern as onTrimMemory, for the system's low-memory signal.
     */
    public static void onLowMemory() {
        try {
            Glide.get(AppContext.getContext()).onLowMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SVGAEntityCacheLoader.Companion.get().onLowMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The isPaused check makes repeated calls harmless and logs only real state changes. An
     * unrecognized host pauses the application-wide manager, which affects every load made through
     * the application context.
     */
    public static void pauseRequestsIfNecessary(Object object) {
        try {
            RequestManager requestManager = with(object);
            if (!requestManager.isPaused()) {
                requestManager.pauseRequests();
                HJLOG.instance.debug(TAG, "[pauseRequests] " + object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes only if paused. It must receive the same kind of host as the pause call to reach the
     * same request manager.
     */
    public static void resumeRequestsIfNecessary(Object object) {
        try {
            RequestManager requestManager = with(object);
            if (requestManager.isPaused()) {
                requestManager.resumeRequests();
                HJLOG.instance.debug(TAG, "[resumeRequests] " + object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the view is checked, so a null host still loads, through the application-wide request
     * manager.
     */
    public static void gift(Object object, ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        try {
            with(object)
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.bg_avatar)
                    .error(R.drawable.bg_avatar)
                    .fallback(R.drawable.bg_avatar)
                    .sizeMultiplier(0.5f)
                    .override(UIUtil.dpToPxFloat(60), UIUtil.dpToPxFloat(60))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            ImageLoaderReporter.exceptionCompat(object, "gift", url, e);
            ImageLoaderReporter.imageShowEvent(false);
        }
    }

    /**
     * bg_avatar covers loading, failure and a null model, and the result is always cropped to a
     * circle.
     */
    public static void avatar(Object object, ImageView imageView, Object model) {
        if (object == null || imageView == null) {
            return;
        }
        try {
            with(object)
                    .load(model)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.bg_avatar)
                    .error(R.drawable.bg_avatar)
                    .fallback(R.drawable.bg_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            ImageLoaderReporter.exceptionCompat(object, "avatar", model, e);
            ImageLoaderReporter.imageShowEvent(false);
        }
    }

    /**
     * Loads the model untouched, with no crop, format change or placeholder.
     */
    public static void avatarBorder(Object object, ImageView imageView, Object model) {
        if (object == null || imageView == null) {
            return;
        }
        try {
            with(object)
                    .load(model)
                    .into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            ImageLoaderReporter.exceptionCompat(object, "avatarBorder", model, e);
            ImageLoaderReporter.imageShowEvent(false);
        }
    }

    public static void avatarNone(Object object, ImageView imageView, String url) {
        if (object == null || imageView == null) {
            return;
        }

        try {
            with(object)
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            ImageLoaderReporter.exceptionCompat(object, "avatarNone", url, e);
            ImageLoaderReporter.imageShowEvent(false);
        }
    }

    /**
     * override is set before load. The call blocks for up to ten seconds and returns null on
     * timeout or failure instead of throwing.
     */
    public static Drawable loadDrawableFromFile(Object object, File file, int width, int height) {
        if (object == null || file == null) {
            return null;
        }

        try {
            FutureTarget<Drawable> futureTarget = with(object).asDrawable().override(width, height).load(file).submit();
            return futureTarget.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }
        return null;
    }

    public static void loadIntoViewFromFile(Object object, File file, CustomTarget<Drawable> target) {
        if (object == null || file == null) {
            return;
        }

        try {
            // RESOURCE caches the decoded result on disk rather than the source file, which
            // already sits on local storage.
            with(object)
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        // Only successful results reach the caller's target. Failures and clears
                        // stop at this wrapper, whose no-argument CustomTarget makes Glide load at
                        // original size.
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            target.onResourceReady(resource, transition);
                        }
                    });
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }
    }

    public static void loadIntoViewUri(Object object, ImageView imageView, Uri uri, int radius) {
        if (object == null || imageView == null) {
            return;
        }

        try {
            BitmapTransformation cornerTransformation;
            // Here a zero radius means plain CenterCrop, not a circle as in loadIntoView, so
            // callers passing zero get square corners.
            cornerTransformation = radius == 0 ? new CenterCrop() : new RoundedCorners(radius);
            RequestBuilder<Drawable> requestBuilder = with(object).load(uri)
                    .placeholder(R.drawable.bg_rectangle_feed_image)
                    .error(R.drawable.bg_rectangle_feed_image)
                    .fallback(R.drawable.bg_rectangle_feed_image)
                    .transform(new CenterCrop(), cornerTransformation);
            requestBuilder.into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }
    }

    /**
     * get() has no timeout here, so the calling thread waits as long as the load takes. An empty
     * url or a failure returns null and reports a failed load event.
     */
    public static Bitmap loadBitmap(Object object, String url) {
        if (object == null || TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            FutureTarget<Bitmap> submit = with(object).asBitmap().load(url).submit();
            return submit.get();
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            ImageLoaderReporter.imageLoadEvent(false);
        }
        return null;
    }

    /**
     * Same as the url overload, but decodes at the given pixel size. It also waits without a
     * timeout.
     */
    public static Bitmap loadBitmap(Object object, String url, int width, int height) {
        if (object == null || TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            FutureTarget<Bitmap> submit = with(object)
                    .asBitmap()
                    .override(width, height)
                    .load(url)

                    .submit();
            return submit.get();
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            ImageLoaderReporter.imageLoadEvent(false);
        }
        return null;
    }

    public static Bitmap loadBitmap(Object object, int resourceId) {
        // Android never assigns resource ID 0, so it is rejected before any request is built.
        if (object == null || 0 == resourceId) {
            return null;
        }
        try {
            FutureTarget<Bitmap> submit = with(object).asBitmap().load(resourceId).submit();
            return submit.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            ImageLoaderReporter.exceptionCompat(object, "loadBitmap", resourceId, e);
            ImageLoaderReporter.imageLoadEvent(false);
        }
        return null;
    }

    public static Drawable loadDrawable(Object object, String url) {
        if (object == null || TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            FutureTarget<Drawable> futureTarget = with(object).asDrawable().load(url).submit();
            // Capped at ten seconds. The url goes into the log message so failures can be matched
            // to their source.
            return futureTarget.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "url = " + url, e);
            ImageLoaderReporter.exceptionCompat(object, "loadDrawable", url, e);
            ImageLoaderReporter.imageLoadEvent(false);
        }
        return null;
    }

    public static Drawable loadDrawable(Object object, String url, final int width, final int height) {
        if (object == null || TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            // The order of override and load on the builder does not change the request; both are
            // set before submit.
            FutureTarget<Drawable> futureTarget = with(object).asDrawable().load(url).override(width, height).submit();
            return futureTarget.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "url = " + url, e);
            ImageLoaderReporter.exceptionCompat(object, "loadDrawable", url, e);
            ImageLoaderReporter.imageLoadEvent(false);
        }
        return null;
    }

    /**
     * Fetches a small icon on a worker thread and sets it as a compound drawable on the side
     * chosen by left, applying padding when it is positive.
     */
    public static void loadIntoTextView(Object object, TextView textView, String url, int left, int padding) {
        // The weak reference lets the view be collected while the load is pending, instead of
        // being kept alive by the queued task.
        final WeakReference<TextView> weakReference = new WeakReference<>(textView);
        MoliveThreadUtils.execute(ThreadType.Normal, () -> {
            // Skips the network fetch entirely if the view is already gone before the task runs.
            if (weakReference.get() == null) {
                return;
            }
            // Decodes at 16dp square. This is a blocking call, which is why it runs inside the
            // worker task.
            final Drawable drawable = loadDrawable(object, url, UIUtil.dpToPx(16), UIUtil.dpToPx(16));
            // The view can only be changed on the main thread. The reference is checked again
            // because the view may have been collected during the load.
            MainThreadExecutor.post(() -> {
                if (weakReference.get() == null || drawable == null) {
                    return;
                }
                // The values follow setCompoundDrawablesWithIntrinsicBounds argument order: 0
                // left, 1 top, 2 right, 3 bottom. Any other value sets no drawable.
                switch (left) {
                    case 0:
                        weakReference.get().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        break;
                    case 1:
                        weakReference.get().setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        break;
                    case 2:
                        weakReference.get().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        break;
                    case 3:
                        weakReference.get().setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                        break;
                    default:
                        break;
                }
                // Padding is applied whenever it is positive, even if left matched no side.
                if (padding > 0) {
                    weakReference.get().setCompoundDrawablePadding(padding);
                }
            });
        });
    }

    /**
     * 通用的预加载方法
     */
    public static void preLoadImage(String url) {
        // Uses the application context, so the preload outlives any screen. DATA caches the
        // fetched bytes for later loads of any size.
        with(AppContext.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
    }

    /**
     * 预加载图片
     */
    public static void preLoadImage(String[] urls) {
        // Each url starts its own independent preload; none are awaited.
        for (String url : urls) {
            preLoadImage(url);
        }
    }

    public static void loadIntoBackground(Object object, WeakReference<View> reference, String url) {
        // Returns early if the view is already collected, before any request is made.
        if (object == null || reference == null || reference.get() == null) {
            return;
        }
        try {
            with(object)
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The reference is checked again at delivery time because the view may
                            // have been collected while loading.
                            if (reference != null && reference.get() != null) {
                                reference.get().setBackground(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }
    }

    public static void loadNinePatchBackground(Object object, WeakReference<View> reference, String url) {
        // Both overloads delegate entirely to NinePatchCacheManager; the second also passes a
        // border size.
        NinePatchCacheManager.loadNinePatchBackground(object, reference, url);
    }

    public static void loadNinePatchBackground(Object object, WeakReference<View> reference, String url, int borderSize) {
        NinePatchCacheManager.loadNinePatchBackground(object, reference, url, borderSize);
    }

    public static void loadIntoViewWithCorner(Object object, ImageView imageView, int placeHolder, String url, int roundingRadius) {
        if (object == null || imageView == null) {
            return;
        }
        try {
            // Crop and rounded corners apply to both the half-size thumbnail and the full image.
            // roundingRadius must be positive, because RoundedCorners rejects zero; the resulting
            // exception would be caught and logged here.
            with(object)
                    .load(url)
                    .placeholder(placeHolder)
                    .transform(new CenterCrop(), new RoundedCorners(roundingRadius))
                    .thumbnail(0.5f)
                    .into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }
    }

    public static void loadIntoViewWithCorner(Object object, ImageView imageView, int placeHolder, String url, int width, int height, int roundingRadius) {
        if (object == null || imageView == null) {
            return;
        }
        try {
            // Fixed-size variant without a thumbnail. The same positive-radius rule holds.
            with(object)
                    .load(url)
                    .override(width, height)
                    .placeholder(placeHolder)
                    .transform(new CenterCrop(), new RoundedCorners(roundingRadius))
                    .into(imageView);
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
        }
    }

    public static void loadIntoViewWithProgress(Object object, String url, final OnImageRequestListener listener) {
        if (object == null) {
            return;
        }
        try {
            // Decodes a Bitmap and hands it to the listener, or calls onError if Glide reports
            // failure. A null listener simply drops both outcomes.
            with(object).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (listener != null) {
                        listener.onError();
                    }
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (listener != null) {
                        listener.onImageReady(resource);
                    }
                }
            });
        } catch (Exception e) {
            HJLOG.instance.logThrowable("img-LoadError", "", e);
            ImageLoaderReporter.exceptionCompat(object, "loadIntoViewWithProgress", url, e);
            ImageLoaderReporter.imageShowEvent(false);
        }

    }

    public static void saveImage(String url) {
        // Downloads through the big-image loader, stamps a watermark onto the file, and inserts
        // the result into the media store. A success or failure toast is shown at each exit.
        GlideImageLoader
                .create(AppContext.getContext())
                .loadImage(url.hashCode(), Uri.parse(url), new ImageLoader.Callback() {

                    @Override
                    public void onCacheHit(int type, File image) {
                    }

                    @Override
                    public void onCacheMiss(int type, File image) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(File image) {
                        if (image == null) {
                            return;
                        }
                        // The watermark bitmap is decoded from a resource on each save and
                        // combined with the downloaded file; the listener receives the stamped
                        // file.
                        WatermarkUtil.getInstance().createWatermarkBitmap(image, BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.icon_logo_watermark), new WatermarkListener() {
                            @Override
                            public void onSuccess(File file) {
                                try {
                                    // insertImage returns null or empty when the insert fails,
                                    // which leads to the failure toast below.
                                    String savePath = MediaStore.Images.Media.insertImage(AppContext.getContext().getContentResolver(), file.getAbsolutePath(), file.getName(), "");
                                    if (!TextUtils.isEmpty(savePath)) {
                                        // Broadcasting a scan request for the new entry's URI
                                        // prompts the media scanner to index it.
                                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        Uri pathUrl = Uri.parse(savePath);
                                        scanIntent.setData(pathUrl);
                                        try {
                                            AppContext.getContext().sendBroadcast(scanIntent);
                                            Toaster.show(R.string.tips_msg_save_photo_succeed);
                                        } catch (Exception e) {
                                            Tracker.INSTANCE.getDefaultTracker().logException(e, "[ImgLoadUtil] failed to send broadcast");
                                            Toaster.show(R.string.tips_msg_save_photo_failure);
                                        }
                                    } else {
                                        Toaster.show(R.string.tips_msg_save_photo_failure);
                                    }
                                } catch (Exception e) {
                                    Toaster.show(R.string.tips_msg_save_photo_failure);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(Exception error) {
                        Toaster.show(R.string.tips_msg_save_photo_failure);
                    }
                });
    }

    /**
     * Cancels any Glide request on the view and frees its resources, using the view's own context.
     */
    public static void clear(View view) {
        try {
            if (view == null) {
                return;
            }
            Context context = view.getContext();
            //Activity 仍存活时才清除
            if (context instanceof Activity) {
                // Glide refuses requests for a destroyed activity, so clearing is skipped once the
                // activity is gone. Non-activity contexts are cleared directly.
                if (ActivityUtils.isActivityAlive(context)) {
                    with(context).clear(view);
                }
            } else {
                with(context).clear(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
