/*
 * Draws fading rings centred in the view. Each ring is a RipperBean with its own Paint, driven by
 * a ValueAnimator that grows its radius from innerRadius to maxRadius while its alpha falls to
 * zero, and is removed from ripples when the animation ends. run() starts one ring unless muted or
 * hidden. loopRunnable starts one ring, another ratio ms later, and reposts itself every duration
 * + 1000 ms. stop() cancels both posts and clears the list.
 */
package com.live.honey.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.live.honey.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchRippleView extends View implements Runnable {
    /**
     * Delay between the two rings of one loopRunnable burst.
     */
    public long ratio = 400L;

    /**
     * Length of each ring's animation; it also sets the loop period, 2000 ms by default.
     */
    public long duration = 1000L;

    public boolean mute;
    public boolean show = true;
    /**
     * Any value other than 2 gives a filled ring.
     */
    public int waveType = 1;// 1-填充 2-空心

    public int maxRadius;
    public int innerRadius;

    public List<RipperBean> ripples;

    public double startScale;

    /**
     * With the defaults, rings start at 0 ms and 400 ms, and the burst repeats at 2000 ms.
     */
    public Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            MatchRippleView.this.run();
            MatchRippleView.this.postDelayed(MatchRippleView.this, MatchRippleView.this.ratio);
            MatchRippleView.this.postDelayed(MatchRippleView.this.loopRunnable, MatchRippleView.this.duration + 1000);
        }
    };

    public MatchRippleView(Context context) {
        this(context, null);
    }

    public MatchRippleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchRippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
    }

    public void stop() {
        removeCallbacks(this);
        removeCallbacks(loopRunnable);
        ripples.clear();
    }

    public final void startRipple() {
        Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (waveType == 2) {
            pointPaint.setStrokeWidth(UIUtil.dpToPxFloat(4));
            pointPaint.setStyle(Paint.Style.STROKE);
        } else {
            pointPaint.setStyle(Paint.Style.FILL);
        }
        // The colour is read when a ring is created, so setPointColor only affects later rings.
        pointPaint.setColor(pointColor);

        RipperBean ripper = new RipperBean();
        ripper.paint = pointPaint;
        ripples.add(ripper);
        ValueAnimator animator = ValueAnimator.ofInt(innerRadius, maxRadius);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ripper.radius = (Integer) animation.getAnimatedValue();
                // Alpha tracks the remaining fraction, e.g. a fraction of 0.5 gives round(127.5) =
                // 128.
                ripper.paint.setAlpha(Math.round(255 * (1.0f - animation.getAnimatedFraction())));
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing finished rings keeps the list from growing over repeated bursts.
                ripples.remove(ripper);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    public final void initState() {
        ripples = new ArrayList<>();
        startScale = 0.2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画圆
        int w = getWidth() / 2;
        int h = getHeight() / 2;
        canvas.save();
        // Rings are drawn in creation order, so newer rings paint over older ones.
        for (RipperBean ripper : ripples) {
            canvas.drawCircle(w, h, ripper.radius, ripper.paint);
        }
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only radii still at zero get defaults, so values from the setters win if set first; a
        // 200 px wide view at density 1 gets max 100 and inner 90.
        if (maxRadius == 0) {
            maxRadius = getWidth() / 2;
        }

        if (innerRadius == 0) {
            innerRadius = getWidth() / 2 - UIUtil.dpToPx(10);
        }
    }

    @Override
    public void run() {
        if (!mute) {
            if (show) {
                startRipple();
            }
        }
    }

    public void setInnerRadius(int innerRadius) {
        this.innerRadius = innerRadius;
    }

    public void setIsMute(boolean isMute) {
        mute = isMute;
        if (!mute) {
            stop();
        }
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }

    public void setRatio(long ratio) {
        this.ratio = ratio;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setWaveType(int waveType) {
        this.waveType = waveType;
    }

    public int pointColor = Color.WHITE;

    /**
     * One ring's current radius and paint, updated by its own animator and read by onDraw.
     */
    public class RipperBean {
        public Paint paint;
        public int radius;
    }
}
