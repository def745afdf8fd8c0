/*
 * Drives a record, play back, then send-or-delete flow for a voice clip capped at 60 seconds, on
 * top of the shared OpusRecorderManager and OpusPlayerManager singletons. A tap on the state
 * button reads the recorder's numeric state and picks the next step: start recording, stop it, or
 * toggle playback of the recorded file. Recording runs a 20 ms ticker that fills the ring and
 * counts elapsed time up. Playback runs a 1 s ticker counting down. Both share
 * countdownDisposable, so starting one cancels the other. Each step reports a numeric state to
 * IAudioStateListener, and send hands over the file with its length in seconds.
 */
package com.live.honey.module.feed.view.create;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elmelin.hiui.HJLOG;
import com.live.honey.R;
import com.live.honey.module.audio.OnAudioFinishedListener;
import com.live.honey.module.audio.OpusPlayerManager;
import com.live.honey.module.audio.OpusRecorderManager;
import com.live.honey.util.DrawableUtils;
import com.live.honey.view.NoPermissionView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

public class AudioRecordView extends LinearLayout {
    public View deleteView;
    public View sendView;
    public View recordStateView;
    public ImageView recordIconView;
    public CircleProgressView progressView;
    public TextView countdownView;
    public NoPermissionView noPermissionView;
    /**
     * Holds whichever ticker is running, record or play; setPlayCountdown and setRecordCountdown
     * dispose any live one before starting another, and it is set back to null when a ticker ends.
     */
    public Disposable countdownDisposable;
    /**
     * Clip length in whole seconds, rewritten on each record tick as elapsed ms / 1000 truncated,
     * then read by the play countdown and passed on send.
     */
    public long duration = 0;
    public IAudioStateListener stateListener;

    public interface IAudioStateListener {
        void onRecordStateChanged(@AudioState int state);
        void onAudioRecorded(File file, long duration);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioState {
    }

    public AudioRecordView(Context context) {
        super(context);
        init(context);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("DefaultLocale")
    private void setPlayCountdown(boolean enable) {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            // 重置状态
            countdownDisposable.dispose();
            countdownDisposable = null;
            // Restores the mm:ss total so a stopped playback does not leave a partial countdown on
            // screen.
            showFullDuration();
        }

        if (enable) {
            // Emits 0 to duration, one value per second after a 1 s delay, on the main thread so
            // ticks can touch views; a 5 s clip would emit ticks 0 to 5, but onPlayCountdownTick
            // ends it at tick 4.
            countdownDisposable = Flowable.intervalRange(0, duration + 1, 1, 1, TimeUnit.SECONDS,
                            AndroidSchedulers.mainThread())
                    .subscribe(this::onPlayCountdownTick);
        }
    }

    @SuppressLint("DefaultLocale")
    private void setRecordCountdown(boolean enable) {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }

        if (enable) {
            // Ticks every 20 ms from time 0 on the main thread; onRecordCountdownTick stops it at
            // tick 3000, which is 60,000 ms.
            countdownDisposable = Flowable.intervalRange(0, 61000, 0, 20, TimeUnit.MILLISECONDS,
                            AndroidSchedulers.mainThread())
                    .subscribe(this::onRecordCountdownTick);
        }
    }

    public final void stopPlayback() {
        if (OpusPlayerManager.getInstance().isPlaying()) {
            OpusPlayerManager.getInstance().stop();
        }
    }

    public void stopRecording() {
        setRecordCountdown(false);
        progressView.setProgress(0);

        // 停止录制
        OpusRecorderManager.getInstance().finishRecording();
        // Checked after finishRecording. On recorder state 5 the view clears the clip display,
        // reports 0 then 4 and resets the recorder. Any other state keeps the clip, shows play,
        // send and delete, and reports 5.
        if (OpusRecorderManager.getInstance().getRecordState() == 5) {
            resetCountdown();
            updateRecordState(0);
            OpusRecorderManager.getInstance().resetState();
            updateRecordState(4);
        } else {
            showPlayControls();
            updateRecordState(5);
        }
    }

