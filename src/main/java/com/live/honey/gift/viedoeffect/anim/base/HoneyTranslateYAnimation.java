/*
 * A keyframe animation that passes each interpolated value to the target's setTranslateY.
 */
package com.live.honey.gift.viedoeffect.anim.base;

import android.view.animation.Interpolator;

public class HoneyTranslateYAnimation extends HoneyAnimationExt {

    public HoneyTranslateYAnimation(HoneyChangeValue target, Interpolator interpolator) {
        super(target, interpolator);
    }

    @Override
    public void onValueChanged(float value) {
        target.setTranslateY(value);
    }
}
