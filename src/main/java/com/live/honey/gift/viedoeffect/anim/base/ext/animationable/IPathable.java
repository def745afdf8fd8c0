/*
 * Target contract for ExtPathAnimation, which passes each evaluated PathPoint per frame.
 */
package com.live.honey.gift.viedoeffect.anim.base.ext.animationable;

import com.live.honey.gift.viedoeffect.anim.path.PathPoint;

public interface IPathable extends IAnimationable {
    void setPosition(PathPoint position);
}
