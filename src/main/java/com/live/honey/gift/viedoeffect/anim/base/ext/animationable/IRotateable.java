/*
 * Target contract for ExtRotateAnimation, which passes linearly blended rotation values.
 */
package com.live.honey.gift.viedoeffect.anim.base.ext.animationable;

public interface IRotateable extends IAnimationable {
    void setRotation(float rotation);
}
