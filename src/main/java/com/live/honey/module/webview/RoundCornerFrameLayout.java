package com.live.honey.module.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * FrameLayout whose children are clipped to a rectangle with rounded corners of the given radius.
 * A radius of 0 draws the children unclipped.
 */
public class RoundCornerFrameLayout extends FrameLayout {

    private final ViewClipHelper clipHelper = new ViewClipHelper();
    private final Path roundPath = new Path();
    private final RectF bounds = new RectF();
    private int radius;
    private float[] radii = new float[8];

    public RoundCornerFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RoundCornerFrameLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerFrameLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Corner radius in pixels, the same for all four corners.
     */
    public void setRadius(int radius) {
        setRadius(radius, radius, radius, radius);
    }

    /**
     * Corner radii in pixels: top left, top right, bottom right, bottom left.
     */
    public void setRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.radius = Math.max(Math.max(topLeft, topRight), Math.max(bottomRight, bottomLeft));
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        updateClipPath(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath(w, h);
    }

    private void updateClipPath(int width, int height) {
        bounds.set(0, 0, width, height);
        roundPath.reset();
        roundPath.addRoundRect(bounds, radii, Path.Direction.CW);
        clipHelper.setClipPath(roundPath);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // A SurfaceView child draws behind the window, so the rounded area is cleared for it to
        // show through.
        clipHelper.draw(canvas, c -> super.dispatchDraw(c), ViewClipHelper.hasSurfaceView(this));
    }
}
