/*
 * Shows a waveform and a seconds label for a clip of known length, counting the label down once
 * per second while the wave animates. setDuration must come before startPlayback, since both the
 * countdown length and the label read duration. stopPlayback, or the last tick, puts the full
 * length back on the label.
 */
package com.live.honey.module.feed.view.create;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.module.audio.AudioWaveView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PlayAudioView extends LinearLayout {
    public AudioWaveView waveView;
    public TextView timeView;
    public Context context;
    /**
     * Live countdown subscription, null once the last tick or stopPlayback has run.
     */
    public Disposable countdownDisposable;
    public long duration;

    public PlayAudioView(Context context) {
        super(context);
        init(context);
    }

    public PlayAudioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public final void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_play_audio, this, true);
        setOrientation(HORIZONTAL);

        timeView = findViewById(R.id.time_view);
        waveView = findViewById(R.id.wave_view);
    }


    public final void onCountdownTick(Long aLong) {
        // For a 3 s clip, ticks 0 to 3 arrive at 1 to 4 s and show 2, 1, 0, then the last tick
        // shows 3 again.
        long anInt = duration - aLong - 1;
        if (anInt < 0) {
            anInt = 0;
        }

        timeView.setText(context.getString(R.string.text_wave_time, anInt));

        // tick == duration is the final emission of intervalRange(0, duration + 1), so the
        // subscription is disposed there and the label reset.
        if (aLong == duration) {
            // 播放完毕
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
                countdownDisposable = null;
                timeView.setText(context.getString(R.string.text_wave_time, duration));
            }
        }
    }

    public void startPlayback() {
        waveView.startProgress();
        // Ticks start after 1 s and arrive on the main thread, so onCountdownTick can set the
        // label directly.
        countdownDisposable = Flowable.intervalRange(0, duration + 1, 1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onCountdownTick);
    }

    public void stopPlayback() {
        waveView.stopProgress();

        // Works whether or not a countdown is running, and always leaves the full length on the
        // label.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdownDisposable = null;
        timeView.setText(context.getString(R.string.text_wave_time, duration));
    }

    public void setDuration(long duration) {
        // Updates the label at once, before any playback starts.
        timeView.setText(context.getString(R.string.text_wave_time, duration));
        waveView.setTimeDuration(duration);
        this.duration = duration;
    }

}
