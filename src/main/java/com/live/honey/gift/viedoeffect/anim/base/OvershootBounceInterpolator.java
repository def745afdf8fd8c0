/*
 * Rises linearly from 0 to 1 until bouncePoint, then oscillates around 1 with a decaying sine
 * wave. With the defaults, a time of 0.0833 gives 0.5.
 */
package com.live.honey.gift.viedoeffect.anim.base;

import android.view.animation.Interpolator;

public class OvershootBounceInterpolator implements Interpolator {
    public float amplitude = 0.3f;
    public float frequency = 2f;
    public float decay = 5f;
    public float bouncePoint = 0.16666f;

    public OvershootBounceInterpolator() {
    }

    public OvershootBounceInterpolator(float amplitude,
                                       float frequency, float decay, float bouncePoint) {
        this.amplitude = amplitude;
        this.frequency = frequency;
        this.decay = decay;
        this.bouncePoint = bouncePoint;
    }

    public float overshoot(double time) {
        // This is 1 + amplitude·sin(2π·frequency·t)·e^(−decay·t); t = 0 gives exactly 1, so the
        // curve joins the linear part without a jump.
        return (float) (amplitude * Math.sin(time * frequency * 2d * Math.PI) * Math.exp(-time * decay) + 1);
    }

    @Override
    public float getInterpolation(float time) {
        if (time < bouncePoint) {
            return time / bouncePoint;
        } else {
            // The rest of the time range is rescaled to 0..1; at time 1 with the defaults, sin(4π)
            // = 0, so the result is 1.
            return overshoot((double) (time - bouncePoint) / (1 - bouncePoint));
        }
    }

}
