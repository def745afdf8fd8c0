/*
 * Process-wide singleton holding the local playlist in memory, mirrored from the music table. init
 * must run first: it fetches the DAO, reads all rows on a worker thread, and then rebuilds the
 * list through MainThreadExecutor, keeping rows whose state is 3. Adds and deletes go through
 * TableMusicUtil first and change the in-memory list only in its completion callback. playList
 * keeps the order and playListInfoMap, keyed by id, blocks duplicates, so the two must change
 * together. It also holds a path-to-album-id cover map filled by the local scan, plus the local
 * and online play helpers.
 */
package com.live.honey.live.soundeffect.utils;

import android.database.Cursor;
import android.net.Uri;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.live.bean.LiveMusicInfo;
import com.live.honey.live.soundeffect.event.MusicPlaylistChangedEvent;
import com.live.honey.module.cloudim.db.MusicDao;
import com.live.honey.module.cloudim.table.TableMusic;
import com.live.honey.module.cloudim.table.TableMusicUtil;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;
import com.welvavik.core.toast.Toaster;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewLiveMusicManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile NewLiveMusicManager sInstance;
    //添加后的播放列表
    private final ArrayList<LiveMusicInfo> playList = new ArrayList<>();
    /**
     * Holds the same entries as playList, keyed by LiveMusicInfo id; it serves duplicate checks
     * and the merging of state into scan results.
     */
    private final Map<String, LiveMusicInfo> playListInfoMap = new HashMap<>();
    /**
     * Maps a track path to its album id; the local scan writes it and getCoverId reads it.
     */
    private final Map<String, Integer> coverMap = new HashMap<>();
    // 播放音乐
    private NewMusicPlayHelper musicPlayHelper = new NewMusicPlayHelper();
    // 播放在线音乐
    private OnlineMusicPlayHelper onlineMusicPlayHelper = new OnlineMusicPlayHelper();
    //添加/删除歌曲到播放列表
    private MusicDao musicDao;
    /**
     * Removes info from both collections only when its id is present; playList.remove matches by
     * equals, so the stored entry is removed only if it equals info.
     */
    private void deleteToPlayList(LiveMusicInfo info) {
        if (info == null) {
            return;
        }
        LiveMusicInfo exist = playListInfoMap.get(info.getId());
        if (exist == null) {
            return;
        }
        playListInfoMap.remove(info.getId());
        playList.remove(info);
    }

    /**
     * Fast path without the lock, then a second null check under the class lock, so concurrent
     * first calls create just one instance.
     */
    public static NewLiveMusicManager getInstance() {
        if (sInstance != null) {
            return sInstance;
        }

        synchronized (NewLiveMusicManager.class) {
            if (sInstance == null) {
                sInstance = new NewLiveMusicManager();
            }
        }

        return sInstance;
    }

    /**
     * Replaces both collections with the table rows, keeping only rows whose converted state is 3,
     * the value the add methods set. An exception stops the loop but keeps the entries added so
     * far. A null list throws inside the try and leaves both collections empty.
     */
    private void initList(List<TableMusic> tableMusicList) {
        playList.clear();
        playListInfoMap.clear();
        TableMusic music;
        LiveMusicInfo info;
        try {
            for (int i = 0; i < tableMusicList.size(); i++) {
                music = tableMusicList.get(i);
                info = LiveMusicInfo.toLiveMusicInfo(music);
                if (info.getState() == 3) {
                    playListInfoMap.put(music.id, info);
                    playList.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Each item goes through insertToPlayList, so null items and ids already present are skipped;
     * a null list throws.
     */
    private void insertMusicListToPlayList(List<LiveMusicInfo> infoList) {
        for (LiveMusicInfo info : infoList) {
            insertToPlayList(info);
        }
    }

    /**
     * Appends to the end only when the id is new; if the id exists, the stored entry is kept and
     * the new object is dropped.
     */
    private void insertToPlayList(LiveMusicInfo info) {
        if (info == null) {
            return;
        }
        LiveMusicInfo exist = playListInfoMap.get(info.getId());
        if (exist != null) {
            return;
        }
        playListInfoMap.put(info.getId(), info);
        playList.add(info);
    }
    private void loadMusicList() {
        // The DAO read runs on a worker thread; its result is handed to MainThreadExecutor, so
        // initList does not run on the worker.
        MoliveThreadUtils.execute(ThreadType.Normal, () -> {
            final List<TableMusic> tableMusicList = musicDao.getAllMusic();
            MainThreadExecutor.post(() -> initList(tableMusicList));
        });
    }
    /**
     * Sets every track to state 3 before saving, so initList keeps them after a reload; the
     * in-memory insert and the toast happen only in the save callback. Unlike addMusicToPlaylist,
     * it does not check files and does not dispatch the playlist event.
     */
    public void addMusicListToPlayList(List<LiveMusicInfo> infoList) {
        if (infoList != null) {
            for (LiveMusicInfo info : infoList) {
                info.setState(3);
            }
        }
        TableMusicUtil.saveMusicList(infoList, ()->{
            insertMusicListToPlayList(infoList);
            Toaster.show(R.string.tips_add_finish);
        });
    }
    public void addMusicToPlaylist(LiveMusicInfo info) {
        // Returns quietly when the file is missing; otherwise it saves with the cover, then
        // inserts the track and dispatches MusicPlaylistChangedEvent in the callback.
        if (checkExit(info) == false) return;
        info.setState(3);
        TableMusicUtil.saveMusicWithCover(info, ()-> {
            insertToPlayList(info);
            notifyPlaylistChanged();
        });
    }
    /**
     * True only for a non-null info whose non-empty path names an existing file.
     */
    public boolean checkExit(LiveMusicInfo info) {
        return info != null
                && info.getPath() != null
                && !info.getPath().isEmpty()
                && (new File(info.getPath()).exists());
    }

    /**
     * Stops playback first if this track is playing, then deletes the row and removes the track
     * from memory in the callback.
     */
    public void deleteMyMusic(LiveMusicInfo info) {
        if (info == null) {
            return;
        }

        // 正在播放，停止播放音乐
        if (getMusicPlayHelper().isPlaying(info)) {
            getMusicPlayHelper().stopMusic(info);
        }

        TableMusicUtil.deleteMusic(info, () -> {
            deleteToPlayList(info);
        });
    }

    //取列表中第一首歌显示出来的
    public LiveMusicInfo getFirstMusic() {
        // Throws IndexOutOfBoundsException when the playlist is empty.
        return playList.get(0);
    }

    /**
     * Appends the album id after a slash to the albums content URI and returns the album_art
     * column of the first row. It returns null when there is no row or the query throws, and the
     * cursor is closed in finally either way.
     */
    public String getAlbumArt(int albumId) {
        String mUriAlbums = "content://media/external/audio/albums";
        String[] projection = new String[]{"album_art"};
        Cursor cur = null;
        String album_art = null;
        try {
            cur = AppContext.getContext().getContentResolver().query(
                    Uri.parse(mUriAlbums + "/" + Integer.toString(albumId)),
                    projection,
                    null,
                    null,
                    null);
            if (cur != null && cur.getCount() > 0 && cur.getColumnCount() > 0) {
                // moveToNext from the initial position -1 lands on row 0.
                cur.moveToNext();
                album_art = cur.getString(0);
            }
            return album_art;
        } catch (Exception ex) {
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        return null;
    }

    public int getCoverId(String path) {
        int id = 0;
        try {
            // Unboxing the null returned for a missing key throws NullPointerException, which is
            // caught, so paths that were never scanned give 0.
            id = coverMap.get(path);
        } catch (Exception ignored) {

        }
        return id;
    }

    public void setCoverMap(String path, int cover) {
        coverMap.put(path, cover);
    }
    public Map<String, Integer> getCoverMap() {
        // Returns the live map, so callers' changes affect getCoverId.
        return coverMap;
    }

    //本地歌曲相关
    public NewMusicPlayHelper getMusicPlayHelper() {
        return musicPlayHelper;
    }
    //在线歌曲相关
    public OnlineMusicPlayHelper getOnlineMusicPlayHelper() {
        return onlineMusicPlayHelper;
    }
    //返回本地播放列表
    public ArrayList<LiveMusicInfo> getPlayList() {
        // Returns the live list; callers that change it bypass playListInfoMap and break their
        // pairing.
        return playList;
    }


    /**
     * Must run before any load, because the worker in loadMusicList reads musicDao.
     */
    public void init() {
        musicDao = TableMusicUtil.getMusicDao();
        loadMusicList();
    }

    /**
     * For each item whose id is in the playlist, copies type, state, url, lyric url and lyric path
     * from the playlist entry onto the passed object. For example, a scanned track at state 0
     * whose path is a playlist id leaves with state 3. It returns a new list of the same objects,
     * or the argument itself when that is null or empty.
     */
    public ArrayList<LiveMusicInfo> marginlatestMusicInfos(ArrayList<LiveMusicInfo> list) {
        if (list == null || list.size() == 0 || playListInfoMap == null) {
            return list;
        }
        LiveMusicInfo musicInfo;
        LiveMusicInfo sourceInfo;
        for (int a = 0; a < list.size(); a++) {
            musicInfo = list.get(a);
            sourceInfo = playListInfoMap.get(musicInfo.getId());
            if (sourceInfo == null) {
                continue;
            }
            musicInfo.setType(sourceInfo.getType());
            musicInfo.setState(sourceInfo.getState());
            musicInfo.setUrl(sourceInfo.getUrl());
            musicInfo.setLyricUrl(sourceInfo.getLyricUrl());
            musicInfo.setLyricPath(sourceInfo.getLyricPath());
        }

        return new ArrayList<>(list);
    }

    public void notifyPlaylistChanged() {
        // The event carries no data, so listeners must reread the playlist themselves.
        MusicPlaylistChangedEvent event = new MusicPlaylistChangedEvent();
        NotifyDispatcher.dispatchEvent(event);
    }

    public void stopMusic() {
        // Calls onPublishStoped on the local helper, then on the online helper.
        getMusicPlayHelper().onPublishStoped();
        getOnlineMusicPlayHelper().onPublishStoped();
    }
}
