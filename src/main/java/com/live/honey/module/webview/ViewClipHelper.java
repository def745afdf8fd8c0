/*
 * Clips drawing to an arbitrary path by compositing in an offscreen layer. setClipPath stores the
 * shape, and draw takes a SuperDrawAction that renders the content to be clipped. The constructor
 * sets up the clip and outline paints according to the API level. The static helpers check whether
 * a view group holds a SurfaceView, looking at most one nested level deep.
 */
package com.live.honey.module.webview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewClipHelper {

    public final @NonNull Path clipPath = new Path();
    public final @NonNull Path outlinePath = new Path();
    public final @NonNull Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final @NonNull Paint outlinePaint;

    /**
     * When clipped is true, the canvas under the outline path is first erased with the CLEAR
     * outline paint. The content is then drawn into a saved layer and the clip path is composited
     * over it, so the clip paint affects only that content. Finally restoreToCount merges the
     * layer back onto the canvas.
     */
    public void draw(@NonNull Canvas canvas, @Nullable SuperDrawAction superDraw, boolean clipped) {
        if (clipped) {
            canvas.drawPath(outlinePath, outlinePaint); // @see setClipPath
        }
        int cnt = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        if (superDraw != null) superDraw.drawOn(canvas);
        // On API 28 and up, the clip path has an inverse fill and the paint uses CLEAR, so
        // everything outside the shape is erased from the layer. Below 28, the path keeps its
        // plain fill and is drawn with DST_IN.
        canvas.drawPath(clipPath, clipPaint);
        canvas.restoreToCount(cnt);
    }

    /**
     * Must be called before draw, because both paths stay empty until then. Both paths copy the
     * given one, so later changes to that path do not affect them.
     */
    public void setClipPath(@NonNull Path path) {
        clipPath.set(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        }
        outlinePath.set(path);
    }

    public static boolean hasSurfaceView(@NonNull ViewGroup gn) {
        return containsSurfaceView(gn, true);
    }

    /**
     * For example, a group whose only child is a layout holding a SurfaceView gives true when deep
     * is true. With two children, or with deep false, only the direct children are checked. The
     * recursive call passes false, so the search goes down one level at most.
     */
    public static boolean containsSurfaceView(@NonNull ViewGroup gn, boolean deep) {
        boolean hasSurfaceView = false;
        int childCount = gn.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = gn.getChildAt(i);
            if (child instanceof SurfaceView) {
                hasSurfaceView = true;
                break;
            }
        }
        if (!hasSurfaceView && childCount == 1 && deep) {
            // check sub level
            View child = gn.getChildAt(0);
            if (child instanceof ViewGroup) {
                return containsSurfaceView((ViewGroup) child, false);
            }
        }
        return hasSurfaceView;
    }

    public interface SuperDrawAction {

        void drawOn(Canvas canvas);
    }

    public ViewClipHelper() {
        clipPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }
}
