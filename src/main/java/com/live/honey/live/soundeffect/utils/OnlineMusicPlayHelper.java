/*
 * Plays an online music channel's track list through the pipeline of the shared link from
 * ConnectManager, keeping the queue, the current index, the playing track and the play state.
 * setMusicChannel or playMusic loads and starts a track. The pipeline's status listener feeds
 * setState, which broadcasts a MusicPlayStateChangedEvent and, on completion or error, posts a
 * message to the main-looper handler. That handler picks the next index by repeat mode and plays
 * it. stopMusic halts the pipeline, broadcasts StopMusicEvent and clears the channel and queue, so
 * a channel must be set again before queue playback can resume.
 */
package com.live.honey.live.soundeffect.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanritia.eventext.NotifyDispatcher;
import com.lanritia.linkcore.link.IHoneyLink;
import com.live.honey.live.bean.MusicChannelList;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.soundeffect.event.MusicPlayStateChangedEvent;
import com.live.honey.live.soundeffect.event.StopMusicEvent;
import com.live.honey.live.soundeffect.event.SwitchMusicEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;

public class OnlineMusicPlayHelper {
    private static final int MAX_HISTORY_SIZE = 100;
    /**
     * 循环播放所有音乐
     */
    public static final int REPEAT_ALL = 4;
    /**
     * 循环播放当前播放的音乐
     */
    public static final int REPEAT_CURRENT = 2;

    public static final int REPEAT_NONE = 1;

    public static final int LAST = 3;

    public static final int NEXT = 2;

    public static final int PLAYING_STATE_COMPLETED = 1;

    /**
     * 播放出错
     */
    public static final int PLAYING_STATE_ERROR = -1;

    /**
     * 初始状态
     */
    public static final int PLAYING_STATE_IDLE = -2;

    public static final int PLAYING_STATE_PAUSE = 2;

    /**
     * 播放中
     */
    public static final int PLAYING_STATE_PLAYING = 0;

    public static final int SHUFFLE_AUTO = 8;
    /**
     * True while the state is playing or paused. setState updates it only while a track is set, so
     * it keeps its last value when setState runs with no track.
     */
    public boolean isPlayer = false;
    /**
     * Index into mPlayQueue of the track to play. It can be out of range after the queue is
     * cleared, which is why every read goes through isIndexPlayable.
     */
    private int mCurrentIndex;
    private MusicChannelList.MusicInfo mPlayingMusicInfo;
    private MusicChannelList.MusicChannel musicChannel;
    /**
     * The helper owns this list: setMusicChannel refills it from the channel and stopMusic empties
     * it, so entries from a previous channel never survive a stop.
     */
    private List<MusicChannelList.MusicInfo> mPlayQueue = new ArrayList<>(); // 播放队列
    MusicPlayerHandler mPlayerHandler = new MusicPlayerHandler(this);

    private int mRepeatMode = REPEAT_ALL; // 默认循环播放所有音乐
    private int mState = PLAYING_STATE_IDLE;

    private final Shuffler mShuffler = new Shuffler(); // 随机播放策略


    /**
     * Used only in SHUFFLE_AUTO mode, where getNextPosition adds its random draw to the current
     * index as an offset.
     */
    public static final class Shuffler {
        private final LinkedList<Integer> mHistoryOfNumbers = new LinkedList<>();
        private final TreeSet<Integer> mPreviousNumbers = new TreeSet<>();
        private final Random mRandom = new Random();
        private int mPrevious;

        /**
         * Once the history holds 100 or more draws, drops the 50 oldest from both the list and the
         * set, so memory stays bounded however long shuffle runs.
         */
        private void cleanUpHistory() {
            if (!mHistoryOfNumbers.isEmpty() && mHistoryOfNumbers.size() >= 100) {
                for (int i = 0; i < Math.max(1, 50); i++) {
                    mPreviousNumbers.remove(mHistoryOfNumbers.removeFirst());
                }
            }
        }

        /**
         * 随机播放策略
         *
         * @param interval 播放队列的长度
         * @return 播放下一个音乐文件的索引
         */
        public int nextInt(int interval) {
            // interval must be positive, since Random.nextInt throws IllegalArgumentException for
            // zero or less; getNextPosition only calls this with a non-empty queue.
            int next;
            do {
                next = mRandom.nextInt(interval);
                if (next != mPrevious) {
                    break;
                }
            }
            while (interval > 1 && !mPreviousNumbers.contains(next));
            // Every accepted draw is remembered as mPrevious and appended to both the ordered
            // history and the lookup set before pruning.
            mPrevious = next;
            mHistoryOfNumbers.add(mPrevious);
            mPreviousNumbers.add(mPrevious);
            cleanUpHistory();
            return next;
        }
    }

