/*
 * Hold-to-record voice button for chat. A press that lands on the record button starts the shared
 * recorder and a 60-second countdown that drives the progress ring. Sliding off the button
 * switches to a release-to-cancel look, and lifting the finger either sends or cancels. The
 * outcome is kept in recordType and reported to the IAudioStateListener, which gets the file and
 * its length in whole seconds on send. Recorder amplitude and state callbacks feed the ripple
 * animation, and everything is torn down when the view leaves the window.
 */
package com.live.honey.module.message.recordview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmelin.hiui.HJLOG;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.module.audio.OpusPlayerManager;
import com.live.honey.module.audio.OpusRecorderManager;
import com.live.honey.module.feed.view.create.CircleProgressView;
import com.live.honey.util.UIUtil;
import com.live.honey.util.datatrack.DataTrackManager;
import com.live.honey.view.RippleView;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.toast.Toaster;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

public class ChatAudioRecordView extends RelativeLayout {

    public CircleProgressView progressView;
    public View recordStateView;
    public SVGAImageView iconView;
    public TextView titleView;
    public RippleView rippleView;

    /**
     * Starts at -1 so the first updateViewState(0) from init is not skipped as a repeat.
     */
    public int currentState = -1;
    /**
     * Whole seconds recorded, recomputed on each countdown tick and passed to the listener on
     * send.
     */
    public long recordDuration = 0;

    public long pressStartTime;

    /**
     * Set to 1 while recording, 2 after a send and 3 after a cancel. Release and move handling
     * only act while it is 1.
     */
    public int recordType;

    public IAudioStateListener audioStateListener;

    /**
     * The running countdown, disposed and nulled whenever recording stops or restarts.
     */
    public Disposable countdownDisposable;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioState {
    }

    public ChatAudioRecordView(Context context) {
        super(context);
        init(context);
    }

