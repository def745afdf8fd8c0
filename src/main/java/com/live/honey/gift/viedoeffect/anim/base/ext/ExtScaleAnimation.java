/*
 * Scales an IScaleable target by one uniform factor, blended linearly from startScale to endScale.
 */
package com.live.honey.gift.viedoeffect.anim.base.ext;

import android.animation.TimeInterpolator;

import com.live.honey.gift.viedoeffect.anim.base.ext.animationable.IScaleable;

public class ExtScaleAnimation extends ExtAnimation<IScaleable> {

    public final float startScale;

    public final float endScale;

    public TimeInterpolator scaleInterpolator;

    public ExtScaleAnimation(IScaleable iScaleable, float startScale, float endScale,
                             TimeInterpolator scaleInterpolator) {
        super(iScaleable);
        this.startScale = startScale;
        this.endScale = endScale;
        this.scaleInterpolator = scaleInterpolator;
    }

    @Override
    public void applyValue(float fraction) {
        if (target != null) {
            // This is a second, optional easing on top of the one in ExtAnimation.update; start
            // 0.5, end 1.5 and eased fraction 0.4 set scale 0.5 + 1.0 * 0.4 = 0.9.
            float scaleFraction = scaleInterpolator != null ? scaleInterpolator.getInterpolation(fraction) : fraction;
            float value = startScale + (endScale - startScale) * scaleFraction;
            target.setScale(value);
        }
    }
}
