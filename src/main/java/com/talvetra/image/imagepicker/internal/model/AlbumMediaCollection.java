/*
 * Runs the one-album picture loader on a LoaderManager the caller supplies and hands each cursor
 * to the AlbumMediaCallbacks given in onCreate. load packs the album and the capture flag into a
 * Bundle, and onCreateLoader unpacks them into AlbumMediaLoader.newInstance. onCreate must come
 * before load. onDestroy destroys the loader and clears the callbacks.
 */
package com.talvetra.image.imagepicker.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.talvetra.image.imagepicker.internal.entity.Album;
import com.talvetra.image.imagepicker.internal.loader.AlbumMediaLoader;

/**
 * Loads the pictures of one album through the given LoaderManager.
 */
public class AlbumMediaCollection implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final int LOADER_ID = 2;
    private static final String ARGS_ALBUM = "args_album";
    private static final String ARGS_ENABLE_CAPTURE = "args_enable_capture";

    private Context context;
    private LoaderManager loaderManager;
    private AlbumMediaCallbacks callbacks;

    public void onCreate(Context context, LoaderManager loaderManager, AlbumMediaCallbacks callbacks) {
        // The application context is kept, so the loader built from it holds no activity.
        this.context = context.getApplicationContext();
        this.loaderManager = loaderManager;
        this.callbacks = callbacks;
    }

    public void onDestroy() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ID);
        }
        callbacks = null;
    }

    public void load(Album album, boolean enableCapture) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_ALBUM, album);
        args.putBoolean(ARGS_ENABLE_CAPTURE, enableCapture);
        // initLoader reuses an existing loader with this id and its first args. Showing a
        // different album therefore takes a separate LoaderManager, as each fragment and the
        // preview activity supply.
        loaderManager.initLoader(LOADER_ID, args, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Album album = args.getParcelable(ARGS_ALBUM);
        // Capture defaults to false when the flag is missing from the args.
        return AlbumMediaLoader.newInstance(context, album, args.getBoolean(ARGS_ENABLE_CAPTURE, false));
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (callbacks != null) {
            callbacks.onAlbumMediaLoad(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (callbacks != null) {
            callbacks.onAlbumMediaReset();
        }
    }

    public interface AlbumMediaCallbacks {
        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }
}
