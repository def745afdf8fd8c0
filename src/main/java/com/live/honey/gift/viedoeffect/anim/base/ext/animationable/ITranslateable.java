/*
 * Target contract for ExtTranslateAnimation, which calls setX before setY every frame.
 */
package com.live.honey.gift.viedoeffect.anim.base.ext.animationable;

public interface ITranslateable extends IAnimationable {
    void setX(float x);

    void setY(float y);
}
