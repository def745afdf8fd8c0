package com.talvetra.image.imagepicker.internal.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.talvetra.image.imagepicker.internal.entity.Album;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the albums: one row for "All" and one per MediaStore bucket, each with its newest picture
 * as cover and its picture count. The rows are counted here rather than with GROUP BY, which
 * MediaStore refuses from Android 10 on.
 */
public class AlbumLoader extends CursorLoader {

    public static final String[] COLUMNS = {
            MediaStore.MediaColumns._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            Album.COLUMN_URI,
            Album.COLUMN_COUNT};

    private static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    private AlbumLoader(Context context, String selection, String[] selectionArgs) {
        super(context, AlbumMediaLoader.QUERY_URI, PROJECTION, selection, selectionArgs,
                AlbumMediaLoader.ORDER_BY);
    }

    public static CursorLoader newInstance(Context context) {
        return new AlbumLoader(context, AlbumMediaLoader.selection(null), AlbumMediaLoader.selectionArgs(null));
    }

    @Override
    public Cursor loadInBackground() {
        Cursor media = super.loadInBackground();
        MatrixCursor albums = new MatrixCursor(COLUMNS);
        if (media == null) {
            return albums;
        }
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        String allCover = null;
        long total = 0;
        try {
            while (media.moveToNext()) {
                long id = media.getLong(0);
                String bucketId = media.getString(1);
                String cover = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
                if (allCover == null) {
                    allCover = cover;
                }
                total++;
                Object[] bucket = buckets.get(bucketId);
                if (bucket == null) {
                    // Rows come newest first, so the first row of a bucket is its cover.
                    bucket = new Object[]{bucketId, media.getString(2), cover, 0L};
                    buckets.put(bucketId, bucket);
                }
                bucket[3] = (Long) bucket[3] + 1;
            }
        } finally {
            media.close();
        }
        long rowId = 0;
        albums.addRow(new Object[]{rowId++, Album.ALBUM_ID_ALL, null, allCover, total});
        for (Object[] bucket : buckets.values()) {
            albums.addRow(new Object[]{rowId++, bucket[0], bucket[1], bucket[2], bucket[3]});
        }
        return albums;
    }

    @Override
    public void onContentChanged() {
        // MediaStore changes while the picker is open are ignored, so the list does not jump.
    }
}
