/*
 * An image view built on an SVGA player view. It reads its shape, border, fill and placeholder
 * settings from styled attributes, hands URL loading to a shared image loader with crop
 * transformations that match the shape, and paints its own fill and border around the content. The
 * constructor creates paints only for non-default settings. onDraw sizes the rounded-rect bounds,
 * draws fill then border on hardware-accelerated canvases, and then transforms the canvas so the
 * superclass draws the image inside the border.
 */
package com.live.honey.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.util.glide.CachedApplier;
import com.live.honey.util.glide.ImageLoader;
import com.live.honey.util.glide.ImageLoaderReporter;
import com.live.honey.util.glide.Options;
import com.live.honey.util.glide.OptionsApplier;
import com.live.honey.util.glide.Transformation;
import com.live.honey.util.glide.UiWidgetImageLoader;
import com.live.honey.util.lang.LocalManageUtil;

import java.util.ArrayList;
import java.util.List;

public class SCImageView extends SVGAImageView {

    /**
     * Drawable resource ids for the loading and failure images; loadImage applies each only when
     * it is nonzero.
     */
    public int placeHolder;
    public int errorImage;
    /**
     * Corner radius in pixels, used both for drawing and for the loader's rounded-corner
     * transformation; ignored whenever circle is true.
     */
    public int radius;
    public boolean circle;

    /**
     * Null unless fillColor differed from white at construction, so white means no fill, and
     * changing fillColor afterwards never creates this paint.
     */
    public Paint fillPaint;
    public int fillColor;

    public int borderWidth;
    public int borderColor;
    /**
     * Null until a nonzero border width is seen in the constructor or refresh; every border step
     * and the image inset check it.
     */
    public Paint strokePaint;
    /**
     * Rounded-rect area shared by fill and border; it is set only by onDraw when the view is not a
     * circle and has a stroke paint.
     */
    public RectF bounds;

    //是否对阿语调整镜像翻转
    public boolean mirrorRtl;

    public SCImageView(Context context) {
        this(context, null);
    }

    public SCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SCImageView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attributes are read by position in the styleable array. Defaults are no circle, zero
        // radius and border, white border and fill colours, and no images. The array is recycled
        // straight after reading.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.SCImageView, defStyleAttr, 0);
        circle = t.getBoolean(5, false);
        radius = t.getDimensionPixelSize(7, 0);
        borderWidth = t.getDimensionPixelSize(3, 0);
        borderColor = t.getColor(2, Color.WHITE);
        placeHolder = t.getInteger(6, 0);
        errorImage = t.getInteger(4, 0);
        fillColor = t.getColor(1, Color.WHITE);
        mirrorRtl = t.getBoolean(0, false);
        t.recycle();

        // Checked once here, so a later language change does not flip or unflip an existing view.
        if (mirrorRtl && LocalManageUtil.languageIsAR()) {
            this.setScaleX(-1f);
        }