    public void triggerRecordStateClick() {
        // Only acts while recording (state 2): performClick runs onRecordStateClicked, which falls
        // through to onRecordStateClick and stops the recording, so an owner can end it from
        // outside the view.
        if (OpusRecorderManager.getInstance().getRecordState() == 2) {
            recordStateView.performClick();
        }
    }

    public final void initClickListeners() {
        recordStateView.setOnClickListener(this::onRecordStateClicked);
        deleteView.setOnClickListener(this::onDeleteClicked);
        sendView.setOnClickListener(this::onSendClicked);
    }

    public void notifyRecordFinished(File audioFile) {
        if (stateListener != null) {
            stateListener.onAudioRecorded(audioFile, duration);
        }
    }

    public void updateRecordState(int type) {
        if (stateListener != null) {
            HJLOG.Companion.i("AudioRecordView", "recordType " + type);
            stateListener.onRecordStateChanged(type);
        }

        // Only codes 1, 3, 4 and 5 change the icon; 0 and 2 leave it as it was.
        switch (type) {
            case 1:
            case 3:
                recordIconView.setImageResource(R.drawable.icon_record_record);
                break;

            case 4:
                recordIconView.setImageResource(R.drawable.icon_record_start);
                break;
            case 5:
                recordIconView.setImageResource(R.drawable.ic_record_play);
                break;
        }
    }


