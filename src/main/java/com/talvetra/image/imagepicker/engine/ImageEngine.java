package com.talvetra.image.imagepicker.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads the pictures the picker shows, so the host app chooses the image library.
 */
public interface ImageEngine {

    /**
     * A square, center-cropped thumbnail of resize by resize pixels.
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /**
     * A thumbnail from a file path, with padding pixels of space around the picture.
     */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, String path, int padding);

    /**
     * The full picture, scaled down to at most resizeX by resizeY.
     */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /**
     * An animated GIF, scaled down to at most resizeX by resizeY.
     */
    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
