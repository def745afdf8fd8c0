/*
 * Draws a playback progress wave: a dark wave bitmap fills the view, and a light copy is clipped
 * to a width that grows from the left edge. startProgress runs an RxJava interval on the main
 * thread that widens progressWidth over timeDuration plus one second and redraws on each tick.
 * stopProgress disposes that interval and clears the highlight. The bitmap pair comes from
 * waveType, read from the AudioWaveView styleable or set later through setWaveType, and the whole
 * view is mirrored for Arabic.
 */
package com.live.honey.module.audio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.live.honey.R;
import com.live.honey.util.lang.LocalManageUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 播放语音时，波纹动画View
 * 
 */
public class AudioWaveView extends View {

    public Bitmap lightBitmap;
    public Bitmap darkBitmap;
    public long timeDuration;
    public int progressWidth = 0;
    public Paint paint;
    public Disposable progressDisposable;
    // 波纹样式：1、2、3 分别对应不同的波纹图片
    public int waveType = 1;

    public AudioWaveView(Context context) {
        super(context);
        init(null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AudioWaveView);
            // Index 0 is the first attribute in the AudioWaveView styleable, and a layout that
            // omits it falls back to type 1.
            waveType = typedArray.getInt(0, 1);
            typedArray.recycle();
        }
        loadBitmaps(waveType);
        if (LocalManageUtil.languageIsAR()) {
            // A negative horizontal scale mirrors drawing, so the light part grows from right to
            // left.
            setScaleX(-1);
        }
    }

    public final void loadBitmaps(int type) {
        switch (type) {
            case 1:
                darkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_wave_dark);
                lightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_wave_light);
                break;

            case 2:
                darkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_wave_bg_dark);
                lightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_wave_bg_light);
                break;

            case 3:
                darkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_wave_long_dark);
                lightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_wave_long_light);
                break;

            // Any type other than 1, 2 or 3 leaves the currently loaded bitmaps unchanged.
            default:
                break;
        }
    }

    public void setWaveType(int waveType) {
        this.waveType = waveType;
        loadBitmaps(waveType);
    }

    public void setTimeDuration(long timeDuration) {
        this.timeDuration = timeDuration;
    }

    public void startProgress() {
        final long progressStep = 20;
        // This value counts ticks rather than holding a time: timeDuration 4 gives (4 + 1) * 1000
        // / 20 = 250 ticks, 20 ms apart, which spans 5 seconds.
        final long delay = (timeDuration + 1) * 1000 / progressStep;
        // Any earlier run is disposed first, so only one interval ever writes progressWidth.
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
        // intervalRange emits 0 up to delay - 1 with no initial wait, one value every progressStep
        // milliseconds, on the main thread where invalidate is allowed.
        progressDisposable = Flowable.intervalRange(0, delay, 0, progressStep, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateProgress(delay, aLong));
    }

    public final void updateProgress(long delay, Long aLong) {
        // Multiplying before dividing keeps precision: tick 125 of 250 on a 500 px view gives 125
        // * 500 / 250 = 250 px.
        progressWidth = (int) (aLong * getMeasuredWidth() / delay);
        // Integer steps stop one short of full width, since tick 249 of 250 gives 498 px, so the
        // last tick snaps to the full width.
        if (aLong == delay - 1) {
            progressWidth = getWidth();
        }
        invalidate();
        // The last tick ends the run through stopProgress, which also sets progressWidth back to 0
        // and redraws.
        if (aLong == delay - 1) {
            stopProgress();
        }
    }

    public void stopProgress() {
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
        progressDisposable = null;
        progressWidth = 0;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dark bitmap is the base layer. The light one is drawn over it inside the progress
        // clip, and save/restore keeps that clip from affecting later drawing.
        canvas.drawBitmap(darkBitmap, 0, 0, paint);
        canvas.save();
        canvas.clipRect(0, 0, progressWidth, getMeasuredHeight());
        canvas.drawBitmap(lightBitmap, 0, 0, paint);
        canvas.restore();
    }
}
