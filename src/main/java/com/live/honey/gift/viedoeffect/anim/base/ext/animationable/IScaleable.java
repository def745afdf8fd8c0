/*
 * Target contract for ExtScaleAnimation: one uniform factor, with no per-axis scale.
 */
package com.live.honey.gift.viedoeffect.anim.base.ext.animationable;

public interface IScaleable extends IAnimationable {
    void setScale(float scale);
}
