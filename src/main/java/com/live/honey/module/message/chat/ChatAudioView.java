/*
 * Base view for a voice message in the chat list: it shows the clip length, widens for longer
 * clips, and plays or stops the audio on tap. A click goes through togglePlay to play(). A local
 * file is played directly. For a remote URL, play() looks for a cached copy named by the URL's
 * MD5, downloads it only if missing, and hands the file to the shared OpusPlayerManager. Player
 * callbacks record the playing URL in mPlayingUrl, start a one-second countdown on mHandler that
 * rewrites the time label, and report to mPlayerListener. Subclasses supply the layout through
 * inflateLayout, from which audio_time and audio_play are looked up.
 */
package com.live.honey.module.message.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmelin.hiui.HJLOG;
import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.live.honey.R;
import com.live.honey.module.audio.OnAudioFinishedListener;
import com.live.honey.module.audio.OpusPlayerManager;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.GlideLoadRequest;
import com.welvavik.core.api.http.DownLoadFileCallback;
import com.welvavik.core.starutil.MD5Utils;
import com.welvavik.core.starutil.StringUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 聊天界面语音条目View的基类
 */
public abstract class ChatAudioView extends FrameLayout implements View.OnClickListener {

    /**
     * Clip length in seconds; it is the label's value at rest and the countdown's starting point.
     */
    public long mDuring;
    public String mUrl;
    /**
     * When true, mUrl is a local file path rather than a download URL.
     */
    public boolean mLocal;
    /**
     * URL this view started playing. It is set when the player prepares and cleared to "" on stop
     * or completion, and togglePlay compares it with mUrl.
     */
    public String mPlayingUrl;
    public IItemAudioPlayerListener mPlayerListener;
    public TextView mAudioTime;
    public SVGARVImageView mAudioPlay;

    public Handler mHandler;
    /**
     * Seconds left in the countdown, reduced by one on each handler message.
     */
    public long mRemaining;


