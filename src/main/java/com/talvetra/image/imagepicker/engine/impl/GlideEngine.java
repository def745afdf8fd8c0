/*
 * Implements each ImageEngine load as a new Glide request bound to the given context. Thumbnails
 * are decoded as still bitmaps and center-cropped to the requested size, while full previews fit
 * inside the bounds and load at high priority.
 */
package com.talvetra.image.imagepicker.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.talvetra.image.imagepicker.engine.ImageEngine;

/**
 * ImageEngine backed by Glide.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap shows only a still frame even for a GIF; override and then centerCrop fill a
        // resize-by-resize square.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, String path, int padding) {
        // Padding is set on the view itself before loading and stays on it after this call.
        imageView.setPadding(padding, padding, padding, padding);
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Neither asBitmap nor asGif is used, so Glide chooses the decoder from the data;
        // fitCenter keeps the whole picture visible.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif decodes an animated drawable so the preview plays it.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }
}
