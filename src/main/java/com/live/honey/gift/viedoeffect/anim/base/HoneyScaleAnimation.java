/*
 * A keyframe animation that passes each interpolated value to the target's setScale.
 */
package com.live.honey.gift.viedoeffect.anim.base;

import android.view.animation.Interpolator;

public class HoneyScaleAnimation extends HoneyAnimationExt {

    public HoneyScaleAnimation(HoneyChangeValue target, Interpolator interpolator) {
        super(target, interpolator);
    }

    @Override
    public void onValueChanged(float value) {
        target.setScale(value);
    }
}
