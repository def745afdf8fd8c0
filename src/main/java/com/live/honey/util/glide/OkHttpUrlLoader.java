/*
 * Glide ModelLoader that serves GlideUrl models as InputStreams by passing each URL to a new
 * OkHttpStreamFetcher; its Factory builds one stateless loader per call.
 */
package com.live.honey.util.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream>
{
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream>
    {
        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull final MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader();
        }

        /**
         * Holds no resources, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }

    /**
     * Accepts every GlideUrl; the same URL object is both the cache key and the fetch source.
     */
    @Override
    public boolean handles(@NonNull final GlideUrl url) {
        return true;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull final GlideUrl url, final int width, final int height, @NonNull final Options options) {
        return new LoadData<InputStream>(url, new OkHttpStreamFetcher(url));
    }
}
