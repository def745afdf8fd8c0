/*
 * Builds an OvershootBounceInterpolator by rescaling the width, stepLength and acceleration
 * inputs; for example 10, 40 and 100 become 0.2962, 2 and 5.
 */
package com.live.honey.gift.viedoeffect.anim.base;

public class DesignBounceInterpolator extends OvershootBounceInterpolator {

    public DesignBounceInterpolator() {
        super();
    }

    public DesignBounceInterpolator(float width, float stepLength,
                                    float acceleration) {
        super(width * 0.02962f, stepLength / 20f, acceleration / 20f, 0.16666f);
    }

}
