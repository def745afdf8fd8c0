/*
 * Drives background-music playback for a live session over a shared queue of LiveMusicInfo,
 * sending play, pause, seek and volume calls to the pipeline of the current link from
 * ConnectManager. The queue, current index, playing track and state are shared by all methods.
 * Each state change goes through setState, which dispatches a MusicPlayStateChangedEvent. On
 * completion or error it posts NEXT to MusicPlayerHandler on the main looper, which calls
 * setNextTrack. That method picks the next index from the repeat mode and either plays that track
 * or stops and resets the index to 0.
 */
package com.live.honey.live.soundeffect.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanritia.eventext.NotifyDispatcher;
import com.lanritia.linkcore.link.IHoneyLink;
import com.live.honey.live.bean.LiveMusicInfo;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.soundeffect.event.MusicPlayStateChangedEvent;
import com.live.honey.live.soundeffect.event.StopMusicEvent;
import com.live.honey.live.soundeffect.event.SwitchMusicEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NewMusicPlayHelper {
    public static final int REPEAT_NONE = 1;    // 不重复播放
    public static final int REPEAT_CURRENT = 2; // 单曲循环
    public static final int REPEAT_ALL = 4;     // 所有曲目循环
    public static final int SHUFFLE_AUTO = 8;   // 随机乱序
    private static final String REPEATMODE_CHANGED = "repeatmode_changed";
    public static final int PLAYING_STATE_PLAYING = 0;// 播放中
    public static final int PLAYING_STATE_COMPLETED = 1;// 已结束
    public static final int PLAYING_STATE_PAUSE = 2;// 暂停
    public static final int PLAYING_STATE_ERROR = -1;// 错误
    public static final int PLAYING_STATE_IDLE = -2;// 未初始化
    public static final int LAST = 3;
    public static final int NEXT = 2;
    /**
     * Recomputed only in setState, and only while a track is held: true for PLAYING or PAUSE,
     * false for any other state.
     */
    public boolean isPlayer = false;   // 是否处于播放或暂停状态
    private List<LiveMusicInfo> mPlayQueue = new ArrayList<>();
    /**
     * Not kept within queue bounds by refreshPlayList, so readers check it with isIndexPlayable
     * before indexing.
     */
    private int mCurrentIndex;
    private LiveMusicInfo mPlayingMusicInfo;

    private int mRepeatMode = REPEAT_ALL;

    private int mState = PLAYING_STATE_IDLE;
    private final Shuffler mShuffler = new Shuffler();

    /**
     * Entry point used by MusicPlayerHandler when it handles a NEXT message.
     */
    public static void advanceToNextTrack(NewMusicPlayHelper musicPlayHelper) {
        musicPlayHelper.setNextTrack();
    }

    /**
     * Picks random offsets and avoids drawing the same value twice in a row. mPrevious starts at
     * 0, so the first draw from an interval above 1 is never 0.
     */
    public static final class Shuffler {
        private int mPrevious;
        private final Random mRandom = new Random();

        public int nextInt(int interval) {
            int next;
            do {
                next = mRandom.nextInt(interval);
            } while (next == mPrevious && interval > 1);
            mPrevious = next;
            return next;
        }
    }

    private LiveMusicInfo getCurrentPlayMusic() {
        if (!isIndexPlayable(mCurrentIndex, mPlayQueue)) {
            return null;
        }
        return mPlayQueue.get(mCurrentIndex);
    }

    /**
     * Returns -1 when there is no next track (empty queue, or end of queue under REPEAT_NONE).
     * setNextTrack then stops playback and resets the index to 0.
     */
    private int getNextPosition() {

        if (this.mPlayQueue == null || this.mPlayQueue.isEmpty()) {
            return -1;
        }

        if (this.mRepeatMode == REPEAT_NONE) {
            if (mCurrentIndex == mPlayQueue.size() - 1) {
                return -1;
            }
            return mCurrentIndex + 1;
        }
        else if (this.mRepeatMode == REPEAT_CURRENT) {
            // A negative index is clamped to 0 and stored, so single-track repeat starts from the
            // head.
            if (mCurrentIndex < 0) {
                mCurrentIndex = 0;
            }
            return mCurrentIndex;
        }
        else if (this.mRepeatMode == REPEAT_ALL) {
            int pos = mCurrentIndex + 1;
            if (pos < 0) {
                return 0;
            }
            // Wraps past the end, for example size 4 and index 3 gives 4 % 4 = 0.
            pos %= mPlayQueue.size();
            return pos;
        }
        else if (this.mRepeatMode == SHUFFLE_AUTO) {
            int size = mPlayQueue.size();
            // The offset is relative to the current index, for example size 5, index 3, offset 4
            // gives 7 % 5 = 2. An offset of 0 replays the current track.
            int next = mShuffler.nextInt(size);
            int pos = mCurrentIndex + next;
            if (pos < 0) {
                return 0;
            }
            pos %= mPlayQueue.size();
            return pos;
        } else {
            return 0;
        }
    }

    private void handlePlayRequest() {
        LiveMusicInfo listData = getCurrentPlayMusic();
        if (listData != null) {
            playMusic(listData);
        }
    }

    private boolean isIndexPlayable(int index, List<LiveMusicInfo> queue) {
        return (queue != null && index >= 0 && index < queue.size());
    }

    private void notifyChange(String what, int mask) {
    }

    private void setCurrentPlayQueue(List<LiveMusicInfo> queue) {
        this.mPlayQueue = queue;
    }

    private void setNextTrack() {
        setNextTrack(getNextPosition());
    }

    private void setState(int mState) {
        this.mState = mState;
        // With no held track, only the state field changes: no event is dispatched, isPlayer is
        // left alone and no auto-advance happens.
        if (mPlayingMusicInfo != null) {
            this.isPlayer = (mState == PLAYING_STATE_PLAYING || mState == PLAYING_STATE_PAUSE);
            notifyMusicPlayStateChanged(mState);

            switch (mState) {
                case PLAYING_STATE_COMPLETED:
                case PLAYING_STATE_ERROR:
                    // Advancing goes through the main-thread handler rather than a direct call, so
                    // the status listener's callback returns before the next track starts.
                    mPlayerHandler.sendEmptyMessage(NEXT);
                    break;
            }
        }
    }

    /**
     * 获取主音量
     */
    public float getMasterAudioLevel() {
        IHoneyLink link = ConnectManager.getConnectManager().getHoneyLink();
        if (link != null && link.getPipeline() != null) {
            return link.getPipeline().getPlayVolume();
        }
        return 0;
    }

    public LiveMusicInfo getPlayingMusicInfo() {
        return mPlayingMusicInfo;
    }

    /**
     * 获取当前播放位置
     */
    public long getPlayingPosition() {
        IHoneyLink link = ConnectManager.getConnectManager().getHoneyLink();
        if (link != null && link.getPipeline() != null) {
            return link.getPipeline().getPosition();
        }
        return 0;
    }

    /**
     * 获取副音量
     */
    public float getSlaveAudioLevel() {
        IHoneyLink link = ConnectManager.getConnectManager().getHoneyLink();
        if (link != null && link.getPipeline() != null) {
            return link.getPipeline().getPublishVolume();
        }
        return 0;
    }

    public int getState() {
        return mState;
    }

    public boolean hasCurrentPlaying(LiveMusicInfo musicInfo) {
        // Tracks are matched by id equality, not by object identity.
        if (mPlayingMusicInfo != null && musicInfo != null && mPlayingMusicInfo.getId().equals(musicInfo.getId())) {
            return true;
        }
        return false;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        if (mPlayingMusicInfo != null && isPlayer) {
            return true;
        }
        return false;
    }

    public boolean isPlayingStatus(LiveMusicInfo musicInfo) {
        if (mPlayingMusicInfo != null && musicInfo != null && mPlayingMusicInfo.getId().equals(musicInfo.getId()) && mState == PLAYING_STATE_PLAYING) {
            return true;
        }
        return false;
    }

    /**
     * 循环模式的日志值
     */
    public String logRepeatMode() {
        switch (mRepeatMode) {
            case REPEAT_NONE:
                return "0";
            case REPEAT_CURRENT:
                return "2";
            case REPEAT_ALL:
                return "3";
            case SHUFFLE_AUTO:
                return "1";
        }
        return "0";
    }

    /**
     * Steps one position forward and wraps from the last track to the first. next and previous
     * ignore the repeat mode, and on an empty queue they stop playback.
     */
    public void next() {
        if (skipQueuePosition(1)) {
            handlePlayRequest();
        } else {
            stopMusic(null);
        }
    }

    public void notifyMusicPlayStateChanged(int state) {
        MusicPlayStateChangedEvent playStateChangedEvent = new MusicPlayStateChangedEvent();
        playStateChangedEvent.mState = state;
        NotifyDispatcher.dispatchEvent(playStateChangedEvent);
    }

    public void onPublishStoped() {
        // Skips the teardown only when the state is already COMPLETED and no track is held. The
        // index is reset to 0 either way.
        if (mState != PLAYING_STATE_COMPLETED || mPlayingMusicInfo != null) {
            stopMusic(mPlayingMusicInfo);
            setState(PLAYING_STATE_IDLE);
            mPlayingMusicInfo = null;
        }
        mCurrentIndex = 0;
    }

    /**
     * 暂停播放
     */
    public void pauseMusic() {
        // Any exception from the link is swallowed, and the state is then left unchanged.
        try {
            IHoneyLink linkApi = ConnectManager.getConnectManager().getHoneyLink();
            if (linkApi != null && linkApi.getPipeline() != null) {
                linkApi.getPipeline().start();
                // Set only after the pipeline call returns.
                setState(PLAYING_STATE_PAUSE);
            }
        } catch (Exception unused) {
        }
    }

    public void playMusic() {
        playMusic(mCurrentIndex);
    }

    public boolean playMusic(int pos) {
        if (!isIndexPlayable(pos, mPlayQueue)) {
            return false;
        }
        // The index is updated before the existence check, so it moves even when playback returns
        // false.
        mCurrentIndex = pos;
        return playMusic(getCurrentPlayMusic());
    }

    public boolean playMusic(LiveMusicInfo musicInfo) {
        // Returns false without touching the pipeline when NewLiveMusicManager's checkExit rejects
        // the track.
        if (!NewLiveMusicManager.getInstance().checkExit(musicInfo)) {
            return false;
        }

        IHoneyLink linkApi = ConnectManager.getConnectManager().getHoneyLink();
        if (linkApi != null && linkApi.getPipeline() != null) {
            linkApi.getPipeline().stop();
            // The track is stored before setState, because setState does nothing visible while no
            // track is held.
            mPlayingMusicInfo = musicInfo;
            setState(PLAYING_STATE_PLAYING);
            // Maps pipeline status codes to states: 1 and 3 mean playing, 2 means completed (which
            // triggers auto-advance), and any other code means error (which also advances).
            linkApi.getPipeline().setStatusListener(mode -> {
                switch (mode) {
                    case 1:
                    case 3:
                        setState(PLAYING_STATE_PLAYING);
                        break;
                    case 2:
                        setState(PLAYING_STATE_COMPLETED);
                        break;
                    default:
                        setState(PLAYING_STATE_ERROR);
                        break;
                }
            });
            NotifyDispatcher.dispatchEvent(new SwitchMusicEvent(musicInfo));
            linkApi.getPipeline().playFile(musicInfo.getPath());
            return true;
        }
        return false;
    }

    public void previous() {
        if (skipQueuePosition(-1)) {
            handlePlayRequest();
        } else {
            stopMusic(null);
        }
    }

    /**
     * Holds the helper only weakly, so queued messages do not keep it alive.
     */
    MusicPlayerHandler mPlayerHandler = new MusicPlayerHandler(this);

    public void refreshPlayList() {
        // Replaces the queue reference without adjusting mCurrentIndex.
        setCurrentPlayQueue(NewLiveMusicManager.getInstance().getPlayList());
    }

    /**
     * 恢复播放
     */
    public void resumeMusic() {
        try {
            IHoneyLink linkApi = ConnectManager.getConnectManager().getHoneyLink();
            if (linkApi != null && linkApi.getPipeline() != null) {
                linkApi.getPipeline().resume();
                setState(PLAYING_STATE_PLAYING);
            }
        } catch (Exception unused) {
        }
    }

    public void seekToMusic(long position) {
        if (mPlayingMusicInfo == null) {
            return;
        }

        IHoneyLink linkApi = ConnectManager.getConnectManager().getHoneyLink();
        if (linkApi != null && linkApi.getPipeline() != null) {
            linkApi.getPipeline().seek(position);
        }
    }

    public void setMasterAudioLevel(float volume) {
        IHoneyLink link = ConnectManager.getConnectManager().getHoneyLink();
        if (link != null && link.getPipeline() != null) {
            link.getPipeline().setPlayVolume(volume);
        }
    }

    public void setRepeatMode(int repeatMode) {
        // Setting the current mode again is a no-op.
        if (this.mRepeatMode == repeatMode) {
            return;
        }
        this.mRepeatMode = repeatMode;
        notifyChange(REPEATMODE_CHANGED, repeatMode);
    }

    public void setSlaveAudioLevel(float volume) {
        IHoneyLink link = ConnectManager.getConnectManager().getHoneyLink();
        if (link != null && link.getPipeline() != null) {
            link.getPipeline().setPublishVolume(volume);
        }
    }

    public void stopMusic(LiveMusicInfo musicInfo) {
        IHoneyLink linkApi = ConnectManager.getConnectManager().getHoneyLink();
        if (linkApi != null && linkApi.getPipeline() != null) {
            linkApi.getPipeline().stop();
        }
        NotifyDispatcher.dispatchEvent(new StopMusicEvent());
        // setState runs before the track is cleared, so the IDLE event is still dispatched and
        // isPlayer drops to false.
        setState(PLAYING_STATE_IDLE);
        mPlayingMusicInfo = null;
    }

    private void setNextTrack(int pos) {
        if (!isIndexPlayable(pos, mPlayQueue)) {
            // An invalid position, including -1 from getNextPosition, stops playback and rewinds
            // to the start of the queue.
            mCurrentIndex = 0;
            stopMusic(mPlayingMusicInfo);
        } else {
            mCurrentIndex = pos;
            handlePlayRequest();
        }
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying(LiveMusicInfo musicInfo) {
        if (mPlayingMusicInfo != null && musicInfo != null && mPlayingMusicInfo.getId().equals(musicInfo.getId()) && isPlayer) {
            return true;
        }
        return false;
    }

    public boolean skipQueuePosition(int steps) {
        if (mPlayQueue == null || mPlayQueue.isEmpty()) {
            return false;
        }
        // Wraps both ways, for example size 4: index 0 with -1 gives 3, and index 3 with +1 gives
        // 4 % 4 = 0. Only a negative sum is mapped to the last index, so the step is not a full
        // modulo.
        int position = mCurrentIndex + steps;
        if (position < 0) {
            position = mPlayQueue.size() - 1;
        }
        position %= mPlayQueue.size();
        if (!isIndexPlayable(position, mPlayQueue)) {
            return false;
        }
        mCurrentIndex = position;
        return true;
    }

    public static final class MusicPlayerHandler extends Handler {
        private WeakReference<NewMusicPlayHelper> mReference;

        public MusicPlayerHandler(NewMusicPlayHelper musicPlayHelper) {
            super(Looper.getMainLooper());
            this.mReference = new WeakReference<>(musicPlayHelper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the helper has been collected, the message is dropped.
            NewMusicPlayHelper musicPlayHelper = this.mReference.get();
            if (musicPlayHelper == null) {
                return;
            }
            // Only NEXT is handled, and any other what value is ignored.
            switch (msg.what) {
                case NEXT:
                    advanceToNextTrack(musicPlayHelper);
                    break;
            }
        }
    }
}