    public void updatePermissionView() {
        // Shows the no-permission overlay unless RECORD_AUDIO is granted; nothing here requests
        // the permission.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            noPermissionView.setVisibility(View.GONE);
            return;
        }
        noPermissionView.setVisibility(View.VISIBLE);
    }


    public final void onRecordStateClick() {
        // Dispatches on recorder state: 1 starts recording and 2 stops it; state 3 is normally
        // handled earlier in onRecordStateClicked.
        if (OpusRecorderManager.getInstance().getRecordState() == 1) {
            startRecording();
            return;
        }

        if (OpusRecorderManager.getInstance().getRecordState() == 2) {
            stopRecording();
            return;
        }

        if (OpusRecorderManager.getInstance().getRecordState() == 3) {
            stopPlayback();
        }
    }

    public final void resetRecordView() {
        recordIconView.setImageResource(R.drawable.icon_voice);
        sendView.setVisibility(GONE);
        deleteView.setVisibility(GONE);
        countdownView.setText(R.string.text_record_start_time);
        progressView.setProgress(0);
    }

    public void hideRecordView() {
        resetCountdown();
        setVisibility(GONE);
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_audio_record, this, true);
        progressView = findViewById(R.id.progress_bar);
        countdownView = findViewById(R.id.countdown_view);
        noPermissionView = findViewById(R.id.nopermission_view);
        deleteView = findViewById(R.id.delete_view);
        sendView = findViewById(R.id.send_view);
        recordStateView = findViewById(R.id.record_state_view);
        recordIconView = findViewById(R.id.record_icon_view);
        noPermissionView.setNoPermission(Manifest.permission.RECORD_AUDIO);
    }

    public final void init(Context context) {
        // initViews must run first because the remaining steps use the views it finds.
        initViews(context);
        setupLayout();
        initBackground();
        initClickListeners();
    }

    public final void initBackground() {
        countdownView.setBackground(DrawableUtils.createStrokedRoundRectFromColors(
                "#e6e6e6", "#00000000", 1,90));
    }

    public final void onRecordStateClicked(View view) {
        // In recorder state 3 the button toggles playback of the recorded file; onCompletion
        // reports 5 when the file plays to its end.
        if (OpusRecorderManager.getInstance().getRecordState() == 3) {
            if (!OpusPlayerManager.getInstance().isPlaying()) {
                // 开始播放
                OpusPlayerManager.getInstance().play(OpusRecorderManager.getInstance().getRecordFile(), new OnAudioFinishedListener() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompletion() {
                        updateRecordState(5); // 播放完成
                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onError() {

                    }
                });
                updateRecordState(3);
                // The countdown runs on its own timer next to the player and is not driven by the
                // player's progress.
                setPlayCountdown(true);
                return;
            }

            stopPlayback();
            updateRecordState(5);
            // Passing false disposes a live countdown and shows the full length again.
            setPlayCountdown(false);
            return;
        }

        onRecordStateClick();
    }

    public final void onDeleteClicked(View view) {
        // 关闭播放或录制中的
        stopPlayback();
        resetCountdown();
        OpusRecorderManager.getInstance().cancelRecording();
        resetRecordView();
        // resetRecordView has just set the voice icon, but reporting 4 here replaces it with the
        // start icon.
        updateRecordState(4);
    }

    public final void onSendClicked(View view) {
        stopPlayback();
        // The file and duration are read before resetState, and the listener receives them before
        // state 2 is reported.
        notifyRecordFinished(OpusRecorderManager.getInstance().getRecordFile());
        updateRecordState(2);
        OpusRecorderManager.getInstance().resetState();
        hideRecordView();
    }

    public void setAudioStateListener(IAudioStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public final void onPlayCountdownTick(Long aLong) {
        // Remaining whole seconds: tick 0 arrives after 1 s and stands for duration - 1, so a 5 s
        // clip counts 4, 3, 2, 1, 0.
        long anInt = duration - aLong - 1;
        if (anInt < 0) {
            anInt = 0;
        }
        countdownView.setText(
                        new StringBuilder().append(String.format("%02d",anInt/59999))
                                .append(":").append(String.format("%02d",anInt%59999))
        );

        // Stops at 0 instead of waiting for the last emission and puts the full length back, so
        // the label shows the clip length again after playback.
        if (anInt == 0) {
            // 播放完毕
            countdownDisposable.dispose();
            countdownDisposable = null;
            showFullDuration();
        }
    }

    /**
     * Shows the whole clip length as mm:ss, e.g. 60 s gives "01:00".
     */
    @SuppressLint("DefaultLocale")
    private void showFullDuration() {
        // duration is whole seconds, so 75 gives 01:15.
        countdownView.setText(
                new StringBuilder().append(String.format("%02d",duration/60))
                        .append(":").append(String.format("%02d",duration%60))
        );
    }

    public final void onRecordCountdownTick(Long aLong) {
        ///现在的进度
        countdownView.setText(
                new StringBuilder().append(String.format("%02d",aLong*20/60000))
                        .append(":").append(String.format("%02d",aLong*20%60000/1000))
        );
        // Progress is a 0 to 1 fraction of the 60 s cap, the scale CircleProgressView multiplies
        // by 360.
        progressView.setProgress(aLong * 20f / 60000f);
        duration = aLong*20/1000;

        // At tick 3000 (60,000 ms) the ticker is disposed and the recording stops itself, which
        // caps clips at 60 s.
        if (aLong * 20 == 60000) {
            countdownDisposable.dispose();
            countdownDisposable = null;
            stopRecording();
        }

    }

    public void release() {
        // Resets both shared singletons, drops the listener and stops any ticker and playback.
        OpusRecorderManager.getInstance().reset();
        OpusPlayerManager.getInstance().release();
        setAudioStateListener(null);
        resetCountdown();
        stopPlayback();
    }

    public final void resetCountdown() {
        // Works whether or not a ticker is running, and also hides send and delete, returning the
        // view to its pre-recording look except for the icon.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdownDisposable = null;
        countdownView.setText(R.string.text_record_start_time);
        progressView.setProgress(0);
        deleteView.setVisibility(GONE);
        sendView.setVisibility(GONE);
    }

    public final void setupLayout() {
        setOrientation(VERTICAL); // 垂直排列
        setGravity(Gravity.CENTER_HORIZONTAL); // 水平居中
    }

    public final void showPlayControls() {
        recordIconView.setImageResource(R.drawable.ic_play_audio);
        sendView.setVisibility(VISIBLE);
        deleteView.setVisibility(VISIBLE);
    }

    public void startRecording() {
        // The gradient is set on every start, before the recorder and the 20 ms ticker begin.
        progressView.setProgGradient(
                Color.parseColor("#1ed3fd"),
                Color.parseColor("#29fbff")
        );

        OpusRecorderManager.getInstance().recordAudio();
        setRecordCountdown(true);
        updateRecordState(1);
    }
}
