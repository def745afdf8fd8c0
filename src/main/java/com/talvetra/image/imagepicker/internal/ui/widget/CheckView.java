/*
 * Draws a fixed-size round check box: a filled circle with a white ring, plus either a white tick
 * or, in countable mode, the selection number. The mode set by setCountable decides which setter
 * may be called: setChecked in plain mode and setCheckedNum in countable mode. The other setter
 * throws, so callers must set the mode first. onDraw reads checked or checkedNum to match the
 * mode, and every size is in dp scaled by the screen density.
 */
package com.talvetra.image.imagepicker.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round check mark in a grid cell or on the preview screen. In countable mode a checked view
 * shows its place in the selection instead of a tick.
 */
public class CheckView extends View {

    /**
     * Marks "not checked" in countable mode. Real numbers are 1 or more, so the minimum int can
     * never clash with one.
     */
    public static final int UNCHECKED = Integer.MIN_VALUE;

    private static final int SIZE_DP = 48;
    private static final int RADIUS_DP = 11;
    private static final int STROKE_DP = 2;
    private static final int CHECKED_COLOR = 0xFF1E8AE8;
    private static final int SHADOW_COLOR = 0x33000000;

    private final float density;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    private boolean countable;
    private boolean checked;
    /**
     * Starts as UNCHECKED, so a countable view draws empty until a number is set.
     */
    private int checkedNum = UNCHECKED;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_DP * density);
        strokePaint.setColor(Color.WHITE);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(STROKE_DP * density);
        markPaint.setTextSize(12 * density);
        markPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setFakeBoldText(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's constraints are ignored and the view is always 48 dp square; at density 2
        // that is 96 px per side.
        int size = MeasureSpec.makeMeasureSpec((int) (SIZE_DP * density), MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
    }

    public void setChecked(boolean checked) {
        if (countable) {
            throw new IllegalStateException("CheckView is countable, call setCheckedNum() instead.");
        }
        this.checked = checked;
        invalidate();
    }

    public void setCheckedNum(int checkedNum) {
        if (!countable) {
            throw new IllegalStateException("CheckView is not countable, call setChecked() instead.");
        }
        // Only UNCHECKED or a number of at least 1 is accepted; zero and negative numbers throw.
        if (checkedNum != UNCHECKED && checkedNum <= 0) {
            throw new IllegalArgumentException("checked num can't be negative.");
        }
        this.checkedNum = checkedNum;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (isEnabled() != enabled) {
            super.setEnabled(enabled);
            // A disabled view is drawn half transparent. The equality check skips the work when
            // the state does not change.
            setAlpha(enabled ? 1f : 0.5f);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = SIZE_DP * density / 2;
        float radius = RADIUS_DP * density;
        // In countable mode only checkedNum decides whether the circle is filled; otherwise only
        // checked does.
        boolean on = countable ? checkedNum != UNCHECKED : checked;
        fillPaint.setColor(on ? CHECKED_COLOR : SHADOW_COLOR);
        canvas.drawCircle(center, center, radius, fillPaint);
        canvas.drawCircle(center, center, radius, strokePaint);
        if (on) {
            if (countable) {
                // Centers the number vertically. ascent is negative, so subtracting half of
                // descent plus ascent moves the baseline about half the text height below the
                // center.
                float baseline = center - (markPaint.descent() + markPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(checkedNum), center, baseline, markPaint);
            } else {
                // The tick points are in units of a third of the radius. With an 11 dp radius one
                // unit is about 3.7 dp, and the farthest point, 1.6 by 1.1 units, lies about 7.1
                // dp from the center, well inside the circle.
                float unit = radius / 3;
                tick.reset();
                tick.moveTo(center - 1.5f * unit, center);
                tick.lineTo(center - 0.3f * unit, center + 1.2f * unit);
                tick.lineTo(center + 1.6f * unit, center - 1.1f * unit);
                // markPaint also draws the number as filled text, so its style is switched to
                // stroke only for the tick and set back afterwards.
                markPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(tick, markPaint);
                markPaint.setStyle(Paint.Style.FILL);
            }
        }
    }
}
