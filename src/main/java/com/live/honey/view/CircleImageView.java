/*
 * Draws the image clipped to a circle, optionally ringed by a stroked border, by filling a circle
 * with a bitmap shader rather than drawing the drawable itself. Every image setter turns its input
 * into a bitmap and calls setupShader, which derives both radii and the image bounds from the view
 * size and border settings, then has updateShaderMatrix scale and centre the bitmap like center
 * crop. Size and border changes rerun that setup, while colour and colour filter changes only
 * update a paint and redraw.
 */
package com.live.honey.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.live.honey.R;

public class CircleImageView extends AppCompatImageView {

	public static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;

	public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

	public final RectF imageRect = new RectF();

	public final RectF viewRect = new RectF();

	public final Matrix shaderMatrix = new Matrix();

	public final Paint bitmapPaint = new Paint();

	public final Paint borderPaint = new Paint();

	public int borderColor = Color.BLACK;
	public int borderWidth = 0;

	public Bitmap bitmap;

	public BitmapShader shader;

	public int bitmapWidth;
	public int bitmapHeight;

	public float borderRadius;

	public float imageRadius;

	public ColorFilter colorFilter;

	/**
	 * isReady and pendingSetup defer setupShader: image setters run while the superclass
	 * constructor is still executing find isReady false and only set pendingSetup, and init
	 * replays the setup once construction is done.
	 */
	public boolean isReady;

	public boolean pendingSetup;

	public boolean borderOverlay;

	public CircleImageView(Context context) {
		super(context);
		init();
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);

		borderWidth = a.getDimensionPixelSize(2, 0);

		borderColor = a.getColor(0, Color.BLACK);

		borderOverlay = a.getBoolean(1, false);

		a.recycle();

		init();
	}

	/**
	 * A BitmapDrawable hands back its own bitmap; any other drawable is rendered into a new
	 * ARGB_8888 bitmap, and null input or running out of memory yields null, which setupShader
	 * treats as no image.
	 */
	public final Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		try {
			Bitmap bitmap;
			if (drawable instanceof ColorDrawable) {
				// A ColorDrawable has no intrinsic size and holds one colour, so a 2x2 bitmap
				// suffices; the shader matrix later scales it up to the circle.
				bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
			} else {
				Rect rect = drawable.getBounds();
				int width = Math.abs(rect.left - rect.right);
				int height = Math.abs(rect.bottom - rect.top);
				if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
					bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
				} else {
					bitmap = Bitmap.createBitmap(width, height, BITMAP_CONFIG);
				}
			}
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		} catch (OutOfMemoryError e) {
			return null;
		}
	}

	private void init() {
		// The overridden setScaleType never forwards to the superclass, so the real scale type is
		// applied here through super.
		super.setScaleType(DEFAULT_SCALE_TYPE);
		isReady = true;

		if (pendingSetup) {
			setupShader();
			pendingSetup = false;
		}
	}

	public int getBorderColor() {
		return borderColor;
	}

	public int getBorderWidth() {
		return borderWidth;
	}

	@Override
	public ImageView.ScaleType getScaleType() {
		return DEFAULT_SCALE_TYPE;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (getDrawable() == null) {
			return;
		}

		// Both circles share the view centre; the shader maps the bitmap onto the image circle,
		// and the border is stroked only for a non-zero width.
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, bitmapPaint);
		if (borderWidth != 0) {
			canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Radii and shader offsets depend on the view size, so they are recomputed on every size
		// change.
		setupShader();
	}

	@Override
	public void setAdjustViewBounds(boolean adjustViewBounds) {
		if (adjustViewBounds) {
			throw new IllegalArgumentException("adjustViewBounds not supported.");
		}
	}

	public void setBorderColor(int borderColor) {
		if (borderColor == this.borderColor) {
			return;
		}

		this.borderColor = borderColor;
		borderPaint.setColor(this.borderColor);
		invalidate();
	}

	public void setBorderColorResource(@ColorRes int borderColorRes) {
		setBorderColor(getContext().getResources().getColor(borderColorRes));
	}

	public void setBorderOverlay(boolean borderOverlay) {
		if (borderOverlay == this.borderOverlay) {
			return;
		}

		this.borderOverlay = borderOverlay;
		// Overlay changes the image inset, so the geometry must be recomputed, not just repainted.
		setupShader();
	}

	public void setBorderWidth(int borderWidth) {
		if (borderWidth == this.borderWidth) {
			return;
		}

		this.borderWidth = borderWidth;
		setupShader();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		if (colorFilter == this.colorFilter) {
			return;
		}

		this.colorFilter = colorFilter;
		bitmapPaint.setColorFilter(colorFilter);
		invalidate();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		bitmap = bm;
		setupShader();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// A null drawable leaves the previous bitmap and shader in place; onDraw draws nothing
		// while getDrawable returns null.
		if (drawable == null) {
			return;
		}

		bitmap = drawableToBitmap(drawable);
		setupShader();
	}

	@Override
	public void setImageResource(@DrawableRes int resId) {
		super.setImageResource(resId);
		bitmap = drawableToBitmap(getDrawable());
		setupShader();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		bitmap = drawableToBitmap(getDrawable());
		setupShader();
	}

	@Override
	public void setScaleType(ImageView.ScaleType scaleType) {
		if (scaleType != DEFAULT_SCALE_TYPE) {
			throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
		}
	}

	private void setupShader() {
		if (!isReady) {
			pendingSetup = true;
			return;
		}

		if (bitmap == null) {
			return;
		}

		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setShader(shader);

		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);

		bitmapHeight = bitmap.getHeight();
		bitmapWidth = bitmap.getWidth();

		viewRect.set(0f, 0f, getWidth(), getHeight());
		// The stroke is centred on borderRadius, so subtracting borderWidth keeps its outer edge
		// inside the view: a 100x80 view with borderWidth 10 gives min(35, 45) = 35, and the
		// stroke spans radius 30 to 40.
		borderRadius = Math.min((viewRect.height() - borderWidth) / 2, (viewRect.width() - borderWidth) / 2);

		imageRect.set(viewRect);

		if (!borderOverlay) {
			// With the same numbers imageRect shrinks to 80x60, so imageRadius is 30 and the image
			// meets the border's inner edge; with overlay it stays 80 high, radius 40, and the
			// border covers the image rim.
			imageRect.inset(borderWidth, borderWidth);
		}
		imageRadius = Math.min(imageRect.height() / 2, imageRect.width() / 2);
		updateShaderMatrix();
		invalidate();
	}

	public final void updateShaderMatrix() {
		float scale;
		float dx = 0;
		float dy = 0;

		shaderMatrix.set(null);

		// Cross-multiplied aspect comparison: a relatively wider bitmap is scaled to the rect's
		// height and centred horizontally, otherwise to its width and centred vertically, so the
		// rect is fully covered. A 200x100 bitmap in a 100x100 rect gets scale 1 and dx -50.
		if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
			scale = imageRect.height() / (float) bitmapHeight;
			dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
		} else {
			scale = imageRect.width() / (float) bitmapWidth;
			dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
		}

		shaderMatrix.setScale(scale, scale);
		// Offsets are rounded to whole pixels, then shifted by imageRect's top-left so the bitmap
		// lines up with the inset circle.
		shaderMatrix.postTranslate((int) (dx + 0.5f) + imageRect.left, (int) (dy + 0.5f) + imageRect.top);

		shader.setLocalMatrix(shaderMatrix);
	}
}
