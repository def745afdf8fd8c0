/*
 * A keyframe animation that passes each interpolated value to the target's setTranslateX.
 */
package com.live.honey.gift.viedoeffect.anim.base;

import android.view.animation.Interpolator;

public class HoneyTranslateXAnimation extends HoneyAnimationExt {

    public HoneyTranslateXAnimation(HoneyChangeValue target, Interpolator interpolator) {
        super(target, interpolator);
    }

    @Override
    public void onValueChanged(float value) {
        target.setTranslateX(value);
    }
}
