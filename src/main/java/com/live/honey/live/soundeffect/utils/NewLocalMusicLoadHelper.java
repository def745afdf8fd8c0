/*
 * Scans local audio through a LoaderManager bound to a fragment, turning media store rows into
 * LiveMusicInfo tracks. loadLocalMusic creates loader id 1 on the first call and forces a reload
 * on later calls. The callback builds a LiveLocalMusicLoader; when a cursor arrives, it parses the
 * rows on an IO thread and hands the list to MusicLoadCallback. Parsing stores each track's album
 * id in NewLiveMusicManager's cover map and merges playlist state into the results, and cancelLoad
 * destroys the loader.
 */
package com.live.honey.live.soundeffect.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.elmelin.hiui.HJLOG;
import com.live.honey.R;
import com.live.honey.live.bean.LiveMusicInfo;
import com.welvavik.core.app.AppContext;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewLocalMusicLoadHelper {

    private static final String TAG = "LocalMusicLoadHelper";

    /**
     * A fixed id, so a second loadLocalMusic finds and reuses the loader already held by the
     * fragment's LoaderManager.
     */
    private static final int sMusicLoaderIdentifier = 1;
    /**
     * Files smaller than 50 * 1024 = 51200 bytes are skipped.
     */
    private static final int MIN_SIZE = 50 * 1024;

    public static void loadLocalMusic(Fragment fragment, MusicLoadCallback loadCallback) {
        if (fragment == null) {
            return;
        }
        LoaderManager loaderManager = LoaderManager.getInstance(fragment);
        Loader loader = loaderManager.getLoader(sMusicLoaderIdentifier);
        // A reload keeps the callback object from the first call, so the loadCallback passed now
        // goes unused.
        if (loader != null) {
            // If the loader existed, force load again.
            loader.forceLoad();
            return;
        }
        // Checked only on first creation, because the loader callback needs a context.
        if (fragment.getContext() == null) {
            return;
        }
        loaderManager.initLoader(sMusicLoaderIdentifier, new Bundle(), new LiveMusicLoaderCallback(fragment.getContext(), loadCallback));
    }

    /**
     * Once the loader is destroyed, the next loadLocalMusic builds a new loader with that call's
     * callback.
     */
    public static void cancelLoad(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        LoaderManager loaderManager = LoaderManager.getInstance(fragment);
        loaderManager.destroyLoader(sMusicLoaderIdentifier);
    }

    public interface MusicLoadCallback {
        void onLoadFinished(List<LiveMusicInfo> loadedMusicInfos);
    }

    /**
     * Holds the context and result callback weakly, so results are dropped without notice once the
     * callback has been collected.
     */
    public static class LiveMusicLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {

        private final WeakReference<Context> mContext;
        private final WeakReference<MusicLoadCallback> mLoadCallback;

        public LiveMusicLoaderCallback(Context context, MusicLoadCallback loaderCallback) {
            super();
            mContext = new WeakReference<>(context);
            mLoadCallback = new WeakReference<>(loaderCallback);
        }

        @NonNull
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Falls back to the application context when the weakly held context has been
            // collected.
            Context context = AppContext.getContext();
            if (mContext.get() != null) {
                context = mContext.get();
            }
            return new LiveLocalMusicLoader(context);
        }

        @Override
        public void onLoadFinished(@NonNull Loader<Cursor> loader, final Cursor data) {
            // Parses on an IO thread with priority 10; only onSuccess reaches the callback, since
            // cancel and failure do nothing.
            ThreadUtils.executeByIo(new ThreadUtils.Task<List<LiveMusicInfo>>() {
                @Override
                public List<LiveMusicInfo> doInBackground() {
                    return loadFinished(data);
                }

                @Override
                public void onSuccess(List<LiveMusicInfo> musicInfos) {
                    // Skipped when the weakly held callback has been collected.
                    if (mLoadCallback.get() != null) {
                        mLoadCallback.get().onLoadFinished(musicInfos);
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFail(Throwable t) {

                }
            }, 10);

        }

        @Override
        public void onLoaderReset(@NonNull Loader<Cursor> loader) {

        }

        /**
         * Turns cursor rows into tracks. A null cursor gives an empty list; an exception ends
         * parsing but keeps the rows read so far. The cursor stays open for its loader and is
         * rewound when done.
         */
        public List<LiveMusicInfo> loadFinished(Cursor cursor) {
            ArrayList<LiveMusicInfo> itemInfos = new ArrayList<>();
            if (cursor == null) {
                return itemInfos;
            }
            try {
                while (cursor.moveToNext()) {

                    //music size
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                    // For example, a 40000-byte file is below MIN_SIZE, so its row is skipped.
                    if (size < MIN_SIZE) {
                        continue;
                    }
                    String absolutePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    // Rows whose file no longer exists on disk are dropped.
                    if (!new File(absolutePath).exists()) {
                        continue;
                    }

                    LiveMusicInfo info = new LiveMusicInfo();
                    info.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));

                    String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                    String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                    // Empty values and the media store's unknown marker become the localized
                    // unknown text.
                    if (TextUtils.isEmpty(album) || MediaStore.UNKNOWN_STRING.equals(album)) {
                        album = AppContext.getContext().getString(R.string.text_unknow);
                    }
                    info.setAlbum(album);

                    if (TextUtils.isEmpty(artist) || MediaStore.UNKNOWN_STRING.equals(artist)) {
                        artist = AppContext.getContext().getString(R.string.text_unknow);
                    }
                    info.setArtist(artist);

                    info.setPath(absolutePath);

                    info.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));
                    info.setYear(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR)));
                    info.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
                    int albumId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));

                    info.setSize(size);
                    // State 0 marks a scanned track; marginlatestMusicInfos replaces it with the
                    // playlist entry's state when the path is already in the playlist.
                    info.setState(0);
                    // The path serves as the id, which is the key marginlatestMusicInfos looks up
                    // in the playlist map.
                    info.setId(info.getPath());
                    // Keyed by path; getCoverId later returns this album id, or 0 for paths that
                    // were not scanned.
                    NewLiveMusicManager.getInstance().setCoverMap(info.getPath(), albumId);//存CoverId进去
                    itemInfos.add(info);
                }
            } catch (Exception e) {
                HJLOG.ins.logThrowable(TAG, "loadFinished", e);
            } finally {
                if (!cursor.isClosed()) {
                    // Rewinding to -1 lets the next reader of the same cursor start again at row 0
                    // with moveToNext.
                    cursor.moveToPosition(-1);
                }
            }

            // Also runs after a parse error, so the partial results get the playlist merge too.
            return NewLiveMusicManager.getInstance().marginlatestMusicInfos(itemInfos);
        }
    }
}
