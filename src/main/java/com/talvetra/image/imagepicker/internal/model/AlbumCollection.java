/*
 * Drives the album-list loader through the activity's LoaderManager and passes its cursor to
 * whichever AlbumCallbacks is set. It also keeps the index of the shown album across recreation
 * through the saved-state Bundle. onCreate must run before loadAlbums. The callbacks must be set
 * before a result arrives for that result to be delivered. onDestroy destroys the loader and drops
 * the callbacks, so later results go nowhere.
 */
package com.talvetra.image.imagepicker.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.talvetra.image.imagepicker.internal.loader.AlbumLoader;

import java.lang.ref.WeakReference;

/**
 * Loads the album list through the activity's LoaderManager and remembers which album is shown.
 */
public class AlbumCollection implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final int LOADER_ID = 1;
    private static final String STATE_CURRENT_SELECTION = "state_current_selection";

    /**
     * Weak, so this object does not keep the activity alive; onCreateLoader reads it, and it
     * yields null once the activity is gone.
     */
    private WeakReference<Context> context;
    private LoaderManager loaderManager;
    private AlbumCallbacks callbacks;
    private int currentSelection;

    public void onCreate(FragmentActivity activity) {
        context = new WeakReference<>(activity);
        loaderManager = LoaderManager.getInstance(activity);
    }

    public void setCallbacks(AlbumCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * A null bundle leaves the index untouched, which is 0 on a fresh object.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_SELECTION, currentSelection);
    }

    public void onDestroy() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ID);
        }
        callbacks = null;
    }

    public void loadAlbums() {
        // initLoader reuses an existing loader with this id, so after a configuration change the
        // cached cursor is delivered again instead of running a new query.
        loaderManager.initLoader(LOADER_ID, null, this);
    }

    public int getCurrentSelection() {
        return currentSelection;
    }

    public void setStateCurrentSelection(int currentSelection) {
        this.currentSelection = currentSelection;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return AlbumLoader.newInstance(context.get());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (callbacks != null) {
            callbacks.onAlbumLoad(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (callbacks != null) {
            callbacks.onAlbumReset();
        }
    }

    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }
}
