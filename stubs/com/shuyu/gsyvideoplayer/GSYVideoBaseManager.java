// Stand-in for GSYVideoPlayer's video manager base (com.shuyu.gsyvideoplayer.GSYVideoBaseManager), not served by any
// registry. It runs a player manager on the main thread through messages (0 prepare, 1 set display, 2 release,
// 3 release surface): prepare makes the player manager from getPlayManager(), sets it up with the message, and
// prepares its player; the player's events go to the listener (the view that owns the playback) on the main thread.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class GSYVideoBaseManager implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnInfoListener {

    public static final int HANDLER_PREPARE = 0;
    public static final int HANDLER_SETDISPLAY = 1;
    public static final int HANDLER_RELEASE = 2;
    public static final int HANDLER_RELEASE_SURFACE = 3;

    protected Context context;
    protected Handler mMediaHandler;
    protected Handler mainThreadHandler;
    protected WeakReference<GSYMediaPlayerListener> listener;
    protected IPlayerManager playerManager;
    protected String playTag = "";
    protected int playPosition = -22;
    protected int currentVideoWidth;
    protected int currentVideoHeight;
    protected int bufferPoint;
    protected boolean needMute;

    protected void init() {
        mMediaHandler = new Handler(Looper.getMainLooper(), this::handleMessage);
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The player manager a prepare runs on.
     */
    protected abstract IPlayerManager getPlayManager();

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public IPlayerManager getPlayer() {
        return playerManager;
    }

    protected void sendMessage(Message message) {
        mMediaHandler.sendMessage(message);
    }

    public void releaseMediaPlayer() {
        Message msg = new Message();
        msg.what = HANDLER_RELEASE;
        sendMessage(msg);
        playTag = "";
        playPosition = -22;
    }

    public void setDisplay(Surface surface) {
        Message msg = new Message();
        msg.what = HANDLER_SETDISPLAY;
        msg.obj = surface;
        sendMessage(msg);
    }

    public void releaseSurface(Surface surface) {
        Message msg = new Message();
        msg.what = HANDLER_RELEASE_SURFACE;
        msg.obj = surface;
        sendMessage(msg);
    }

    public void start() {
        if (playerManager != null) {
            playerManager.start();
        }
    }

    public void pause() {
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    public void seekTo(long time) {
        if (playerManager != null) {
            playerManager.seekTo(time);
        }
    }

    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    public long getCurrentPosition() {
        return playerManager != null ? playerManager.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return playerManager != null ? playerManager.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return playerManager != null ? playerManager.getBufferedPercentage() : 0;
    }

    public int getCurrentVideoWidth() {
        return currentVideoWidth;
    }

    public int getCurrentVideoHeight() {
        return currentVideoHeight;
    }

    public void setSpeed(float speed, boolean soundTouch) {
        if (playerManager != null) {
            playerManager.setSpeed(speed, soundTouch);
        }
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) {
            playerManager.setNeedMute(needMute);
        }
    }

    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case HANDLER_PREPARE:
                initVideo(msg);
                break;
            case HANDLER_SETDISPLAY:
                if (playerManager != null) {
                    playerManager.showDisplay(msg);
                }
                break;
            case HANDLER_RELEASE:
                if (playerManager != null) {
                    playerManager.release();
                }
                bufferPoint = 0;
                currentVideoWidth = 0;
                currentVideoHeight = 0;
                break;
            case HANDLER_RELEASE_SURFACE:
                if (playerManager != null) {
                    playerManager.releaseSurface();
                }
                break;
        }
        return true;
    }

    private void initVideo(Message msg) {
        try {
            currentVideoWidth = 0;
            currentVideoHeight = 0;
            if (playerManager != null) {
                playerManager.release();
            }
            playerManager = getPlayManager();
            // The ijk option list passed here is always null, whereas GSYVideoPlayer's manager
            // passes the option list set through its setOptionModelList, so no per-player ijk
            // options reach the player manager in this stub.
            playerManager.initVideoPlayer(context, msg, null, CacheFactory.getCacheManager());
            setNeedMute(needMute);
            IMediaPlayer mediaPlayer = playerManager.getMediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mainThreadHandler.post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onPrepared();
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        mainThreadHandler.post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onAutoCompletion();
            }
        });
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        mainThreadHandler.post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                if (percent > bufferPoint) {
                    bufferPoint = percent;
                }
                l.onBufferingUpdate(bufferPoint);
            }
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        mainThreadHandler.post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onSeekComplete();
            }
        });
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        mainThreadHandler.post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onError(what, extra);
            }
        });
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        mainThreadHandler.post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onInfo(what, extra);
            }
        });
        return false;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        currentVideoWidth = width;
        currentVideoHeight = height;
        mainThreadHandler.post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onVideoSizeChanged();
            }
        });
    }
}
