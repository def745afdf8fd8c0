/*
 * Glide ModelLoader that turns a String model into an InputStream fetched by OkHttpStreamFetcher;
 * its Factory builds a stateless loader.
 */
package com.live.honey.util.glide;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class OkHttpStringLoader implements ModelLoader<String, InputStream> {
    @Override
    public boolean handles(@NonNull String s) {
        // Claims every string, so empty input is screened in buildLoadData instead.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {
        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OkHttpStringLoader();
        }

        @Override
        public void teardown() {}
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull String s, int width, int height, @NonNull Options options) {
        // Returning null for an empty or null string tells Glide this loader yields no data for
        // it.
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        // The GlideUrl serves as the cache key, while the fetcher is given the raw string and
        // builds its own GlideUrl from it.
        GlideUrl url = new GlideUrl(s);
        return new LoadData<>(url,new OkHttpStreamFetcher(s));
    }

}
