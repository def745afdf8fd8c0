// Stand-in for AOSP's rastermill drawable (android.support.rastermill.FrameSequenceDrawable), which is not on any
// registry. Plays the sequence's frames through the platform decoder: on API 28+ ImageDecoder's animated drawable runs
// the frames (start/stop); otherwise, or for a still image, BitmapFactory decodes the first frame into a bitmap taken
// from the BitmapProvider.
package android.support.rastermill;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.io.IOException;
import java.nio.ByteBuffer;

public class FrameSequenceDrawable extends Drawable implements Animatable, Drawable.Callback {

    public interface BitmapProvider {
        Bitmap acquireBitmap(int minWidth, int minHeight);

        void releaseBitmap(Bitmap bitmap);
    }

    private final FrameSequence frameSequence;
    private final BitmapProvider provider;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect srcRect;
    private Drawable animated;
    private Bitmap frame;

    public FrameSequenceDrawable(FrameSequence frameSequence, BitmapProvider provider) {
        this.frameSequence = frameSequence;
        this.provider = provider;
        srcRect = new Rect(0, 0, frameSequence.getWidth(), frameSequence.getHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(frameSequence.data)));
                if (drawable instanceof Animatable) {
                    animated = drawable;
                    animated.setCallback(this);
                    return;
                }
            } catch (IOException ignored) {
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        options.inBitmap = provider.acquireBitmap(frameSequence.getWidth(), frameSequence.getHeight());
        try {
            frame = BitmapFactory.decodeByteArray(frameSequence.data, 0, frameSequence.data.length, options);
        } catch (IllegalArgumentException e) {
            provider.releaseBitmap(options.inBitmap);
            frame = BitmapFactory.decodeByteArray(frameSequence.data, 0, frameSequence.data.length);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (animated != null) {
            animated.draw(canvas);
        } else if (frame != null) {
            canvas.drawBitmap(frame, srcRect, getBounds(), paint);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (animated != null) {
            animated.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return frameSequence.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frameSequence.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        if (animated != null) {
            animated.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        if (animated != null) {
            animated.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Below API 28, or when ImageDecoder gives a drawable that is not Animatable, animated
        // stays null and this does nothing, so only the first frame ever shows. The rastermill
        // drawable decodes and plays every frame itself on any API level.
        if (animated != null) {
            ((Animatable) animated).start();
        }
    }

    @Override
    public void stop() {
        if (animated != null) {
            ((Animatable) animated).stop();
        }
    }

    /** Stops the animation and hands the decoded frame back to the BitmapProvider; nothing is drawn after this. */
    public void destroy() {
        stop();
        animated = null;
        if (frame != null) {
            provider.releaseBitmap(frame);
            frame = null;
        }
    }

    @Override
    public boolean isRunning() {
        return animated != null && ((Animatable) animated).isRunning();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
