/*
 * Text view that paints a filled rounded rectangle with an optional outline behind its text, using
 * corner radius, colours and stroke width read from XML. initAttributes configures both paints
 * once; onDraw rebuilds the cached path when the size changes, draws the shape, then lets the
 * superclass draw the text over it.
 */
package com.live.honey.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public class DrawableTextView extends TypeCompatTextView {

    public Paint strokePaint = new Paint();
    public Paint fillPaint = new Paint();
    public float cornerRadius = 0;
    /**
     * Four corner pairs of x and y radii for Path.addRoundRect, each set to cornerRadius when
     * attributes are present.
     */
    public float[] cornerRadii = new float[8];
    public int strokeColor = Color.WHITE;
    public int fillColor = Color.WHITE;

    public float strokeWidth = 0;
    public Path path = new Path();
    public PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public RectF rect = new RectF();
    /**
     * Last size the path was built for; starting at -1 forces a build on the first draw.
     */
    public int lastWidth = -1;
    public int lastHeight = -1;

    public DrawableTextView(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DrawableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DrawableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    /**
     * Every constructor calls this; the single-argument one passes null attrs. With null attrs,
     * cornerRadii keeps its default of all zeros.
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        setWillNotDraw(false);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
            cornerRadius = attributes.getDimension(2, 0);
            strokeColor = attributes.getColor(6, Color.WHITE);
            fillColor = attributes.getColor(5, Color.WHITE);
            strokeWidth = attributes.getDimension(7, 0);

            cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius};
            attributes.recycle();
        }
        // Paints take the field values only here, so changing the colour or width fields later
        // does not alter drawing.
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        int width = getWidth();
        int height = getHeight();
        // Because the path is rebuilt only on a size change, a later change to cornerRadii or
        // strokeWidth takes effect at the next size change.
        if (lastWidth != width || lastHeight != height) {
            // Inset by half the stroke width since a stroke is centred on the path: width 120 with
            // strokeWidth 2 spans 1 to 119.
            rect.set(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2);
            lastWidth = width;
            lastHeight = height;
            path.reset();
            path.addRoundRect(rect, cornerRadii, Path.Direction.CCW);
        }
        canvas.drawPath(path, fillPaint);
        if (strokeWidth > 0) {
            canvas.drawPath(path, strokePaint);
        }
        // The superclass draws last so the text sits on top of the shape.
        super.onDraw(canvas);
    }
}
