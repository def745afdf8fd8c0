/*
 * Applies the same keyboard detection to a FrameLayout. Height changes are compared with a quarter
 * of the display height, computed on attach, and larger drops or rises go to the listener as shown
 * or hidden, with the difference in pixels.
 */
package com.live.honey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ResizeFrameLayout extends FrameLayout  {
    public KeyboardListener listener;
    public int keyboardThreshold;

    public ResizeFrameLayout(Context context) {
        super(context);
    }




    public ResizeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void notifyKeyboard(boolean shown, int height) {
        if (listener == null) {
            return;
        }
        if (shown) {
            listener.onKeyboardShown(height);
        } else {
            listener.onKeyboardHidden(height);
        }
    }

    public void setKeyboardListener(ResizeFrameLayout.KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The threshold is computed when the view is attached, from the full display height rather
        // than this view's own height.
        keyboardThreshold = getResources().getDisplayMetrics().heightPixels / 4;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // This skips the first layout, when oldh is 0, and any collapse to zero height.
        if (h == 0 || oldh == 0) {
            return;
        }

        if ((oldh - h) > keyboardThreshold) {
            notifyKeyboard(true, oldh - h);
            return;
        }

        // Example: with a threshold of 500, growing from 1100 back to 1800 reports hidden with
        // 700.
        if ((h - oldh) > keyboardThreshold) {
            notifyKeyboard(false, h - oldh);
        }
    }



    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden(int keyboardHeight);
    }
}