    /**
     * Runs on the main looper. It holds the helper only weakly, so a pending message neither keeps
     * the helper alive nor acts on one that has been collected.
     */
    public static final class MusicPlayerHandler extends Handler {
        private WeakReference<OnlineMusicPlayHelper> mReference;

        public MusicPlayerHandler(OnlineMusicPlayHelper helper) {
            super(Looper.getMainLooper());
            this.mReference = new WeakReference<>(helper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OnlineMusicPlayHelper helper = mReference.get();
            if (helper == null) {
                return;
            }
            // Message 2 is the one setState posts on completion or error; any other message is
            // ignored.
            switch (msg.what) {
                case 2:
                    OnlineMusicPlayHelper.advanceToNextTrack(helper);
                    return;
                default:
                    return;
            }
        }
    }

    private MusicChannelList.MusicInfo getCurrentPlayMusic() {
        if (!isIndexPlayable(mCurrentIndex, mPlayQueue)) {
            return null;
        }
        return mPlayQueue.get(mCurrentIndex);
    }

    /**
     * Returns -1 when playback should stop. Examples with 3 tracks: REPEAT_NONE at index 2 gives
     * -1 and at index 1 gives 2; REPEAT_ALL at index 2 wraps to 0; SHUFFLE_AUTO at index 2 with a
     * draw of 2 gives (2+2)%3 = 1; any unknown mode gives 0.
     */
    private int getNextPosition() {
        if (mPlayQueue == null || mPlayQueue.isEmpty()) {
            return -1;
        }
        if (mRepeatMode == 1) {
            if (mCurrentIndex == mPlayQueue.size() - 1) {
                return -1;
            }
            return mCurrentIndex + 1;
        } else if (mRepeatMode == 2) {
            // REPEAT_CURRENT also repairs a negative index in place, so the same track is replayed
            // from a valid position.
            if (mCurrentIndex < 0) {
                mCurrentIndex = 0;
            }
            return mCurrentIndex;
        } else if (mRepeatMode == 4) {
            int newPositon = mCurrentIndex + 1;
            if (newPositon < 0) {
                return 0;
            }
            return newPositon % mPlayQueue.size();
        } else if (mRepeatMode == 8) {
            int size = mPlayQueue.size();
            int newPosition = mShuffler.nextInt(size) + mCurrentIndex;
            if (newPosition < 0) {
                return 0;
            }
            return newPosition % mPlayQueue.size();
        } else {
            return 0;
        }
    }

    /**
     * Plays whatever mCurrentIndex points at and does nothing if the index is out of range.
     */
    private void handlePlayRequest() {
        MusicChannelList.MusicInfo currentMusic = getCurrentPlayMusic();
        if (currentMusic != null) {
            playMusic(currentMusic);
        }
    }

    private boolean isIndexPlayable(int cursor, List<MusicChannelList.MusicInfo> list) {
        return list != null && cursor >= 0 && cursor < list.size();
    }

    // Called from the handler once the current track has completed or failed
    public static void advanceToNextTrack(OnlineMusicPlayHelper helper) {
        helper.setNextTrack();

    }

    public void setMusicChannel(MusicChannelList.MusicChannel musicChannel) {
        this.musicChannel = musicChannel;
        // The channel's tracks replace any queue already present, and playback always
        // starts at index 0. musicChannel must not be null.
        mPlayQueue.clear();
        mPlayQueue.addAll(musicChannel.getMusicList());
        playMusic(0);
    }

    private void setCurrentPlayQueue(List<MusicChannelList.MusicInfo> list) {
        mPlayQueue = list;
    }

    /**
     * Entry point for automatic advance once a track completes or fails.
     */
    private void setNextTrack() {
        setNextTrack(getNextPosition());
    }

    private void setNextTrack(int position) {
        // An end-of-queue result, such as -1 from REPEAT_NONE, resets the index and stops. That
        // stop also clears the queue and the channel.
        if (!isIndexPlayable(position, mPlayQueue)) {
            mCurrentIndex = 0;
            stopMusic(mPlayingMusicInfo);
            return;
        }
        mCurrentIndex = position;
        handlePlayRequest();
    }

    /**
     * Events, isPlayer and auto-advance only happen while a track is set, so callers that want a
     * broadcast must call this before clearing mPlayingMusicInfo.
     */
    private void setState(int state) {
        mState = state;
        if (mPlayingMusicInfo != null) {
            isPlayer = state == PLAYING_STATE_PLAYING || state == PLAYING_STATE_PAUSE;
            notifyMusicPlayStateChanged(state);
            if (state == PLAYING_STATE_COMPLETED || state == PLAYING_STATE_ERROR) {
                // Posting the advance instead of calling it directly lets setState return first,
                // and the next track starts on the main thread.
                mPlayerHandler.sendEmptyMessage(2);
                return;
            }
        }
    }


