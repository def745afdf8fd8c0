/*
 * Plugs into the image picker's filter chain. constraintTypes limits the filter to GIF items.
 * filter opens the item's content uri, reads only the image bounds and returns an IncapableCause
 * with the gif size limit string when a check fails, or null when the item passes.
 */
package com.live.honey.engine;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.live.honey.R;
import com.talvetra.image.imagepicker.MimeType;
import com.talvetra.image.imagepicker.filter.Filter;
import com.talvetra.image.imagepicker.internal.entity.IncapableCause;
import com.talvetra.image.imagepicker.internal.entity.Item;

import java.io.InputStream;
import java.util.Set;

/**
 * Refuses GIFs smaller than minWidth by minHeight pixels or larger than maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    private final int minWidth;
    private final int minHeight;
    /**
     * Compared with item.size, so it is a byte count; a file exactly at the limit still passes.
     */
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofGif();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // When needFiltering declines the item, it passes without being opened.
        if (!needFiltering(context, item)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, which is
        // why the return value of decodeStream is not used.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.getContentUri())) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            // A stream that cannot be opened or read lets the item pass rather than refusing it.
            return null;
        }
        // Example: with minWidth 100, minHeight 100 and maxSize 5242880, a 120x80 GIF is refused
        // for its height, and a 200x200 file of 6000000 bytes is refused for its size. A stream
        // that opens but cannot be decoded leaves outWidth at -1, which is refused whenever
        // minWidth is zero or more.
        if (options.outWidth < minWidth || options.outHeight < minHeight || item.size > maxSize) {
            return new IncapableCause(context.getString(R.string.text_gif_size_limit));
        }
        return null;
    }
}
