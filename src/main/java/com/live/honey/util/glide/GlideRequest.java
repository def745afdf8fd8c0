/*
 * Re-declares each option and load method of Glide's RequestBuilder with GlideRequest as the
 * return type, so a chain of calls keeps this type from the first option to the final load. Every
 * method forwards to the superclass and casts what it returns. The cast holds because the
 * superclass returns either this builder or a clone of it, and cloning keeps the runtime class.
 * Options and the model accumulate on one mutable builder, so a later call replaces an earlier
 * value of the same setting. Results of methods marked CheckResult may be a new instance and must
 * be kept.
 */
package com.live.honey.util.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{

    /**
     * Copies the model and options of other but decodes to transcodeClass; getDownloadOnlyRequest
     * relies on this to turn a request into one that yields a File.
     */
    public GlideRequest(@NonNull final Class<TranscodeType> transcodeClass, @NonNull final RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starts an empty builder tied to one Glide instance and its RequestManager; the Context is
     * handed to the superclass unchanged.
     */
    public GlideRequest(@NonNull final Glide glide, @NonNull final RequestManager requestManager, @NonNull final Class<TranscodeType> transcodeClass, @NonNull final Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Only settings present in options replace the current ones; anything options leaves unset
     * keeps its earlier value.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull final BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>)super.apply(options);
    }

    /**
     * The given builder runs only after this request fails; it must share TranscodeType so its
     * result can go to the same target.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable final RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>)super.error(builder);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable final Drawable drawable) {
        return (GlideRequest<TranscodeType>)super.error(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes final int resId) {
        return (GlideRequest<TranscodeType>)super.error(resId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> transition(@NonNull final TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>)super.transition(transitionOptions);
    }

    /**
     * Replaces every listener added earlier with this one, and null clears them all; addListener
     * below appends instead, so calling listener after addListener drops the added ones.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> listener(@Nullable final RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>)super.listener(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> addListener(@Nullable final RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>)super.addListener(requestListener);
    }

    /**
     * Replaces any earlier transformations with this one; the varargs overload applies several in
     * the order given, each on the previous output.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull final Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>)super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull final Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>)super.transform(transformations);
    }

    /**
     * Deprecated alias that forwards to the same superclass logic as the varargs transform above.
     */
    @NonNull
    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> transforms(@NonNull final Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>)super.transforms(transformations);
    }

    /**
     * Required transformation: if the decoded resource type has no matching transformation the
     * load fails, whereas the optional variants below skip it.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>)super.centerCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>)super.centerInside();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>)super.fitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>)super.circleCrop();
    }

    /**
     * Applies center crop only when the decoded resource type supports it, so other types load
     * untransformed instead of failing.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>)super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>)super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>)super.optionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>)super.optionalCircleCrop();
    }

    /**
     * Binds transformation to resourceClass only; being required, it makes a load fail when the
     * decoded type has no transformation registered, unlike optionalTransform below.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transform(@NonNull final Class<Y> resourceClass, @NonNull final Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>)super.transform(resourceClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull final Class<Y> resourceClass, @NonNull final Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>)super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull final Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>)super.optionalTransform(transformation);
    }

    /**
     * Stores y under the option's key; setting the same option twice keeps only the second value,
     * and the options take part in the cache key.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(@NonNull final Option<Y> option, @NonNull final Y y) {
        return (GlideRequest<TranscodeType>)super.set(option, y);
    }

    /**
     * Forces decoding to resourceClass, e.g. Bitmap.class, before the result is transcoded to
     * TranscodeType.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull final Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>)super.decode(resourceClass);
    }

    /**
     * Keeps decoded bitmaps out of hardware memory so their pixels can be read or drawn on a
     * software canvas.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>)super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull final DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>)super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull final DecodeFormat decodeFormat) {
        return (GlideRequest<TranscodeType>)super.format(decodeFormat);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull final DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>)super.downsample(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> timeout(@IntRange final int value) {
        return (GlideRequest<TranscodeType>)super.timeout(value);
    }

    /**
     * Quality from 0 to 100 used when a bitmap is compressed into the disk cache; encodeFormat
     * below picks the compression format.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(@IntRange final int quality) {
        return (GlideRequest<TranscodeType>)super.encodeQuality(quality);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull final Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>)super.encodeFormat(format);
    }

    /**
     * Picks a video frame by time in microseconds, e.g. 2_000_000 for the frame at two seconds.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> frame(@IntRange final long frameTimeMicros) {
        return (GlideRequest<TranscodeType>)super.frame(frameTimeMicros);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (GlideRequest<TranscodeType>)super.useAnimationPool(useAnimationPool);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean b) {
        return (GlideRequest<TranscodeType>)super.useUnlimitedSourceGeneratorsPool(b);
    }

    /**
     * Loads at this pixel size instead of the target view's measured size; e.g. override(300, 200)
     * decodes for 300 by 200.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> override(final int width, final int height) {
        return (GlideRequest<TranscodeType>)super.override(width, height);
    }

    /**
     * Square shorthand: override(150) behaves as override(150, 150).
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override(final int size) {
        return (GlideRequest<TranscodeType>)super.override(size);
    }

    /**
     * Mixed into the cache key, so changing the signature for the same model makes earlier cached
     * results miss.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull final Key signature) {
        return (GlideRequest<TranscodeType>)super.signature(signature);
    }

    /**
     * Takes a model rather than a builder: the error request loads object with this builder's
     * options when the main load fails.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> error(final Object object) {
        return (GlideRequest<TranscodeType>)super.error(object);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable final Resources.Theme theme) {
        return (GlideRequest<TranscodeType>)super.theme(theme);
    }

    /**
     * Shown while the load runs; fallback below is shown instead when the model is null, and error
     * when the load fails.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@Nullable final Drawable drawable) {
        return (GlideRequest<TranscodeType>)super.placeholder(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes final int resId) {
        return (GlideRequest<TranscodeType>)super.placeholder(resId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@Nullable final Drawable drawable) {
        return (GlideRequest<TranscodeType>)super.fallback(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@DrawableRes final int resId) {
        return (GlideRequest<TranscodeType>)super.fallback(resId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull final Priority priority) {
        return (GlideRequest<TranscodeType>)super.priority(priority);
    }

    /**
     * When true, a result missing from the memory and disk caches makes the request fail rather
     * than fetch from the source.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(final boolean onlyRetrieveFromCache) {
        return (GlideRequest<TranscodeType>)super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(final boolean b) {
        return (GlideRequest<TranscodeType>)super.skipMemoryCache(b);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>)super.dontAnimate();
    }

    /**
     * Removes every transformation set earlier in the chain, including ones such as centerCrop.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>)super.dontTransform();
    }

    /**
     * Freezes the options on this very builder, so later changes throw; it has no CheckResult
     * because the receiver itself is returned.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> lock() {
        return (GlideRequest<TranscodeType>)super.lock();
    }

    /**
     * Turns on copy-on-write: each later option call works on and returns a clone, so the frozen
     * original stays usable.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest<TranscodeType>)super.autoClone();
    }

    /**
     * Scales the target size; e.g. 0.5 against a 400 by 300 target decodes for 200 by 150.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) final float sizeMultiplier) {
        return (GlideRequest<TranscodeType>)super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Copies this builder's model and options into a File request via the copy constructor, then
     * applies the download-only options so the result is the cached source file rather than a
     * decoded image.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<File>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Copies options and model so that further calls on the copy leave this builder unchanged.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>)super.clone();
    }

    /**
     * Loads thumbnailRequest alongside this one and shows its result until the full result
     * arrives; null removes the thumbnail.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable final RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>)super.thumbnail(thumbnailRequest);
    }

    /**
     * Final because Java allows SafeVarargs on an instance method only when it is final or
     * private.
     */
    @SafeVarargs
    @NonNull
    @Override
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(@Nullable final RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (GlideRequest<TranscodeType>)super.thumbnail(thumbnailRequests);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable final List<RequestBuilder<TranscodeType>> thumbnailRequests) {
        return (GlideRequest<TranscodeType>)super.thumbnail(thumbnailRequests);
    }

    /**
     * Loads the same model at sizeMultiplier times the target size as the thumbnail, e.g. 0.1 for
     * a tenth.
     */
    @NonNull
    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> thumbnail(final float sizeMultiplier) {
        return (GlideRequest<TranscodeType>)super.thumbnail(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@DrawableRes @RawRes @Nullable final Integer id) {
        return (GlideRequest<TranscodeType>)super.load(id);
    }

    /**
     * The model type is matched to a registered ModelLoader at run time; a null model does not
     * throw but ends in the fallback drawable, or the error one when no fallback is set.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable final Object model) {
        return (GlideRequest<TranscodeType>)super.load(model);
    }

    /**
     * In-memory models such as this bitmap are not written to the disk cache, since this overload
     * also applies DiskCacheStrategy.NONE.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable final Bitmap bitmap) {
        return (GlideRequest<TranscodeType>)super.load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable final Drawable drawable) {
        return (GlideRequest<TranscodeType>)super.load(drawable);
    }

    /**
     * String models go to whichever ModelLoader registered for String accepts them;
     * OkHttpStringLoader in this package claims every string.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable final String string) {
        return (GlideRequest<TranscodeType>)super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable final Uri uri) {
        return (GlideRequest<TranscodeType>)super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable final File file) {
        return (GlideRequest<TranscodeType>)super.load(file);
    }

    /**
     * Unless they were set earlier in the chain, disk caching is turned off and the memory cache
     * skipped for byte arrays, so set those options before this call to keep them.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable final byte[] model) {
        return (GlideRequest<TranscodeType>)super.load(model);
    }

    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> load(@Nullable final URL url) {
        return (GlideRequest<TranscodeType>)super.load(url);
    }
}