    /**
     * Reads the pipeline's play volume and returns 0 when there is no link or pipeline;
     * getSlaveAudioLevel does the same with the publish volume.
     */
    public float getMasterAudioLevel() {
        IHoneyLink honeyLink = ConnectManager.getConnectManager().getHoneyLink();
        if (honeyLink != null && honeyLink.getPipeline() != null) {
            return honeyLink.getPipeline().getPlayVolume();
        }
        return 0f;
    }


    public MusicChannelList.MusicChannel getMusicChannel() {
        return this.musicChannel;
    }

    public MusicChannelList.MusicInfo getPlayingMusicInfo() {
        return mPlayingMusicInfo;
    }

    public long getPlayingPosition() {
        IHoneyLink honeyLink = ConnectManager.getConnectManager().getHoneyLink();
        if (honeyLink != null && honeyLink.getPipeline() != null) {
            return honeyLink.getPipeline().getPosition();
        }
        return 0;
    }

    public float getSlaveAudioLevel() {
        IHoneyLink honeyLink = ConnectManager.getConnectManager().getHoneyLink();
        if (honeyLink != null && honeyLink.getPipeline() != null) {
            return honeyLink.getPipeline().getPublishVolume();
        }
        return 0f;
    }

    public int getState() {
        return mState;
    }

    /**
     * Tracks are matched by music id, so two different MusicInfo objects with the same id count as
     * the same track.
     */
    public boolean hasCurrentPlaying(MusicChannelList.MusicInfo info) {
        return mPlayingMusicInfo != null && info != null && mPlayingMusicInfo.getMusicId() == info.getMusicId();
    }

    public boolean isPlaying() {
        return mPlayingMusicInfo != null && isPlayer;
    }

    /**
     * Also true while paused, because isPlayer covers the paused state; isPlayingStatus below
     * accepts only the playing state.
     */
    public boolean isPlaying(MusicChannelList.MusicInfo info) {
        return mPlayingMusicInfo != null && info != null && mPlayingMusicInfo.getMusicId() == info.getMusicId() && isPlayer;
    }

    public boolean isPlayingStatus(MusicChannelList.MusicInfo info) {
        return mPlayingMusicInfo != null && info != null && mPlayingMusicInfo.getMusicId() == info.getMusicId() && mState == PLAYING_STATE_PLAYING;
    }

    /**
     * Maps the internal mode to a log code: NONE is "0", SHUFFLE_AUTO is "1", CURRENT is "2", ALL
     * is "3", and unknown modes fall back to "0".
     */
    public String logRepeatMode() {
        String repeatMode = "0";
        switch (mRepeatMode) {
            case REPEAT_NONE /* 1 */:
                repeatMode = "0";
                break;
            case REPEAT_CURRENT /* 2 */:
                repeatMode = "2";
                break;
            case REPEAT_ALL /* 4 */:
                repeatMode = "3";
                break;
            case SHUFFLE_AUTO /* 8 */:
                repeatMode = "1";
                break;
        }
        return repeatMode;
    }

    /**
     * With an empty queue this stops instead, since skipQueuePosition fails; otherwise it wraps
     * from the last track to the first.
     */
    public void next() {
        if (skipQueuePosition(1)) {
            handlePlayRequest();
        } else {
            stopMusic(null);
        }
    }

    public void notifyMusicPlayStateChanged(int state) {
        MusicPlayStateChangedEvent event = new MusicPlayStateChangedEvent();
        event.mState = state;
        NotifyDispatcher.dispatchEvent(event);
    }

    public void onPublishStoped() {
        // Skips the stop only when the state is completed and no track is set. Because stopMusic
        // clears the track first, the later setState(-2) changes mState without broadcasting.
        if (mState != 1 || mPlayingMusicInfo != null) {
            stopMusic(mPlayingMusicInfo);
            setState(-2);
            mPlayingMusicInfo = null;
        }
        mCurrentIndex = 0;
    }

    public void pauseMusic() {
        try {
            IHoneyLink honeyLink = ConnectManager.getConnectManager().getHoneyLink();
            if (honeyLink != null && honeyLink.getPipeline() != null) {
                honeyLink.getPipeline().start();
                setState(2);
            }
        } catch (Exception ignored) {

        }

    }

    public void playMusic() {
        playMusic(mCurrentIndex);
    }