        initBorderPaint();
        if (fillColor != Color.WHITE){ //不是默认值才创建
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
        }

    }

    /**
     * Call after setBorderWidth so that a newly nonzero width gets a stroke paint; an existing
     * paint is kept when the width becomes zero.
     */
    public void refresh() {
        initBorderPaint();
        invalidate();
    }

    public final void drawFill(Canvas canvas, float viewWidth, float viewHeight) {
        if (fillPaint != null) {
            fillPaint.setColor(fillColor);
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            if (circle) {
                // The radius is reduced by half the border using integer division, so a 100x80
                // view with a border of 4 fills a circle at (50, 40) with radius 38.
                canvas.drawCircle(viewWidth / 2, viewHeight / 2, Math.min(viewWidth, viewHeight) / 2 - borderWidth / 2, fillPaint);
            } else {
                // In rounded mode the fill depends on bounds, which onDraw only sets when a border
                // exists, so a borderless rounded view draws no fill.
                if (bounds != null) {
                    canvas.drawRoundRect(bounds, radius, radius, fillPaint);
                }
            }
        }
    }

    public final void drawBorder(Canvas canvas, float viewWidth, float viewHeight) {
        if (strokePaint != null) {
            strokePaint.setColor(borderColor);
            strokePaint.setStrokeWidth(borderWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
            if (circle) {
                canvas.drawCircle(viewWidth / 2, viewHeight / 2, Math.min(viewWidth, viewHeight) / 2 - borderWidth / 2, strokePaint);
            } else {
                if (bounds != null) {
                    canvas.drawRoundRect(bounds, radius, radius, strokePaint);
                }
            }
        }
    }

    /**
     * Stroke colour, width and style are applied on each draw, so only the paint object is created
     * here.
     */
    public final void initBorderPaint() {
        if (borderWidth != 0) {
            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
        }
    }

    public void loadImage(Object url, String page) {
        try {
            ImageLoader loader = UiWidgetImageLoader.INSTANCE;
            List transformations = new ArrayList();
            OptionsApplier applier = null;
            // Circle takes priority over radius, and each shape uses its own cached options key.
            // Radius mode center-crops before rounding the corners.
            if (circle) {
                String optKey = "ui" + '.' + "imageview" + '.' + "show" + '.' + "circle";
                applier = CachedApplier.applier(optKey);
                transformations.add(Transformation.INSTANCE.transformCircleCrop());
            } else if (radius > 0) {
                String optKey = "ui" + '.' + "imageview" + '.' + "show" + '.' + "radius";
                applier = CachedApplier.applier(optKey, radius);
                transformations.add(Transformation.INSTANCE.transformCenterCrop());
                transformations.add(Transformation.INSTANCE.transformRoundedCorner(radius));
            }
            // With neither shape, the plain key is used and the transformation list stays empty.
            if (applier == null) {
                String optKey = "ui" + '.' + "imageview" + '.' + "show";
                applier = CachedApplier.applier(optKey);
            }
            applier.setTargetTransformations(transformations);
            if (placeHolder != 0) {
                applier.getInfraOptions().placeholder(placeHolder);
            }
            if (errorImage != 0) {
                applier.getInfraOptions().error(errorImage);
            }
            // Runs on every load, even when the applier comes from the cache, so placeholder and
            // error are set again each time.
            applier.setApplySizeMultiplierStrategy(true);
            loader.show(url, this, page, Options.INSTANCE.applyOptions(applier));
        } catch (Exception e) {
            // Any failure while building options or showing is reported with the URL and page, and
            // is counted as a failed show event, so the caller never sees the exception.
            ImageLoaderReporter.exceptionCompat(url, "SCImageView", page, e);
            ImageLoaderReporter.imageShowEvent(false);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A zero-sized canvas would give zero or negative view sizes and a division by a zero
        // width in the scale below.
        if (canvas.getWidth() <= 0 || canvas.getHeight() <= 0) {
            return;
        }

        // Padding is removed from the size used for shapes and scaling.
        float viewWidth = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = canvas.getHeight() - getPaddingTop() - getPaddingBottom();

        if (!circle && strokePaint != null) {
            // Created on the first bordered draw, then reset to the current size on each draw.
            // Halving is integer division, so a border of 5 insets the rect by 2.
            if (bounds == null) {
                bounds = new RectF();
            }
            bounds.set(borderWidth / 2, borderWidth / 2,
                    viewWidth - borderWidth / 2, viewHeight - borderWidth / 2);
        }

        // Fill and border are drawn before the image so that it sits on top of them. Software
        // canvases skip both.
        if (canvas.isHardwareAccelerated()) {
            drawFill(canvas, viewWidth, viewHeight);
            drawBorder(canvas, viewWidth, viewHeight);
        }

        // Shrink the image inside the border
        if (strokePaint != null) {
            // The translate comes before the scale, so the offset of a full border width is not
            // itself scaled.
            canvas.translate(borderWidth, borderWidth);
            // Keeps the image inside the border. With a width of 100 and a border of 4, the image
            // is shifted 4 px right and down and scaled by 100/108, about 0.93. The height is
            // scaled the same way from its own dimension.
            float scale = viewWidth / (viewWidth + borderWidth * 2);
            float scaleY = viewHeight / (viewHeight + borderWidth * 2);
            canvas.scale(scale, scaleY);
        }
        super.onDraw(canvas);

    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Only the value is stored; call refresh to create the stroke paint and redraw.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
    }

    public void setErrorImage(int errorImage) {
        this.errorImage = errorImage;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public float getRadius(){
        return radius;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public int getErrorImage() {
        return errorImage;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Takes effect on the next draw and the next loadImage; an image already loaded keeps its old
     * crop.
     */
    public void setCircle(boolean circle) {
        this.circle = circle;
    }
}
