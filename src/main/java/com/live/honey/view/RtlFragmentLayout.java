/*
 * Mirrors this container's children left to right when LocalManageUtil reports Arabic. Drawing is
 * flipped about the vertical centre line, and incoming touch events are flipped the same way, so a
 * tap reaches the child drawn under the finger.
 */
package com.live.honey.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.honey.util.lang.LocalManageUtil;

public class RtlFragmentLayout extends FrameLayout {
    public RtlFragmentLayout(@NonNull Context context) {
        super(context);
    }

    public RtlFragmentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RtlFragmentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if(LocalManageUtil.languageIsAR()) {
            // Mirrors all child drawing about the centre for Arabic. Touch coordinates are
            // mirrored the same way in dispatchTouchEvent.
            canvas.scale(-1.0f, 1.0f, getWidth() / 2, getHeight() / 2);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (LocalManageUtil.languageIsAR()) {
            // The transform is applied to a copy, so the caller's event stays unchanged; the copy
            // is recycled once dispatch returns.
            MotionEvent mirrored = MotionEvent.obtain(ev);
            Matrix matrix = new Matrix();
            // This maps x to width minus x: in a layout 1080px wide, a touch at 100 reaches the
            // children at 980.
            matrix.setScale(-1.0f, 1.0f, getWidth() / 2, getHeight() / 2);
            mirrored.transform(matrix);
            boolean handled = super.dispatchTouchEvent(mirrored);
            mirrored.recycle();
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }
}
