/*
 * Writes and deletes music rows through the user database's music DAO. The work runs on the IM
 * thread when called from the main thread and inline otherwise. Each operation posts its optional
 * callback to the main thread only after the DAO call returns. A null or empty input ends it
 * without a callback, as does an exception, which is printed and swallowed.
 */
package com.live.honey.module.cloudim.table;

import com.live.honey.account.sdk.SDKManager;
import com.live.honey.live.bean.LiveMusicInfo;
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager;
import com.live.honey.module.cloudim.db.MusicDao;
import com.welvavik.core.thread.MainThreadExecutor;

import java.util.List;

public class TableMusicUtil {
    public static MusicDao getMusicDao() {
        return SDKManager.instance.getDataBaseSdk().getUserDataBase().musicDao();
    }

    /**
     * Looks up a cover id for the music id, turns it into album art, and stores that cover both on
     * the passed bean and on the converted row.
     */
    public static void saveMusicWithCover(LiveMusicInfo musicBean, Callback callback) {
        if (musicBean == null) {
            return;
        }
        TableUtil.runOnImThread(() -> {
            try {
                int id = NewLiveMusicManager.getInstance().getCoverId(musicBean.getId());
                String cover = NewLiveMusicManager.getInstance().getAlbumArt(id);
                // The row is made before the bean gets its cover, so the assignment on the row
                // just below is what puts the fetched cover into the database.
                TableMusic tableMusic = musicBean.toTableMusic();
                musicBean.setCover(cover);
                tableMusic.cover = cover;
                getMusicDao().insertMusic(new TableMusic[]{tableMusic});
                if (callback != null) {
                    MainThreadExecutor.post(callback::onFinish);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    public static void saveMusicList(List<LiveMusicInfo> tableMusic, Callback callback) {
        if (tableMusic == null || tableMusic.isEmpty()) {
            return;
        }
        TableUtil.runOnImThread(() -> {
            try {
                // Converts in list order into an array of the same size and inserts it in one DAO
                // call.
                TableMusic[] musics = new TableMusic[tableMusic.size()];
                for (int i = 0; i < tableMusic.size(); i++) {
                    musics[i] = tableMusic.get(i).toTableMusic();
                }
                getMusicDao().insertMusic(musics);
                if (callback != null) {
                    MainThreadExecutor.post(callback::onFinish);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    public interface Callback {
        void onFinish();
    }


    public static void deleteMusic(LiveMusicInfo musicBean, Callback callback) {
        if (musicBean == null) {
            return;
        }
        TableUtil.runOnImThread(() -> {
            try {
                // Deletes by the bean's id only; the bean's other fields are ignored.
                getMusicDao().deleteMusic(musicBean.getId());
                if (callback != null) {
                    MainThreadExecutor.post(callback::onFinish);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


}
