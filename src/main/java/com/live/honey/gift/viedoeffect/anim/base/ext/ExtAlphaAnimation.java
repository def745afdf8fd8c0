/*
 * Fades an IAlphaable target: each frame, the fraction already eased by ExtAnimation.update may be
 * eased again by alphaInterpolator and then turned into an alpha.
 */
package com.live.honey.gift.viedoeffect.anim.base.ext;

import android.animation.TimeInterpolator;

import com.live.honey.gift.viedoeffect.anim.base.ext.animationable.IAlphaable;

/**
 * 淡入淡出拓展动画
 */
public class ExtAlphaAnimation extends ExtAnimation<IAlphaable> {

    public TimeInterpolator alphaInterpolator;

    public float startAlpha;

    public float endAlpha;

    public ExtAlphaAnimation(IAlphaable iAlphaable, float startAlpha, float endAlpha, TimeInterpolator alphaInterpolator) {
        super(iAlphaable);
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.alphaInterpolator = alphaInterpolator;
    }

    @Override
    public void applyValue(float fraction) {
        if (target != null) {
            if (alphaInterpolator != null) {
                fraction = alphaInterpolator.getInterpolation(fraction);
            }

            // Linear blend with no clamping: start 1, end 0 and fraction 0.25 give 1 + (0 - 1) *
            // 0.25 = 0.75, and an overshooting interpolator gives values outside the range.
            float value = startAlpha + (endAlpha - startAlpha) * fraction;
            target.setAlpha(value);
        }
    }
}
