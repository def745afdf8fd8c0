/*
 * Cursor loader over the external audio media store that returns the listed columns for rows
 * matching the display-name selection, with the newest added first. It runs a fresh query each
 * time loading starts, cancels the running query when loading stops, and stops on reset.
 */
package com.live.honey.live.soundeffect.utils;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class LiveLocalMusicLoader extends CursorLoader {
    /**
     * 媒体库查询语句
     */
    private final String[] MEDIA_PROJECTION = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ALBUM_ID
    };

    public LiveLocalMusicLoader(Context context) {
        super(context);
        setUri(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        setProjection(MEDIA_PROJECTION);
        // DESC puts the most recently added files first in the cursor.
        setSortOrder(MediaStore.Audio.Media.DATE_ADDED + " DESC");
        setSelection(MediaStore.Audio.Media.DISPLAY_NAME
                + " like '%.mp3'" + " or "
                + "'%.MP3'");
    }

    @Override
    public void onStartLoading() {
        super.onStartLoading();
        // Forces a load on every start without checking for an earlier result, so the query reruns
        // each time the loader starts.
        forceLoad();
    }

    @Override
    public void onStopLoading() {
        super.onStopLoading();
        cancelLoad();
    }

    @Override
    public void onReset() {
        super.onReset();
        // Stops loading after the base reset, which also cancels any query still running.
        stopLoading();
    }
}
