/*
 * A keyframe animation that passes each interpolated value to the target's setAlpha.
 */
package com.live.honey.gift.viedoeffect.anim.base;

import android.view.animation.Interpolator;

public class HoneyAlphaAnimation extends HoneyAnimationExt {

    public HoneyAlphaAnimation(HoneyChangeValue target, Interpolator interpolator) {
        super(target, interpolator);
    }

    @Override
    public void onValueChanged(float value) {
        target.setAlpha(value);
    }
}
