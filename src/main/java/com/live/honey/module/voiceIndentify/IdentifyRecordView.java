/*
 * Drives a tap-to-record, tap-to-stop flow with a 60 second cap. A 20 ms tick fills the progress
 * ring and counts elapsed seconds. Clips under five seconds are thrown away; longer ones can be
 * replayed, discarded or submitted. The action a tap takes depends on the state number read from
 * OpusRecorderManager. Each visual change goes through updateRecordType, which also forwards the
 * number to the AudioStateListener. The listener receives the finished file with its length, plus
 * state notices. The host must call onVisibilityChanged on pause and resume, and release on
 * destroy.
 */
package com.live.honey.module.voiceIndentify;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmelin.hiui.HJLOG;
import com.live.honey.R;
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager;
import com.live.honey.module.audio.OnAudioFinishedListener;
import com.live.honey.module.audio.OpusPlayerManager;
import com.live.honey.module.audio.OpusRecorderManager;
import com.live.honey.module.feed.view.create.CircleProgressView;
import com.live.honey.view.NoPermissionView;
import com.live.honey.view.NoRepeatOnClickListener;
import com.welvavik.core.toast.Toaster;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Record, play back, discard and submit view for one voice clip. Recorder state comes from the
 * shared OpusRecorderManager, and playback goes through the shared OpusPlayerManager. Recording and
 * playback both use the single countdownTimer field, so starting one cancels the other.
 */
public class IdentifyRecordView extends LinearLayout {

    public CircleProgressView progressRing;
    public TextView countdownText;
    public TextView statusText;
    public View discardButton, submitButton, recordButton;
    public ImageView iconImage;
    /**
     * Holds whichever timer is running, either the 20 ms recording tick or the 1 s playback
     * countdown. Each countdown setter disposes the old timer first.
     */
    public Disposable countdownTimer;
    private AnimatorSet pulseAnimator;

    public AudioStateListener audioStateListener;

    public interface AudioStateListener {
        void onRecordFinished(File audioFile, long duration);

        void onRecordTypeChanged(int recordType);

        void onRecordStateChanged(int state);
    }

    /**
     * Recording cap in milliseconds. onRecordTick stops at tick 3000, because 3000 × 20 ms equals
     * this value.
     */
    private static final int MAX_RECORD_MILLS = 60 * 1000;
    /**
     * Minimum length in whole seconds. Because recordedSeconds truncates, anything under 5000 ms
     * counts as too short.
     */
    private static final int MIN_RECORD_COUNT = 5;

    public static final int AUDIO_RECORD_STATE = 1;
    public static final int AUDIO_ERROR_STATE = 2;

    /**
     * Elapsed whole seconds of the latest recording. It is written by onRecordTick and read by the
     * minimum check, the playback countdown and notifyRecordFinished.
     */
    public long recordedSeconds = 0L;
    /**
     * When true, the too-short toast is suppressed. It is set through onVisibilityChanged, so a
     * stop triggered by a pause stays silent.
     */
    public boolean tipShown = false;
    public NoPermissionView permissionView;


    public IdentifyRecordView(Context context) {
        super(context);
        init();
    }

