/*
 * A cubic Bezier evaluator like the older base, except that the control points are passed through
 * a constructor or createEvaluator. This lets subclasses build one evaluator per curve and keep
 * it. random is shared with subclasses, which use it for control points and end offsets.
 */
package com.live.honey.view.heart;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import java.util.Random;

public abstract class NewBasePathAnimator {
    public final int steps = 10;
    public Random random = new Random();

    /**
     * Returns a new evaluator on every call, so any caching has to be done by the caller.
     */
    public CurveEvaluator createEvaluator(PointF ctrl1, PointF ctrl2) {
        return new CurveEvaluator(ctrl1, ctrl2);
    }

 public class CurveEvaluator implements TypeEvaluator<PointF> {
  public PointF controlPoint1;
  public PointF controlPoint2;

  /**
   * 
   * @param ctrl1           控制点1
   * @param ctrl2           控制点2
   */
  public CurveEvaluator(PointF ctrl1, PointF ctrl2) {
   this.controlPoint1 = ctrl1;
   this.controlPoint2 = ctrl2;
  }

  /**
   * 
   * @param fraction      ：This fraction is calculated by the action and time interpolator.
   * @param startValue    贝塞尔起始点
   * @param endValue      贝塞尔结束点
   */
  @Override
  public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
   PointF point = new PointF();

   // oneMinus weights the start point. Take fraction 0.5, start (0,0), controls (0,100) and
   // (100,100), and end (100,0). The result is (50,75).
   float oneMinus = 1.0f - fraction;
   point.x = (float) Math.pow(oneMinus, 3) * startValue.x
     + 3 * (float) Math.pow(oneMinus, 2) * fraction * controlPoint1.x
     + 3 * oneMinus * (float) Math.pow(fraction, 2) * controlPoint2.x
     + (float) Math.pow(fraction, 3) * endValue.x;

   point.y = (float) Math.pow(oneMinus, 3) * startValue.y
     + 3 * (float) Math.pow(oneMinus, 2) * fraction * controlPoint1.y
     + 3 * oneMinus * fraction * fraction * controlPoint2.y
     + (float) Math.pow(fraction, 3) * endValue.y;
   return point;
  }
 }
}
