/*
 * Draws a circular progress arc whose sweep is progress times 360 degrees; AudioRecordView uses it
 * as a 0 to 1 ring for its 60 s recording cap. Stroke widths, colours, inset and initial progress
 * come from styled attributes read by index in the constructor. onMeasure then fits a square into
 * outerRect, centred in the padded area and shrunk by the thicker stroke. onDraw relies on that
 * rectangle, so the view has to be measured before it draws. Setters change a paint or the
 * progress and invalidate, so the next draw picks the change up.
 */
package com.live.honey.module.feed.view.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.live.honey.R;

public class CircleProgressView extends View {
    public Paint backPaint;
    public Paint progPaint;
    /**
     * Fraction of a full turn, 0 to 1 in AudioRecordView's use; values at or below 0 draw nothing.
     */
    public float progress;
    /**
     * Start and end colours for the arc gradient, or null when either styled attribute is missing.
     */
    public int[] gradientColors;
    public RectF outerRect;
    public RectF innerRect;
    /**
     * Inset in px between outerRect and innerRect, overwritten from the styled attributes in the
     * constructor.
     */
    public int innerInset = 10;

    public CircleProgressView(Context context) {
        this(context, null);
    }


    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        @SuppressLint("CustomViewStyleable")
        TypedArray mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setStrokeWidth(mTypeArray.getDimension(2, 0));
        backPaint.setColor(mTypeArray.getColor(0, Color.LTGRAY));

        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true);
        progPaint.setDither(true);
        progPaint.setStrokeWidth(mTypeArray.getDimension(9, 0));
        progPaint.setColor(mTypeArray.getColor(6, Color.BLUE));

        int startColor = mTypeArray.getColor(8, -1);
        int endColor = mTypeArray.getColor(7, -1);
        innerInset = mTypeArray.getInt(1, 0);

        // -1 serves as the absent marker, so gradientColors is built only when both colour
        // attributes are supplied.
        if (startColor != -1 && endColor != -1) {
            gradientColors = new int[]{startColor, endColor};
        } else {
            gradientColors = null;
        }

        // getInteger yields a whole number, so progress set from XML can only be a whole value
        // such as 0 or 1.
        progress = mTypeArray.getInteger(10, 0);

        mTypeArray.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (progress > 0) {
            // Canvas angles run clockwise from 3 o'clock, so 275 starts just past 12 o'clock;
            // progress 0.5 sweeps 180 degrees. Only the progress paint is drawn here.
            canvas.drawArc(outerRect, 275f, progress * 360, false, progPaint);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a 200 by 160 content box with strokes 8 and 12 gives min 160 and wid 148, so x
        // = paddingLeft + 26 and y = paddingTop + 6, and half the thicker stroke still fits inside
        // the box on each side.
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int min = w > h ? h : w;
        // 减去较粗描边宽度后的直径
        int wid = (int) (min - (backPaint.getStrokeWidth() > progPaint.getStrokeWidth() ?
                backPaint.getStrokeWidth() : progPaint.getStrokeWidth()));
        // 设置外圆的起始位置
        int x = getPaddingLeft() + (w - wid) / 2;
        int y = getPaddingTop() + (h - wid) / 2;

        // 保存外圆的位置
        outerRect = new RectF(x, y, x + wid, y + wid);

        // 设置内圆矩形的位置
        innerRect = new RectF(y + innerInset, y + innerInset, y + wid - innerInset, y + wid - innerInset);
    }


    public void setBackColor(@ColorRes int color) {
        backPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }


    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgColor(@ColorRes int[] colors) {
        // LinearGradient needs at least two colours, so shorter arrays are ignored; entries are
        // resource ids resolved through the context.
        if (colors != null && colors.length >= 2) {
            gradientColors = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                gradientColors[i] = ContextCompat.getColor(getContext(), colors[i]);
            }
            // The gradient runs top to bottom over a length equal to the measured width and
            // mirrors beyond it; while a shader is set it replaces the paint's solid colour.
            progPaint.setShader(new LinearGradient(0, 0, 0,
                    getMeasuredWidth(),
                    gradientColors, null,
                    Shader.TileMode.MIRROR));
            invalidate();
        }
    }

    public void setProgColor(int color) {
        progPaint.setColor(color);
        // Clearing the shader is what lets the solid colour show; otherwise a gradient set earlier
        // would keep covering it.
        progPaint.setShader(null);
        invalidate();
    }

    public void setProgGradient(int start, int end) {
        // Takes colour ints, not resource ids, unlike the array overload of setProgColor.
        gradientColors = new int[]{start, end};
        progPaint.setShader(new LinearGradient(0, 0, 0,
                getMeasuredWidth(),
                gradientColors, null,
                Shader.TileMode.MIRROR));
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(float progress) {
        // Not clamped: callers pass a fraction, and a value above 1 sweeps past a full circle.
        this.progress = progress;
        invalidate();
    }
}
