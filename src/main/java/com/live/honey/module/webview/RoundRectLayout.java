/*
 * Clips the drawing of all children to a rectangle whose four corners can each have their own
 * radius. setRadii stores the radii, clears the cached array and asks for a redraw. dispatchDraw
 * then rebuilds the bounds and radii array when needed, rebuilds the shared path and clips the
 * canvas before the children draw. The layout's own background is drawn before dispatchDraw, so it
 * is not clipped.
 */
package com.live.honey.module.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class RoundRectLayout extends FrameLayout {

    public Path clipPath=new Path();
    public Paint paint= new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF bounds;
    public float[] radii;
    /**
     * All four radii default to zero, which clips to a plain rectangle until setRadii is called.
     */
    public float radiusTopLeft;
    public float radiusTopRight;
    public float radiusBottomLeft;
    public float radiusBottomRight;
    public RoundRectLayout(@NonNull Context context) {
        super(context);
    }

    public RoundRectLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadii(int radiusTopLeft, int radiusTopRight, int radiusBottomLeft, int radiusBottomRight) {
        this.radiusTopLeft = radiusTopLeft;
        this.radiusTopRight=radiusTopRight;
        this.radiusBottomLeft=radiusBottomLeft;
        this.radiusBottomRight=radiusBottomRight;
        // rebuild the cached radii on the next draw
        radii = null;
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The bounds are rebuilt whenever the view size differs from the cached one, so the
        // first draw after a new size is known captures it.
        if(bounds==null||bounds.width()!=getWidth()||bounds.height()!=getHeight()) {
            bounds=new RectF(0,0,getWidth(),getHeight());
        }
        if(this.radii==null) {
            // addRoundRect reads x/y pairs clockwise from the top-left corner, so bottom-right
            // must come before bottom-left here.
            radii= new float[]{radiusTopLeft,radiusTopLeft,radiusTopRight,radiusTopRight,radiusBottomRight,radiusBottomRight,radiusBottomLeft,radiusBottomLeft};
        }
        // The path is reused on every draw, so it must be reset first; without this the round
        // rects from earlier frames would pile up in it.
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
    }
}
