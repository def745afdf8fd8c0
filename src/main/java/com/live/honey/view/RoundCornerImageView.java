/*
 * Draws the image scaled inward by the border width and masks it to a rounded rectangle in an
 * offscreen layer. If setBorder was called, it then strokes a rounded border around the image.
 * onSizeChanged stores the size and rebuilds the radius arrays and both rectangles that onDraw and
 * drawBorder read. setBorder and setCornerRadius only store values, so the radii and rectangles
 * catch up at the next size change.
 */
package com.live.honey.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 *
 * PS：原理目前仅兼容内敛描边
 */
public class RoundCornerImageView extends AppCompatImageView {

    // 外圈圆角半径
    public int cornerRadius;
    // 描边宽度
    public int borderWidth;
    // 描边颜色
    public int borderColor;
    // 是否有描边
    public boolean hasBorder;

    /**
     * The mask and the border share this path, and each use resets it before adding its rectangle.
     */
    public Path clipPath = new Path();
    // 描边画笔
    public Paint borderPaint = new Paint();
    // 外圈半径数组
    public float[] radii = new float[8];
    // 内圈半径数组
    public float[] innerRadii = new float[8];
    // 边界矩阵
    public RectF borderRect = new RectF();
    // 视图边界
    public RectF viewRect = new RectF();
    // 图像混合模式
    public Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public int width;     // 控件的宽
    public int height;    // 控件的高

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void updateRadii() {
        // The eight values are an x and a y radius for each of the four corners. Example: a radius
        // of 16 and a border of 4 give 16 outside and 14 inside.
        for (int i = 0; i < radii.length; i++) {
            radii[i] = cornerRadius;
            innerRadii[i] = cornerRadius - (borderWidth / 2.0f);
        }
    }

    public final void drawBorder(Canvas canvas) {
        drawRoundRectBorder(canvas, borderWidth, borderColor, borderRect, radii);
    }

    public final void drawRoundRectBorder(Canvas canvas, int pathWidth, int pathColor, RectF rect, float[] radii) {
        setupBorderPaint(pathWidth, pathColor);
        clipPath.addRoundRect(rect, radii, Path.Direction.CCW);
        canvas.drawPath(clipPath, borderPaint);
    }

    public final void setupBorderPaint(int width, int color) {
        clipPath.reset();
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 边界矩阵
     */
    public final void updateBorderRect() {
        // The rectangle is inset by half the stroke, because a stroke is centred on its path. A
        // width of 100 and a border of 4 give 2 to 98, so the whole border stays inside the view.
        borderRect.set(borderWidth / 2.0f, borderWidth / 2.0f, width - borderWidth / 2.0f, height - borderWidth / 2.0f);
    }

    public final void updateViewRect() {
        viewRect.set(0, 0, width, height);
    }

    /**
     * 设置圆角参数
     *
     * @param radius 外角圆角半径
     * @param width  描边宽度
     * @param color  描边颜色
     */
    public void setBorder(int radius, int width, int color) {
        hasBorder = true;
        borderWidth = width;
        borderColor = color;
        cornerRadius = radius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // --------------- save new layer ---------------
        canvas.saveLayer(viewRect, null, Canvas.ALL_SAVE_FLAG);
        // --------------- draw src image and  local resources(dst, color etc.) ---------------
        // 缩放
        canvas.scale((width - 2 * borderWidth) * 1.f / width, (height - 2 * borderWidth) * 1.f / height, width / 2.0f, height / 2.0f);
        // Example: a width of 100 and a border of 4 give a scale of 0.92 about the centre, leaving
        // 4px on each side for the border.
        super.onDraw(canvas);
        // --------------- set PorterDuffXfermode ---------------
        borderPaint.reset();
        clipPath.reset();
        // The scale is still active here, so the mask shrinks together with the image.
        clipPath.addRoundRect(viewRect, innerRadii, Path.Direction.CCW);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.FILL);
        // DST_IN keeps the image only where the mask is drawn. The saved layer limits this to the
        // image, so content behind the view is not cut away.
        borderPaint.setXfermode(xfermode);
        canvas.drawPath(clipPath, borderPaint);
        borderPaint.setXfermode(null);
        // --------------- restore ---------------
        canvas.restore();

        // The border is drawn after restore, so it is unscaled and unmasked and sits at full size
        // on top.
        if (hasBorder) {
            drawBorder(canvas);
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        updateRadii();
        updateBorderRect();
        updateViewRect();
    }
}
