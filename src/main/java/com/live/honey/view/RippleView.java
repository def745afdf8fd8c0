/*
 * Draws circles that spread out from the view centre. Each run() call adds one ripple and reposts
 * itself after ratio milliseconds. Each ripple's ValueAnimator grows its radius from innerRadius
 * to maxRadius over 1600 ms while fading its paint from opaque to clear. onDraw paints every entry
 * in ripplers, and the end of an animation removes its ripple and animator reference.
 * onScrollOffset starts or stops the chain against threshold, while cancelAll and mute end every
 * running animator.
 */
package com.live.honey.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.live.honey.util.UIUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RippleView extends View implements Runnable{
    // 波动圆
    public final List<RipperBean> ripplers = new ArrayList<>();
    // 扩散时间间隔
    public long ratio = 400;
    // 外环与该view的尺寸差值
    public int differenceSize = 10;
    // 扩散最大尺寸(波动圆)
    public int maxRadius;
    // 内环半径(固定圆)
    public int innerRadius;
    /**
     * Weak references let finished animators be collected. The copy-on-write list lets
     * onAnimationEnd remove entries while cancelAll is iterating over it.
     */
    public final List<WeakReference<ValueAnimator>> animators = new CopyOnWriteArrayList<>();
    /**
     * Animator callbacks reach the view only through this reference. Once release() clears it,
     * they stop changing the lists and stop invalidating.
     */
    public WeakReference<RippleView> viewRef;
    public boolean show = true;
    /**
     * A value of 2 draws 1.5dp rings; any other value draws filled discs.
     */
    public int waveType = 1;
    /**
     * cancelAll sets this so that addRipple adds nothing, and onScrollOffset clears it.
     */
    public boolean stopped = false;
    /**
     * As an ARGB int, -1 is opaque white.
     */
    public int pointColor = -1;

    public boolean isMute; // true:静音
    public double threshold; // 进入阈值

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        viewRef = new WeakReference<>(this);
    }

    public final void init() {
        threshold = 0.2f;
    }

    public void cancelAll() {
        stopped = true;
        removeCallbacks(this);
        ripplers.clear();
        if (null != animators) {
            for (WeakReference<ValueAnimator> ref : animators) {
                ValueAnimator animator = ref.get();
                if (null != animator) {
                    // end() runs onAnimationEnd at once, which removes this reference from
                    // animators. The copy-on-write iterator keeps walking its own snapshot.
                    animator.end();
                    animator.removeAllUpdateListeners();
                    animator.removeAllListeners();
                }
                ref.clear();
            }
            animators.clear();
        }
    }


    public void release() {
        cancelAll();
        if (null != viewRef) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public void start() {
        run();
    }


    public void onScrollOffset(float offset) {
        if (isMute) {
            cancelAll();
            return;
        }
        stopped = false;
        // Examples with a threshold of 0.2: an offset of 0.1 cancels the pending run, but running
        // ripples still finish their fade. An offset of 0.5 starts the chain only when no ripple
        // is left, so a live chain is not posted twice.
        if (offset < threshold) {
            stop();
        } else{
            if (ripplers.isEmpty()) {
                start();
            }
        }
    }

    public void stop() {
        removeCallbacks(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every ripple shares the centre, and later ripples are drawn over earlier ones.
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        canvas.save();
        for (RipperBean ripper : ripplers) {
            canvas.drawCircle(cx, cy, ripper.radius, ripper.paint);
        }
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Defaults apply only when the value is unset. For example, width 200px at density 2 gives
        // maxRadius 100 and innerRadius 80.
        if (maxRadius == 0) {
            maxRadius = getWidth() / 2;
        }
        if (innerRadius == 0) {
            innerRadius = getWidth() / 2 - UIUtil.dpToPx(differenceSize);
        }
    }

    public void setDifferenceSize(int differenceSize) {
        this.differenceSize = differenceSize;
    }

    public void setInnerRadius(int innerRadius) {
        this.innerRadius = innerRadius;
    }

    public void setIsMute(boolean isMute) {
        this.isMute = isMute;
        if (isMute) {
            cancelAll();
        }
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    /**
     * 设置波动圆背景色
     *
     * @param color 波动圆背景色
     */
    public void setPointColor(int color) {
        this.pointColor = color;
    }

    public void setRatio(long ratio) {
        this.ratio = ratio;
    }

    @Override
    public void run() {
        // When muted, or when show is false, nothing reposts and the chain ends. With a ratio of
        // 400 and the 1600 ms duration, about four ripples overlap at once.
        if (!isMute) {
            if (show) {
                addRipple();
                postDelayed(this, ratio);
            }
        }
    }

    public final void addRipple() {
        if (stopped) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (waveType == 2) {
            paint.setStrokeWidth(UIUtil.dpToPxFloat(1.5f));
            paint.setStyle(Paint.Style.STROKE);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(pointColor);
        final RipperBean ripper = new RipperBean();
        ripper.paint = paint;
        ripplers.add(ripper);
        // The radii are read here, so later changes affect only ripples added afterwards.
        ValueAnimator animator = ValueAnimator.ofInt(innerRadius, maxRadius);
        final WeakReference<ValueAnimator> ref = new WeakReference<>(animator);
        animator.addUpdateListener(animation -> updateRipple(ripper, animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animation instanceof ValueAnimator) {
                    ((ValueAnimator) animation).removeAllUpdateListeners();
                }
                animation.removeAllListeners();
                animation.cancel();
                RippleView rippleView = null;
                if (null != viewRef) {
                    rippleView = viewRef.get();
                }
                if (null != rippleView) {
                    rippleView.ripplers.remove(ripper);
                    rippleView.animators.remove(ref);
                }
            }
        });
        animator.setDuration(1600L);
        animator.start();
        animators.add(ref);
    }

    public final void updateRipple(RipperBean ripperBean, ValueAnimator animation) {
        ripperBean.radius = (int) animation.getAnimatedValue();
        // Example: at a fraction of 0.25, alpha is round(255 * 0.75) = 191. invalidate then
        // redraws the ripple at its new radius.
        ripperBean.paint.setAlpha(Math.round(255F * (1.0F - animation.getAnimatedFraction())));
        RippleView view = null;
        if (null != viewRef) {
            view = viewRef.get();
        }
        if (null != view) {
            view.invalidate();
        }
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setWaveType(int waveType) {
        this.waveType = waveType;
    }

    /**
     * One ripple holds its current radius and its own paint, so each ripple fades at its own
     * alpha.
     */
    public static class RipperBean {
        public int radius;
        public Paint paint;
    }

}