    public IdentifyRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IdentifyRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * initViews must run first, because setupListeners attaches to the views it looks up.
     */
    public final void init() {
        initViews();
        setupLayout();
        setupListeners();
    }

    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_identify_record, this, true);
        progressRing = (CircleProgressView) findViewById(R.id.circleProgressView);
        countdownText = (TextView) findViewById(R.id.tv_countdown);
        statusText = (TextView) findViewById(R.id.tv_status);
        discardButton = findViewById(R.id.btnDiscard);
        submitButton = findViewById(R.id.btnSubmit);
        recordButton = findViewById(R.id.ivRecord);
        iconImage = (ImageView) findViewById(R.id.iv_icon);

        permissionView = (NoPermissionView) findViewById(R.id.permission_view);
        permissionView.setNoPermission(Manifest.permission.RECORD_AUDIO);
    }

    public final void setupLayout() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public final void setupListeners() {

        recordButton.setOnClickListener(new NoRepeatOnClickListener(1000L) {
            @Override
            public void OnClick(View v) {

                // While the floating screen window is shown, the tap is refused with a toast
                // before any recorder or player state is read.
                if (ScreenFloatManager.getInstance().isShowFloat()) {
                    Toaster.show(R.string.simple_rules_text_5);
                    return;
                }
                // In OpusRecorderManager state 3, the button toggles playback of the recorded file
                // instead of recording.
                if (OpusRecorderManager.getInstance().getRecordState() == 3) {
                    if (!OpusPlayerManager.getInstance().isPlaying()) {
                        OpusPlayerManager.getInstance().play(OpusRecorderManager.getInstance().getRecordFile(), new OnAudioFinishedListener() {
                            @Override
                            public void onPrepare() {
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onStop() {
                            }

                            @Override
                            public void onCompletion() {
                                statusText.setText(R.string.identify_record_default_time_desc);
                                updateRecordType(5);
                            }

                            @Override
                            public void onError() {

                            }
                        });
                        // Playback uses icon type 3 and a one-second countdown from
                        // recordedSeconds. When playback completes on its own, onCompletion
                        // restores type 5, while the countdown ends itself in onPlayTick.
                        updateRecordType(3);
                        statusText.setText(R.string.identify_record_status_text_2);
                        setPlayCountdown(true);
                    } else {
                        // A second tap stops playback. setPlayCountdown(false) cancels the
                        // countdown and puts the full length back into the text.
                        stopRecorder();
                        statusText.setText(R.string.identify_record_default_time_desc);
                        updateRecordType(5);
                        setPlayCountdown(false);
                    }
                } else {
                    onRecordButtonClick();
                }
            }
        });

        discardButton.setOnClickListener(view -> {
            // Discard stops any playback, cancels the recording in the shared manager and hides
            // submit and discard. It then reports AUDIO_RECORD_STATE so the host shows its
            // recording hint again.
            stopRecorder();
            OpusRecorderManager.getInstance().cancelRecording();
            resetIcons();
            updateRecordType(4);

            countdownText.setVisibility(INVISIBLE);
            statusText.setText(R.string.identify_record_default_time_use_desc);

            if (audioStateListener != null) {
                audioStateListener.onRecordStateChanged(AUDIO_RECORD_STATE);
            }
        });

        submitButton.setOnClickListener(view -> {
            // Buttons are disabled first so a second tap cannot send the clip twice.
            // notifyRecordFinished runs before reset, and the host calls setButtonsEnabled(true)
            // again if sending fails.
            setButtonsEnabled(false);
            countdownText.setVisibility(INVISIBLE);
            stopRecorder();
            notifyRecordFinished(OpusRecorderManager.getInstance().getRecordFile());
            updateRecordType(2);
            reset();
        });
    }

    public void onVisibilityChanged(boolean tipShown) {
        // The flag is set before the simulated click, so on pause a clip under five seconds is
        // discarded without the toast.
        setTipShown(tipShown);
        // A recording still in progress is finished by simulating a click on the record button
        if (OpusRecorderManager.getInstance().getRecordState() == 2) {
            recordButton.performClick();
        }
    }

    public final void onRecordButtonClick() {
        // State 1 starts a new recording and state 2 stops the current one. In any other state the
        // tap has no effect.
        boolean isNewRecord = OpusRecorderManager.getInstance().getRecordState() == 1;
        if (isNewRecord) {
            countdownText.setVisibility(VISIBLE);
            recordButton.setAlpha(0.6f);
            statusText.setText(R.string.identify_record_status_text_3);
            startRecording();
        } else {
            if (OpusRecorderManager.getInstance().getRecordState() == 2) {
                // For example, at 4.98 s onRecordTick has set recordedSeconds to 4, so the clip is
                // discarded; from 5.00 s on it is kept.
                if (recordedSeconds >= MIN_RECORD_COUNT) {
                    if (audioStateListener != null) {
                        audioStateListener.onRecordStateChanged(AUDIO_ERROR_STATE);
                    }
                    finishRecording();
                    recordButton.setAlpha(1.0f);
                    statusText.setText(R.string.identify_record_default_time_desc);
                } else {
                    if (!tipShown) {
                        Toaster.show(R.string.identify_record_short_duration_tip);
                    }
                    statusText.setText(R.string.identify_record_default_time_use_desc);
                    // Short path: the recorder is finished, resetView disposes the timer, then the
                    // manager is reset and the recording cancelled. This leaves icon type 4 and a
                    // hidden countdown.
                    OpusRecorderManager.getInstance().finishRecording();
                    resetView();
                    OpusRecorderManager.getInstance().reset();
                    updateRecordType(4);
                    recordButton.setAlpha(1.0f);
                    countdownText.setVisibility(INVISIBLE);
                    OpusRecorderManager.getInstance().cancelRecording();
                }
            }
        }
    }

    /**
     * The listener is told first, then the icon changes. Only 1, 3, 4 and 5 change visuals; 0 and
     * 2 only notify.
     */
    public void updateRecordType(int recordState) {
        if (audioStateListener != null) {
            HJLOG.instance.debug("AudioRecordView", "recordType " + recordState);
            audioStateListener.onRecordTypeChanged(recordState);
        }
        switch (recordState) {
            case 5:
                iconImage.setImageResource(R.drawable.icon_trash_red);
                recordButton.setBackgroundResource(R.drawable.bg_circle_red);
                break;
            case 4:
                iconImage.setImageResource(R.drawable.icon_origin_red);
                recordButton.setBackgroundResource(R.drawable.bg_default_red);
                break;
            case 3:
                iconImage.setImageResource(R.drawable.icon_translate);
                break;
            case 1:
                iconImage.setImageResource(R.drawable.icon_stop_audio);
                break;
        }
    }

    // Pulses the submit button while it is visible
    public final void setupPulseAnimation() {
        // Any running pulse is cancelled first, so repeated calls never stack animators. A new set
        // is built only if submit is visible, with each scale axis swinging from 0.9 to 1.1 and
        // back, one second per pass, forever.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        if (submitButton.getVisibility() == VISIBLE) {
            ValueAnimator scaleUp = ObjectAnimator.ofFloat(submitButton, "scaleX", 0.9f, 1.1f);
            scaleUp.setRepeatMode(ValueAnimator.REVERSE);
            scaleUp.setRepeatCount(ValueAnimator.INFINITE);
            ValueAnimator verticalScale = ObjectAnimator.ofFloat(submitButton, "scaleY", 0.9f, 1.1f);
            AnimatorSet set = new AnimatorSet();
            verticalScale.setRepeatMode(ValueAnimator.REVERSE);
            verticalScale.setRepeatCount(ValueAnimator.INFINITE);
            set.playTogether(scaleUp, verticalScale);
            set.setDuration(1000L);
            pulseAnimator = set;
            set.start();
        } else {
            submitButton.clearAnimation();
        }
    }

    public void startRecording() {
        progressRing.setProgGradient(Color.parseColor("#1ed3fd"), Color.parseColor("#29fbff"));
        OpusRecorderManager.getInstance().startRecording();
        setRecordCountdown(true);
        updateRecordType(1);
    }

    public final void stopRecorder() {
        // Stops only the shared player, and only while it is playing; the recorder is not touched.
        if (OpusPlayerManager.getInstance().isPlaying()) {
            statusText.setText(R.string.identify_record_default_time_desc);
            OpusPlayerManager.getInstance().stop();
        }
    }

    /**
     * The countdown is cancelled before the recorder is stopped, so no further tick can call back
     * in here. OpusRecorderManager is read again afterwards: state 5 returns the view to its initial
     * look, and any other state offers submit and discard.
     */
    public void finishRecording() {
        setRecordCountdown(false);
        progressRing.setProgress(0);
        OpusRecorderManager.getInstance().finishRecording();

        if (OpusRecorderManager.getInstance().getRecordState() == 5) {
            resetView();
            // Type 0 has no icon case, so it only notifies the listener; type 4 then sets the
            // default look.
            updateRecordType(0);
            OpusRecorderManager.getInstance().reset();
            updateRecordType(4);
        } else {
            showActionButtons();
            updateRecordType(5);
            statusText.setText(R.string.identify_record_default_time_desc);
        }
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void setRecordCountdown(boolean isStarting) {
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
            countdownTimer = null;
        }

        if (isStarting) {
            // Ticks every 20 ms until the maximum recording length is reached
            countdownTimer = Observable.intervalRange(0L, MAX_RECORD_MILLS + 1000L, 0L, 20L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(this::onRecordTick);
        }
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void setPlayCountdown(boolean isPlaying) {
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
            countdownTimer = null;
            // The text goes back to the full length only when a live timer was cancelled.
            countdownText.setText(String.format("%d", recordedSeconds));
        }

        if (isPlaying) {
            // The first tick comes after 1 s with value 0. With recordedSeconds 7, the text shows
            // 6, 5 … 0, and at 0 onPlayTick disposes the timer before the eighth emission.
            countdownTimer = Observable.intervalRange(0L, recordedSeconds + 1L, 1L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(this::onPlayTick);
        }
    }

    private void onPlayTick(Long time) {
        // Clamped at zero so the text never shows a negative number.
        long secondsRemaining = (recordedSeconds - time - 1);
        if (secondsRemaining < 0) {
            secondsRemaining = 0;
        }

        countdownText.setText(String.format("%d", secondsRemaining));
        if (secondsRemaining == 0) {
            countdownTimer.dispose();
            countdownTimer = null;
            countdownText.setText(String.format("%d", recordedSeconds));
        }
    }

    private void onRecordTick(Long time) {
        // Tick count times 20 ms gives elapsed time, so the text counts up. For example, tick 250
        // is 5000 ms, shown as 5, with the ring at 5000 / 60000 ≈ 0.083.
        long secondsRemaining = (time * 20) / 1000;
        countdownText.setText(String.format("%d", secondsRemaining));
        progressRing.setProgress(time * 20.0F / MAX_RECORD_MILLS);
        recordedSeconds = (time * 20) / 1000;
        // Equality is reached exactly because elapsed time steps by 20 ms from 0. The timer is
        // disposed and nulled before finishRecording, which then has nothing left to cancel.
        if (time * 20 == MAX_RECORD_MILLS) {
            countdownTimer.dispose();
            countdownTimer = null;
            finishRecording();
        }
    }

    public final void showActionButtons() {
        submitButton.setVisibility(VISIBLE);
        discardButton.setVisibility(VISIBLE);
        setupPulseAnimation();
    }

    public void setButtonsEnabled(boolean enabled) {
        // INVISIBLE keeps the buttons' layout space, unlike the GONE used by resetIcons and
        // resetView. The pulse is re-evaluated so it stops while submit is hidden.
        submitButton.setClickable(enabled);
        discardButton.setClickable(enabled);
        statusText.setClickable(enabled);
        submitButton.setVisibility(enabled ? VISIBLE : INVISIBLE);
        discardButton.setVisibility(enabled ? VISIBLE : INVISIBLE);
        setupPulseAnimation();
    }

    public final void resetIcons() {
        iconImage.setImageResource(R.drawable.icon_audio_record2);
        submitButton.setVisibility(GONE);
        discardButton.setVisibility(GONE);
        setupPulseAnimation();
        countdownText.setText(String.format("%d", 0));
        progressRing.setProgress(0);
    }

    public void reset() {
        resetView();
    }

    public final void resetView() {
        // Unlike the countdown setters, this always nulls the field, even when the timer was
        // already disposed.
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }
        countdownTimer = null;
        countdownText.setText(String.format("%d", 0));
        progressRing.setProgress(0);
        discardButton.setVisibility(GONE);
        submitButton.setVisibility(GONE);
        setupPulseAnimation();
    }

    public void notifyRecordFinished(File audioFile) {
        if (audioStateListener != null) {
            // The duration passed on is recordedSeconds, in whole truncated seconds.
            audioStateListener.onRecordFinished(audioFile, recordedSeconds);
        }
    }

    public void setAudioStateListener(AudioStateListener listener) {
        this.audioStateListener = listener;
    }

    public void release() {
        // Detaching the listener means no record or state callbacks reach the host after release,
        // and resetView disposes any running timer.
        OpusRecorderManager.getInstance().stopRecorder();
        OpusPlayerManager.getInstance().release();
        setAudioStateListener(null);
        resetView();
        stopRecorder();
    }

    public void setTipShown(boolean tipShown) {
        this.tipShown = tipShown;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
