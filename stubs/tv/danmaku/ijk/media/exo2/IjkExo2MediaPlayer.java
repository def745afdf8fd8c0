// Stand-in for GSYVideoPlayer exo2's player (tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer), not served by any
// registry: the ijk-style player over a media3 ExoPlayer. A subclass builds the ExoPlayer in prepareAsyncInternal()
// and adds this object as its Player.Listener; this class turns the ExoPlayer's events into ijk events (prepared on the
// first READY, buffering start/end, completion, size, errors, seek complete) and drives the ExoPlayer for the calls.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.view.Surface;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.demo.EventLogger;
import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

/**
 * Unlike the library's exo2 player, which is a concrete class that builds and prepares its own
 * ExoPlayer in prepareAsyncInternal(), this stub is abstract and leaves that step to a subclass.
 */
public abstract class IjkExo2MediaPlayer extends AbstractMediaPlayer implements Player.Listener, AnalyticsListener {

    protected Context mAppContext;
    protected ExoPlayer mInternalPlayer;
    protected EventLogger mEventLogger;
    protected DefaultRenderersFactory mRendererFactory;
    protected MediaSource mMediaSource;
    protected MappingTrackSelector mTrackSelector;
    protected LoadControl mLoadControl;
    protected String mDataSource;
    protected Surface mSurface;
    protected Map<String, String> mHeaders = new HashMap<>();
    protected PlaybackParameters mSpeedPlaybackParameters;
    protected int mVideoWidth;
    protected int mVideoHeight;
    protected boolean isPreview;
    protected boolean isCache;
    protected boolean isLooping;
    protected File mCacheDir;
    protected String mOverrideExtension;
    protected ExoSourceManager mExoHelper;
    protected SeekParameters mSeekParameters;
    private boolean mIsPreparing = true;
    private boolean mIsBuffering;

    public IjkExo2MediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
        mExoHelper = ExoSourceManager.newInstance(context, mHeaders);
    }

    @Override
    public void prepareAsync() {
        mIsPreparing = true;
        mIsBuffering = false;
        prepareAsyncInternal();
    }

    /**
     * Builds and prepares mInternalPlayer from mMediaSource.
     */
    protected abstract void prepareAsyncInternal();

    public void setSurface(Surface surface) {
        mSurface = surface;
        if (mInternalPlayer != null) {
            mInternalPlayer.setVideoSurface(surface);
        }
    }

    public void start() {
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlayWhenReady(false);
        }
    }

    public void stop() {
        if (mInternalPlayer != null) {
            mInternalPlayer.stop();
        }
    }

    public boolean isPlaying() {
        if (mInternalPlayer == null) {
            return false;
        }
        int state = mInternalPlayer.getPlaybackState();
        return (state == Player.STATE_BUFFERING || state == Player.STATE_READY) && mInternalPlayer.getPlayWhenReady();
    }

    public void seekTo(long msec) {
        if (mInternalPlayer != null) {
            mInternalPlayer.seekTo(msec);
        }
    }

    public long getCurrentPosition() {
        return mInternalPlayer != null ? mInternalPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mInternalPlayer != null ? Math.max(0, mInternalPlayer.getDuration()) : 0;
    }

    public int getBufferedPercentage() {
        return mInternalPlayer != null ? mInternalPlayer.getBufferedPercentage() : 0;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public int getVideoSarNum() {
        return 1;
    }

    public int getVideoSarDen() {
        return 1;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setVolume((leftVolume + rightVolume) / 2);
        }
    }

    public void setSpeed(float speed, float pitch) {
        mSpeedPlaybackParameters = new PlaybackParameters(speed, pitch);
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlaybackParameters(mSpeedPlaybackParameters);
        }
    }

    /**
     * ExoPlayer picks the stream type itself; kept for the ijk interface.
     */
    public void setAudioStreamType(int streamType) {
    }

    /**
     * Kept for the subclass that builds the source; the player itself doesn't repeat.
     */
    public void setLooping(boolean looping) {
        isLooping = looping;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public void setCacheDir(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public void setOverrideExtension(String overrideExtension) {
        mOverrideExtension = overrideExtension;
    }

    public String getOverrideExtension() {
        return mOverrideExtension;
    }

    public void setSeekParameter(SeekParameters seekParameters) {
        mSeekParameters = seekParameters;
        if (mInternalPlayer != null) {
            mInternalPlayer.setSeekParameters(seekParameters);
        }
    }

    public void reset() {
        if (mInternalPlayer != null) {
            mInternalPlayer.release();
            mInternalPlayer = null;
        }
        mSurface = null;
        mDataSource = null;
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    public void release() {
        reset();
        mEventLogger = null;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (mIsBuffering && (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED)) {
            mIsBuffering = false;
            notifyOnInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
        }
        if (mIsPreparing) {
            if (playbackState == Player.STATE_READY) {
                mIsPreparing = false;
                notifyOnPrepared();
            }
            return;
        }
        if (playbackState == Player.STATE_BUFFERING) {
            mIsBuffering = true;
            notifyOnInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
        } else if (playbackState == Player.STATE_ENDED) {
            notifyOnCompletion();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        mVideoWidth = (int) (videoSize.width * videoSize.pixelWidthHeightRatio);
        mVideoHeight = videoSize.height;
        notifyOnVideoSizeChanged(mVideoWidth, mVideoHeight, 1, 1);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        notifyOnError(MEDIA_ERROR_UNKNOWN, error.errorCode);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            notifyOnSeekComplete();
        }
    }

    @Override
    public void onCues(List<Cue> cues) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }
}