    public ChatAudioView(@NonNull Context context) {
        super(context);
        // Each message is one tick: the count drops by one, the label shows the remaining seconds,
        // and another tick is queued a second later. At 0 the label returns to the full length and
        // ticking stops. Example: a 3 s clip shows 2, then 1, then 3 again.
        mHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(@NonNull Message msg) {
                mRemaining--;
                if (mRemaining <= 0) {
                    setTime(mDuring);
                } else {
                    setTime(mRemaining);
                    scheduleTickFor();
                }
                return false;
            }
        });
        initViews(context);
    }

    public ChatAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Same countdown handling as the one-argument constructor.
        mHandler = new Handler(msg -> {
            mRemaining--;
            if (mRemaining <= 0) {
                setTime(mDuring);
            } else {
                setTime(mRemaining);
                scheduleTickFor();
            }
            return false;
        });
        initViews(context);
    }

    public ChatAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandler = new Handler(msg -> {
            mRemaining--;
            if (mRemaining <= 0) {
                setTime(mDuring);
            } else {
                setTime(mRemaining);
                scheduleTickFor();
            }
            return false;
        });
        initViews(context);
    }

    /**
     * Adds 30 dp to the base width for each started 10 seconds beyond 20. Example: 20 s adds
     * nothing, 21 s adds one step, 35 s adds two (one full step plus a remainder), and 40 s adds
     * two.
     */
    private void setLength(int width) {
        int ext = 0;
        if (mDuring > 20) {
            int fullSteps = (int) ((mDuring - 20) / 10);
            if ((mDuring - 20) % 10 > 0) {
                ext = fullSteps + 1;
            } else {
                ext = fullSteps;
            }
        }
        int standardWidth = UIUtil.getDimensionPixelSize(R.dimen.chat_audio_width);
        // A width of 0 or less falls back to the chat_audio_width dimension.
        width = (width <= 0 ? standardWidth : width) + ext * UIUtil.dpToPx(30);
        // Layout params must already exist here because their width is set directly. bind and
        // setDuring therefore work only once the view has layout params.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        setLayoutParams(params);
    }

    private void setTime(long timeSeconds) {
        if (mAudioTime == null) {
            return;
        }
        // Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale.
        mAudioTime.setText(String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_record_time_format), timeSeconds));
    }

    public final void play() {
        if (mLocal) {
            this.play(new File(mUrl));
        } else {
            downloadAndPlay(mUrl);
        }
    }

    /**
     * Creates the audio directory if needed and an empty file with the given name. An IOException
     * is only printed, and the File is returned either way.
     */
    public final File createCacheFile(String fileName) {
        String path = com.live.honey.util.FileUtils.AUDIO_PATH;
        if (!FileUtils.isFileExists(path)) {
            FileUtils.createOrExistsDir(path);
        }
        File file = new File(path, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public final void downloadAndPlay(String url) {
        if (!StringUtils.isNotEmpty(url)) {
            return;
        }
        // The cache file name is the MD5 of the URL, so the same URL always maps to the same file
        // in com.live.honey.util.FileUtils.AUDIO_PATH.
        String fileName = MD5Utils.stringMd5(url);
        // A file already in the cache is played without a network request.
        File cacheFile = findCachedFile(fileName);
        if (cacheFile != null) {
            play(cacheFile);
            return;
        }
        // The empty target file exists before the download starts. On error it is deleted so that
        // findCachedFile does not later return it as a cached copy.
        File file = createCacheFile(fileName);
        HJLOG.INSTANCE.info("OkHttpUrl", "ChatAudioView: mUrl = " + url);
        new GlideLoadRequest(url).downLoad(new DownLoadFileCallback(file) {
            @Override
            public void onProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                HJLOG.INSTANCE.debug("OkHttpUrl", "ChatAudioView: currentSize = " + currentSize + ", totalSize = " + totalSize + ", progress = " + progress);
            }

            @Override
            public void onDownloadSuccess(File downloadedFile) {
                HJLOG.INSTANCE.info("OkHttpUrl", "ChatAudioView: file = " + downloadedFile.getAbsolutePath());
                play(downloadedFile);
            }

            @Override
            public void onDownloadError(int code, String errorMessage, Throwable t) {
                HJLOG.INSTANCE.error("OkHttpUrl", "ChatAudioView: code = " + code + ", msg = " + errorMessage);
                file.delete();
            }
        });
    }

    /**
     * Scans the cache directory for an exact name match. It returns null when the directory is
     * missing, empty or cannot be listed.
     */
    public final File findCachedFile(String name) {
        File cacheDir = new File(com.live.honey.util.FileUtils.AUDIO_PATH);
        if (cacheDir.exists()) {
            File[] files = cacheDir.listFiles();
            if (files == null || files.length == 0) {
                return null;
            }
            for (File tmpFile : files) {
                if (TextUtils.equals(tmpFile.getName(), name)) {
                    return tmpFile;
                }
            }
        }
        return null;
    }

    public final void initViews(Context context) {
        // inflateLayout runs before the lookups so the views exist. Because this is called from
        // the constructors, subclass field initializers have not yet run when inflateLayout is
        // called.
        inflateLayout(context);
        mAudioTime = findViewById(R.id.audio_time);
        mAudioPlay = findViewById(R.id.audio_play);
        setOnClickListener(this);
    }

    public final void play(File file) {
        // All items share one OpusPlayerManager instance; this listener ties its callbacks to this
        // view.
        OpusPlayerManager.getInstance().play(file, new OnAudioFinishedListener() {
            @Override
            public void onPrepare() {
                // Recording the URL at prepare time lets togglePlay tell whether the current audio
                // belongs to this item.
                mPlayingUrl = mUrl;
            }

            @Override
            public void onError() {
                if (mPlayerListener != null) {
                    mPlayerListener.onStop();
                }
            }

            @Override
            public void onStart() {
                mRemaining = mDuring;
                // Clearing queued ticks first keeps only one countdown running when playback
                // restarts.
                mHandler.removeCallbacksAndMessages(null);
                scheduleTickFor();
                if (mPlayerListener != null) {
                    mPlayerListener.onPlayStart(mUrl);
                }
            }

            @Override
            public void onStop() {
                mPlayingUrl = "";
                if (mPlayerListener != null) {
                    mPlayerListener.onStop();
                }
            }

            @Override
            public void onCompletion() {
                mPlayingUrl = "";
                if (mPlayerListener != null) {
                    mPlayerListener.onStop();
                }
            }
        });
    }

    /**
     * Stops the shared player and notifies the listener but leaves mPlayingUrl unchanged; stop()
     * also clears it.
     */
    public final void stopPlayback() {
        OpusPlayerManager.getInstance().stopIfPlaying();
        if (mPlayerListener != null) {
            mPlayerListener.onStop();
        }
    }

    public final void stop() {
        mPlayingUrl = "";
        stopPlayback();
    }

    public final void scheduleTickFor() {
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Sets the length, label and width together; a width of 0 or less means the standard width.
     */
    public void bind(int width, long during) {
        mDuring = during;
        setTime(during);
        setLength(width);
    }

    /**
     * Like bind, but always uses the standard base width.
     */
    public void setDuring(long during) {
        mDuring = during;
        setTime(during);
        setLength(0);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setLocal(boolean local) {
        mLocal = local;
    }

    /**
     * Stops the current audio if it is this item's, otherwise switches playback to this item.
     */
    public final void togglePlay() {
        if (OpusPlayerManager.getInstance().isPlaying()) {
            // mPlayingUrl is this view's own record, so a match means this view started the audio
            // for the clip it is still bound to.
            if (TextUtils.equals(mPlayingUrl, mUrl)) {
                stopPlayback();
            } else {
                stop();
                play();
            }
        } else {
            play();
        }
    }

    @Override
    public void onClick(View v) {
        togglePlay();
    }

    public void setPlayerListener(IItemAudioPlayerListener playerListener) {
        mPlayerListener = playerListener;
    }

    /**
     * Returns the label to the full length and drops pending ticks, which ends the countdown;
     * playback itself keeps running.
     */
    public void release() {
        setTime(mDuring);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Called from the constructors, before any subclass field initializers have run.
     */
    public abstract void inflateLayout(Context parent);

    public abstract void setupContent();
}
