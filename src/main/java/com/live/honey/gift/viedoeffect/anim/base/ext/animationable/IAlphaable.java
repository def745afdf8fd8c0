/*
 * Target contract for ExtAlphaAnimation, which passes unclamped blended alpha values.
 */
package com.live.honey.gift.viedoeffect.anim.base.ext.animationable;

public interface IAlphaable extends IAnimationable {
    void setAlpha(float alpha);
}
