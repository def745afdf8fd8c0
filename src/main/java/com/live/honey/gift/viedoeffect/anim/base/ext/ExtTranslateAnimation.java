/*
 * Moves an ITranslateable target along a straight line, blending x and y with the same eased
 * fraction every frame.
 */
package com.live.honey.gift.viedoeffect.anim.base.ext;

import android.animation.TimeInterpolator;
import android.graphics.PointF;

import com.live.honey.gift.viedoeffect.anim.base.ext.animationable.ITranslateable;

/**
 * 平移拓展动画
 */
public class ExtTranslateAnimation extends ExtAnimation<ITranslateable> {

    public final PointF startPoint;

    public final PointF endPoint;

    public TimeInterpolator translateInterpolator;

    public ExtTranslateAnimation(ITranslateable iTranslateable, float startX, float startY,
                                 float endX, float endY, TimeInterpolator translateInterpolator) {
        super(iTranslateable);
        // The final fields fix only the PointF references; their x and y can still change.
        this.startPoint = new PointF(startX, startY);
        this.endPoint = new PointF(endX, endY);
        this.translateInterpolator = translateInterpolator;
    }

    @Override
    public void applyValue(float fraction) {
        if (target != null) {
            if (translateInterpolator != null) {
                fraction = translateInterpolator.getInterpolation(fraction);
            }

            // Example: start (0, 100), end (200, 0) and fraction 0.25 give x = 50 and y = 75; both
            // axes share one fraction, so the motion stays on the straight segment.
            float targetX = startPoint.x + (endPoint.x - startPoint.x) * fraction;
            float targetY = startPoint.y + (endPoint.y - startPoint.y) * fraction;
            target.setX(targetX);
            target.setY(targetY);
        }
    }
}
