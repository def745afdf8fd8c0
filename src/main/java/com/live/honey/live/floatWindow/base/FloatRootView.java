package com.live.honey.live.floatWindow.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.live.honey.live.floatWindow.base.listener.FloatClickListener;
import com.live.honey.live.floatWindow.radioFloat.bean.VideoFloatViewPoint;
import com.live.honey.util.UIUtil;
import com.blankj.utilcode.util.SPUtils;

/**
 * Floating view that BaseFloatingManager adds to an activity's content. A tap goes to the click
 * listener; a drag moves the view, which then snaps to the nearer side and stays between
 * getMarginTop() and getMarginBottom(). Windows that have a position key keep their last place.
 */
public abstract class FloatRootView extends FrameLayout {

    /**
     * Gap between a snapped window and the side of the screen.
     */
    public static final int MARGIN_EDGE = UIUtil.dpToPx(12);
    /**
     * Gap above the top limit of the window.
     */
    public static final int MARGIN_EDGE_V = UIUtil.dpToPx(10);

    private final int floatType;
    private final float touchSlop;
    private FloatClickListener floatClickListener;
    private float downRawX;
    private float downRawY;
    private float downTranslationX;
    private float downTranslationY;
    private boolean dragging;

    public FloatRootView(Context context, int floatType) {
        super(context);
        this.floatType = floatType;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFloatClickListener(FloatClickListener floatClickListener) {
        this.floatClickListener = floatClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) >= touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setTranslationX(downTranslationX + dx);
                    setTranslationY(downTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveToEdge();
                } else if (floatClickListener != null) {
                    floatClickListener.onClick(this);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToEdge();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Snaps to the nearer side, keeps the window inside its vertical limits and saves the place.
     */
    private void moveToEdge() {
        int screenWidth = UIUtil.getScreenWidth();
        float left = getLeft() + getTranslationX();
        float targetLeft = left + getWidth() / 2f < screenWidth / 2f
                ? MARGIN_EDGE : screenWidth - getWidth() - MARGIN_EDGE;
        float top = getTop() + getTranslationY();
        float targetTop = Math.max(getMarginTop(), Math.min(top, getMarginBottom() - getHeight()));
        animate().translationX(targetLeft - getLeft()).translationY(targetTop - getTop()).setDuration(200).start();

        String key = BaseFloatingManager.getFloatTypeKey(floatType);
        if (!TextUtils.isEmpty(key)) {
            VideoFloatViewPoint point = new VideoFloatViewPoint();
            point.setPointX(targetLeft - getLeft());
            point.setPointY(targetTop - getTop());
            SPUtils.getInstance().put(key, new Gson().toJson(point));
        }
    }

    /**
     * The activity came back to the front.
     */
    public abstract void activityResume();

    public abstract void close();

    /**
     * Y of a window that has no saved place.
     */
    public abstract int getDefaultMargin();

    /**
     * Lowest Y the window's bottom may reach.
     */
    public abstract int getMarginBottom();

    /**
     * Highest Y the window's top may reach.
     */
    public abstract int getMarginTop();

    public abstract void release();

    public abstract void stopAnim();
}