    public ChatAudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatAudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void setRecordCountdown(boolean isStart) {
        // Any earlier countdown is disposed first, so a restart never leaves two tickers updating
        // the same progress ring.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (isStart) {
            // Emits 0 to 60999, one value every 20 ms on the main thread. Tick 3000 marks 60 s,
            // where onCountdownTick ends the recording, so later values are never reached.
            countdownDisposable = Flowable.intervalRange(0, 61000, 0, 20, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(this::onCountdownTick);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // super is never called and true is always returned, so this view takes the whole gesture
        // and its children get no touch events.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded on every press, even one that misses the button; the two-second minimum
                // below is measured from here.
                pressStartTime = System.currentTimeMillis();
                if (isTouchInView(recordStateView, event)) {
                    tryStartRecord();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Nothing to send or cancel unless this press is still recording (type 1).
                if (recordType != 1) {
                    updateViewState(0);
                    break;
                }
                // The recorder is finished on every release while recording, before deciding
                // between send and cancel.
                OpusRecorderManager.getInstance().finishRecording();
                if (isTouchInView(recordStateView, event)) {
                    // 判断有效录音时长(2秒)
                    if (System.currentTimeMillis() - pressStartTime < 2000) {
                        DataTrackManager.setUserId("click_im_tooshort");
                        cancelRecord();
                        Toaster.show(R.string.text_record_time_tips);
                    } else {
                        stopAndSend();
                    }
                } else {
                    if (recordType == 1) {
                        DataTrackManager.setUserId("click_im_cancelrecording");
                    }
                    cancelRecord();
                }
                updateViewState(0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (recordType != 1) {
                    break;
                }
                // Each move switches between the recording look (1) and the cancel look (2).
                // Because updateViewState ignores repeats, the cancel animation starts once per
                // exit rather than on every move event.
                if (!isTouchInView(recordStateView, event)) {
                    updateViewState(2);
                } else {
                    updateViewState(1);
                }
                break;
        }
        return true;
    }

    public void notifyRecordFinished(File audioFile) {
        if (audioStateListener != null) {
            audioStateListener.onRecordFinished(audioFile, recordDuration);
        }
    }

    /**
     * The listener hears every type change: 1 on start, 2 on send and 3 on cancel.
     */
    public void setRecordType(int recordType) {
        this.recordType = recordType;
        if (audioStateListener != null) {
            HJLOG.INSTANCE.warn("AudioRecordView", "recordType " + recordType);
            audioStateListener.onRecordTypeChanged(recordType);
        }
    }

    public final void updateViewState(@AudioState int state) {
        // Skipping repeats keeps frequent move events from resetting the texts and restarting the
        // SVGA animation.
        if (currentState == state) {
            return;
        }
        currentState = state;
        if (state == 0) {
            titleView.setText(UIUtil.getString(R.string.text_hold_start_talk));
            iconView.setImageDrawable(getContext().getDrawable(R.drawable.icon_record_start));
            recordStateView.setBackgroundResource(R.drawable.bg_fec529_to_fd0294_oval_a315);
        } else if (state == 1) {
            titleView.setText(UIUtil.getString(R.string.text_swipe_to_cancel));
            iconView.setImageDrawable(getContext().getDrawable(R.drawable.icon_record_start));
            recordStateView.setBackgroundResource(R.drawable.bg_fec529_to_fd0294_oval_a315);
            progressView.setProgGradient(UIUtil.getColor(R.color.color_fec02b), UIUtil.getColor(R.color.color_fd0691));
        } else if (state == 2) {
            titleView.setText(UIUtil.getString(R.string.text_release_cancel));
            iconView.startSVGAAnim("chat_audio_remove.svga", 0);
            recordStateView.setBackgroundResource(R.drawable.bg_chat_record_delete);
            progressView.setProgColor(UIUtil.getColor(R.color.color_ff3b2f));
        }
    }

    public final void tryStartRecord() {
        // The recorder must report state 1 or 5. In any other state the press is ignored and the
        // view stays in state 0.
        if (OpusRecorderManager.getInstance().getRecordState() == 1
                || OpusRecorderManager.getInstance().getRecordState() == 5) {
            startRecord();
            updateViewState(1);
        }
    }

    public final void cancelRecord() {
        // The countdown and progress are cleared before the recorder is cancelled, and type 3 is
        // announced last.
        resetCountdown();
        OpusRecorderManager.getInstance().cancelRecording();
        setRecordType(3);
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_chat_audio_record, this, true);
        progressView = findViewById(R.id.progress_bar);
        recordStateView = findViewById(R.id.record_state_view);
        iconView = findViewById(R.id.record_icon_view);
        titleView = findViewById(R.id.record_title_view);

        rippleView = findViewById(R.id.ripple_view);
        rippleView.setMaxRadius(UIUtil.dpToPx(80));
        rippleView.setPointColor(UIUtil.getColor(R.color.color_fe3666));
        rippleView.setDifferenceSize(30);

        // The recorder is a shared singleton, so these listeners are attached through it.
        // Amplitude drives the ripple, and state changes can stop it.
        OpusRecorderManager.getInstance().setRecordListener(this::onAmplitudeChanged);
        OpusRecorderManager.getInstance().setStateListener(this::onRecordStateChanged);
    }

    public final void init(Context context) {
        initViews(context);
        //初始化重力方向
        initGravity();
        updateViewState(0);
    }

    public final boolean isTouchInView(View targetView, MotionEvent event) {
        if (targetView == null) return false; // 确保targetView存在
        int[] location = new int[2];
        targetView.getLocationOnScreen(location); // 获取view在屏幕中的位置
        int x = location[0]; // View的左边x坐标
        int y = location[1]; // View的顶部y坐标
        // Both the view position and the touch are in screen coordinates, so the test does not
        // depend on where the parent sits. A view at (100, 500) sized 200 by 200 covers x 100–300
        // and y 500–700, so a raw touch at (150, 650) is inside.
        RectF rectF = new RectF(x, y, x + targetView.getWidth(), y + targetView.getHeight());
        return rectF.contains(event.getRawX(), event.getRawY());
    }

    public final void updateAmplitude(float amplitude) {
        rippleView.onScrollOffset(amplitude);
        HJLOG.INSTANCE.debug("AudioRecordView", "amplitude = " + amplitude);
    }

    // 录音振幅变化
    public final void onAmplitudeChanged(float amplitude) {
        // Posting moves the ripple update onto the main thread, whichever thread the recorder
        // calls back on.
        MainThreadExecutor.post(() -> updateAmplitude(amplitude));
    }

    public final void onRecordStateChanged(int recordState) {
        // Any recorder state other than 2 stops the ripple.
        if (recordState != 2) {
            rippleView.stop();
        }
        HJLOG.INSTANCE.debug("AudioRecordView", "recordState = " + recordState);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    public final void onCountdownTick(Long aLong) {
        // Each tick is 20 ms. Tick 150 is 3000 ms, which gives progress 0.05 and, by integer
        // division, a recordDuration of 3.
        progressView.setProgress(aLong * 20f / 60000);
        recordDuration = aLong * 20 / 1000;
        // At tick 3000 the 60 s limit is reached and the recording is finished and sent as if the
        // finger had been lifted. A later release then finds recordType 2 and only resets the
        // look.
        if (aLong * 20 == 60000) {
            countdownDisposable.dispose();
            countdownDisposable = null;
            OpusRecorderManager.getInstance().finishRecording();
            stopAndSend();
            updateViewState(0);
        }
    }

    public void release() {
        // Resets the shared recorder and player, drops the listener, and stops the countdown and
        // ripple; this runs when the view is detached.
        OpusRecorderManager.getInstance().reset();
        OpusPlayerManager.getInstance().release();
        setAudioStateListener(null);
        resetCountdown();
        if (rippleView != null) {
            rippleView.release();
        }
    }

    public final void resetCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdownDisposable = null;
        // progressView and rippleView are used directly, so this relies on initViews having run.
        progressView.setProgress(0f);
        rippleView.cancelAll();
    }

    public final void stopAndSend() {
        // The listener gets the file and the last tick's duration before the recorder state is
        // reset and the countdown cleared.
        notifyRecordFinished(OpusRecorderManager.getInstance().getRecordFile());
        setRecordType(2);
        OpusRecorderManager.getInstance().resetState();
        resetCountdown();
    }

    public final void initGravity() {
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void startRecord() {
        DataTrackManager.setUserId("longpress_im_recording");
        // Recording is requested before the countdown starts and before type 1 is announced to the
        // listener.
        OpusRecorderManager.getInstance().recordAudio();
        setRecordCountdown(true);
        setRecordType(1);
    }

    public void setAudioStateListener(IAudioStateListener audioStateListener) {
        this.audioStateListener = audioStateListener;
    }

    public interface IAudioStateListener {

        void onRecordFinished(File audioFile, long duration);

        void onRecordTypeChanged(int recordType);             //状态更改回调

    }

}
