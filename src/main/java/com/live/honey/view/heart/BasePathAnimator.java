/*
 * Holds a cubic Bezier evaluator that moves a PointF from a start point to an end point through
 * two control points. It also holds a fixed step count and a shared Random for subclasses to use.
 */
package com.live.honey.view.heart;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import java.util.Random;

public abstract class BasePathAnimator {
    public final int steps = 10;
    public Random random = new Random();

    public class CurveEvaluator implements TypeEvaluator<PointF> {
        public PointF controlPoint1;
        public PointF controlPoint2;

        @Override
        public PointF evaluate(float t, PointF startValue,
                               PointF endValue) {
            // Both control points must be assigned before evaluation, or dereferencing them
            // throws. At t=0 the result is startValue and at t=1 it is endValue. At t=0.5 the four
            // points are weighted 1/8, 3/8, 3/8 and 1/8.
            float timeLeft = 1.0f - t;
            PointF point = new PointF();//结果

            point.x = (float) Math.pow(timeLeft, 3) * (startValue.x)
                    + 3 * (float) Math.pow(timeLeft, 2) * t * (controlPoint1.x)
                    + 3 * timeLeft * (float) Math.pow(t, 2) * (controlPoint2.x)
                    + (float) Math.pow(t, 3) * (endValue.x);

            point.y = (float) Math.pow(timeLeft, 3) * (startValue.y)
                    + 3 * (float) Math.pow(timeLeft, 2) * t * (controlPoint1.y)
                    + 3 * timeLeft * t * t * (controlPoint2.y)
                    + (float) Math.pow(t, 3) * (endValue.y);
            return point;
        }
    }

}
