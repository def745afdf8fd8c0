/*
 * Drives one property change over time. After start(), each update(now) turns elapsed time into a
 * clamped 0..1 fraction, eases it with the shared interpolator and passes it to the subclass's
 * applyValue. Once the linear fraction reaches 1 it calls stop(), so further updates return false
 * until the next start().
 */
package com.live.honey.gift.viedoeffect.anim.base.ext;

import android.animation.TimeInterpolator;

import com.live.honey.gift.viedoeffect.anim.base.ext.animationable.IAnimationable;

/**
 * 拓展动画核心逻辑抽象类，采用T泛型限制动画设置类型，方便动画属性赋值时互不干扰
 */
public abstract class ExtAnimation<T extends IAnimationable> implements Cloneable {

    public long startTime = -1, duration = 0, startDelay;

    public T target;

    public boolean started;

    public TimeInterpolator interpolator;

    public ExtAnimation(T target) {
        this.target = target;
    }

    public boolean update(long now) {
        if (!started) {
            return false;
        }

        if (startTime == -1) {
            startTime = now;
        }

        // start() sets startTime to 0, so elapsed time is now minus startDelay; with delay 200,
        // now = 200 still returns false and applies nothing.
        long passedTime = now - startTime - startDelay;
        if (passedTime <= 0) {
            return false;
        }

        // A zero duration jumps to fraction 1 and finishes on the first frame after the delay;
        // duration 500 with 125 elapsed gives 0.25.
        float fraction = (duration > 0 ? (float) passedTime / duration : 1);
        fraction = clamp(fraction);
        float linearFraction = fraction;

        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }

        applyValue(fraction);

        // Checked on the fraction before interpolation, so stopping happens once the duration has
        // passed.
        if (linearFraction >= 1) {
            stop();
        }

        return true;
    }

    public float clamp(float fraction) {
        return Math.max(0, Math.min(fraction, 1));
    }

    public ExtAnimation setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public abstract void applyValue(float fraction);

    public void start() {
        started = true;
        startTime = 0;
    }

    public void stop() {
        started = false;
        startTime = -1;
    }

    /**
     * Object.clone copies shallowly: the copy shares target and interpolator but has its own
     * timing state.
     */
    @Override
    public ExtAnimation clone() {
        try {
            return (ExtAnimation) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    public ExtAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
