/*
 * Rotates an IRotateable target between two fixed angles, easing the incoming fraction a second
 * time when rotateInterpolator is set.
 */
package com.live.honey.gift.viedoeffect.anim.base.ext;

import android.animation.TimeInterpolator;

import com.live.honey.gift.viedoeffect.anim.base.ext.animationable.IRotateable;

/**
 * 旋转拓展动画
 */
public class ExtRotateAnimation extends ExtAnimation<IRotateable> {

    public final float startRotation;

    public final float endRotation;

    public TimeInterpolator rotateInterpolator;

    public ExtRotateAnimation(IRotateable iRotateable, float startRotation, float endRotation,
                              TimeInterpolator rotateInterpolator) {
        super(iRotateable);
        this.startRotation = startRotation;
        this.endRotation = endRotation;
        this.rotateInterpolator = rotateInterpolator;
    }

    @Override
    public void applyValue(float fraction) {
        if (target != null) {
            if (rotateInterpolator != null) {
                fraction = rotateInterpolator.getInterpolation(fraction);
            }


            // Plain linear blend with no wrap-around: start 350 and end 10 go back the long way,
            // so fraction 0.5 gives 350 + (10 - 350) * 0.5 = 180.
            float value = startRotation + (endRotation - startRotation) * fraction;
            target.setRotation(value);
        }
    }
}
