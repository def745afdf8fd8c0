package com.live.honey.gift.viedoeffect.anim.base;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/*
    Ease interpolation algorithm implementation
    * 此类为贝塞尔曲线
 */

public class EaseCubicInterpolator implements Interpolator {

    /**
     * The curve is sampled in 4096 steps; x is matched to the first sample at or past input.
     */
    private static final int STEP = 1024 * 4;
    public final PointF p1 = new PointF();
    public final PointF p2 = new PointF();
    /**
     * The search resumes from the last match, so inputs should rise between calls; it resets to 0
     * when input falls below the last match or once output passes 0.999.
     */
    public int index = 0;

    public EaseCubicInterpolator(final float x1, final float y1, final float x2, final float y2) {
        p1.x = x1;
        p1.y = y1;
        p2.x = x2;
        p2.y = y2;
    }

    /**
     * One axis of a cubic Bezier with control values start, control1, control2, end; t=0 gives
     * start and t=1 gives end.
     */
    public static double bezier(final double t, final double start, final double control1, final double control2, final double end) {
        double u = 1.0 - t;
        double tt = t * t;
        double uu = u * u;
        return uu * u * start + uu * 3.0 * t * control1 + u * 3.0 * tt * control2 + tt * t * end;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public float getInterpolation(final float input) {
        double t = input;
        if (bezier(1.0F * index / STEP, 0, p1.x, p2.x, 1) > input) index = 0;
        for (int i = index; i < STEP; i++) {
            t = 1.0F * i / STEP;
            // Endpoints are fixed at 0 and 1, so only p1 and p2 shape the curve.
            if (bezier(t, 0, p1.x, p2.x, 1) >= input) {
                index = i;
                break;
            }
        }

        double to = bezier(t, 0, p1.y, p2.y, 1);
        if (to > 0.999) {
            // Near the end: restart the search from the beginning and clamp to 1
            index = 0;
            to = 1;
        }
        return (float) to;
    }

}