    /**
     * Returns false, leaving the index unchanged, when pos is outside the queue.
     */
    public boolean playMusic(int pos) {
        if (!isIndexPlayable(pos, mPlayQueue)) {
            return false;
        }
        mCurrentIndex = pos;
        return playMusic(getCurrentPlayMusic());
    }

    /**
     * Stops any current output, marks the track as playing and registers the listener before
     * playFile, so status reports for the new file reach setState. musicInfo must be non-null
     * because its URL is read. Returns false, changing nothing, when no pipeline exists.
     */
    public boolean playMusic(MusicChannelList.MusicInfo musicInfo) {
        IHoneyLink honeyLink = ConnectManager.getConnectManager().getHoneyLink();
        if (honeyLink != null && honeyLink.getPipeline() != null) {
            honeyLink.getPipeline().stop();
            mPlayingMusicInfo = musicInfo;
            setState(0);
            honeyLink.getPipeline().setStatusListener(state -> {
                // Pipeline status 1 or 3 counts as playing, 2 as completed (which triggers
                // auto-advance), and anything else as an error (which also advances).
                if (state == 1 || state == 3) {
                    setState(0);
                } else if (state == 2) {
                    setState(1);
                } else {
                    setState(-1);
                }
            });
            NotifyDispatcher.dispatchEvent(new SwitchMusicEvent(musicInfo));
            honeyLink.getPipeline().playFile(musicInfo.getUrl());
            return true;
        }
        return false;
    }

    /**
     * At index 0 this wraps to the last track, because skipQueuePosition turns a negative position
     * into size - 1.
     */
    public void previous() {
        if (skipQueuePosition(-1)) {
            handlePlayRequest();
        } else {
            stopMusic(null);
        }
    }

    /**
     * Exceptions from the pipeline are swallowed, leaving the state unchanged.
     */
    public void resumeMusic() {
        try {
            IHoneyLink honeyLink = ConnectManager.getConnectManager().getHoneyLink();
            if (honeyLink != null && honeyLink.getPipeline() != null) {
                honeyLink.getPipeline().resume();
                setState(0);
            }
        } catch (Exception ignored) {

        }

    }
    /**
     * Seeking is ignored when no track is set, even if the pipeline exists.
     */
    public void seekToMusic(long position) {
        if (mPlayingMusicInfo != null) {
            IHoneyLink honeyLink = ConnectManager.getConnectManager().getHoneyLink();
            if (honeyLink != null && honeyLink.getPipeline() != null) {
                honeyLink.getPipeline().seek(position);
            }
        }
    }

    public void setMasterAudioLevel(float vol) {
        IHoneyLink honeyLink = ConnectManager.getConnectManager().getHoneyLink();
        if (honeyLink != null && honeyLink.getPipeline() != null) {
            honeyLink.getPipeline().setPlayVolume(vol);
        }
    }

    /**
     * Any int is accepted; values other than 1, 2, 4 and 8 make getNextPosition always return 0.
     */
    public void setRepeatMode(int repeatMode) {
        if (mRepeatMode == repeatMode) {
            return;
        }
        mRepeatMode = repeatMode;
    }

    public void setSlaveAudioLevel(float vol) {
        IHoneyLink honeyLink = ConnectManager.getConnectManager().getHoneyLink();
        if (honeyLink != null && honeyLink.getPipeline() != null) {
            honeyLink.getPipeline().setPublishVolume(vol);
        }
    }


    /**
     * Moves the index by offset with wrap-around: with 4 tracks, index 3 plus 1 becomes 0, and
     * index 0 minus 1 becomes 3. It only updates the index; callers start playback.
     */
    public boolean skipQueuePosition(int offset) {
        if (mPlayQueue == null || mPlayQueue.isEmpty()) {
            return false;
        }
        int new_position = mCurrentIndex + offset;
        if (new_position < 0) {
            new_position = mPlayQueue.size() - 1;
        } else {
            new_position %= mPlayQueue.size();
        }
        if (!isIndexPlayable(new_position, mPlayQueue)) {
            return false;
        }
        mCurrentIndex = new_position;
        return true;
    }

    public void stopMusic(MusicChannelList.MusicInfo musicInfo) {
        IHoneyLink honeyLink = ConnectManager.getConnectManager().getHoneyLink();
        if (honeyLink != null && honeyLink.getPipeline() != null) {
            honeyLink.getPipeline().stop();
        }
        StopMusicEvent event = new StopMusicEvent();
        NotifyDispatcher.dispatchEvent(event);
        // The idle state is set while mPlayingMusicInfo is still present, so setState still
        // broadcasts the change and clears isPlayer before the track is forgotten.
        setState(PLAYING_STATE_IDLE);
        mPlayingMusicInfo = null;
        musicChannel = null;
        mPlayQueue.clear();
    }

}
