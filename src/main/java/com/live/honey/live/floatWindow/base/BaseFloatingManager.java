/*
 * Base for managers that place a floating FloatRootView inside the FrameLayout held in mContainer.
 * Subclasses supply the view, its size, the window type, click handling and lifecycle checks.
 * showFloat either re-attaches an existing view or builds a new one, positioning it from the point
 * returned by getPoint or from a default near the top edge. remove detaches and closes the view
 * and clears both references, so a container must be assigned again before showFloat can build
 * another view. removeView only detaches the view.
 */
package com.live.honey.live.floatWindow.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.live.honey.live.floatWindow.radioFloat.bean.VideoFloatViewPoint;
import com.live.honey.util.UIUtil;
import com.live.honey.util.lang.LocalManageUtil;
import com.blankj.utilcode.util.SPUtils;

public abstract class BaseFloatingManager {

    /**
     * Window type values that getWindowType returns. ROOM_STATUS never restores a saved position,
     * and only LIVE has a storage key.
     */
    public static final int LIVE = 0;
    public static final int ROOM_STATUS = 1;
    public static final int SCREEN_LIVE = 2;

    protected FloatRootView floatRootView;

    protected FrameLayout mContainer;

    protected FrameLayout.LayoutParams layoutParams;


    /**
     * Maps a window type to the preference key its saved position is stored under. Only LIVE gets
     * a key; every other type returns null.
     */
    public static String getFloatTypeKey(int floatType) {
        String key = null;
        switch (floatType) {
            case LIVE:
                key = "KEY_VIDEO_FLOAT_VIEW_POSITION";
                break;
            default:
                break;
        }
        return key;
    }

    /**
     * Returns the activity's content FrameLayout, or null when the activity is null or when the
     * lookup or the cast throws.
     */
    public FrameLayout getActivityRoot(Activity a) {
        FrameLayout root = null;
        if (null == a) {
            return root;
        }
        try {
            root = (FrameLayout) a.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * The whole method runs under the manager's own lock, so two concurrent calls cannot both
     * create a view.
     */
    public void showFloat() {
        synchronized (this) {
            // Early-return branch for a missing container or an existing view. With both present,
            // the view is moved from any current parent into mContainer, shown, and afterAddView
            // runs. With no container, nothing happens.
            if (mContainer == null || floatRootView != null) {
                if (mContainer != null && floatRootView != null) {
                    if (floatRootView.getParent() != null) {
                        ((ViewGroup) floatRootView.getParent()).removeView(floatRootView);
                        mContainer.addView(floatRootView);
                        floatRootView.setVisibility(View.VISIBLE);
                    } else {
                        mContainer.addView(floatRootView);
                        floatRootView.setVisibility(View.VISIBLE);
                    }
                    afterAddView();
                }
                return;
            }
            // A new view gets wrap-content params and has its click forwarded to floatWindowClick.
            // It is added to the container before being positioned, and afterAddView is not called
            // on this path.
            floatRootView = createFloatView();
            floatRootView.setFloatClickListener(view -> floatWindowClick());
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            floatRootView.setLayoutParams(layoutParams);
            VideoFloatViewPoint pos = getPoint();
            mContainer.addView(floatRootView);
            if (pos == null) {
                // With no saved point, the view is placed near the end edge. When languageIsAR()
                // is true the x value is negative: a width of 1080 and a size of 200 give
                // -1080+200+MARGIN_EDGE instead of 1080-200-MARGIN_EDGE.
                if (LocalManageUtil.languageIsAR()) {
                    floatRootView.setX(-UIUtil.getScreenWidth() + getFloatWindowSize() + FloatRootView.MARGIN_EDGE);
                } else {
                    floatRootView.setX(UIUtil.getScreenWidth() - getFloatWindowSize() - FloatRootView.MARGIN_EDGE);
                }
                // In the default case y comes from the view's own default margin.
                floatRootView.setY(floatRootView.getDefaultMargin());
            } else {
                // Under languageIsAR, only the sign of the saved x is used. A positive x snaps to
                // 0; otherwise x becomes -screenWidth + size, so a width of 1080 and a size of 200
                // give -880.
                if (LocalManageUtil.languageIsAR()) {
                    if (pos.getPointX() > 0) {
                        floatRootView.setX(0);
                    } else {
                        floatRootView.setX(-UIUtil.getScreenWidth() + getFloatWindowSize());
                    }
                } else {
                    // Otherwise the saved x is used as stored, truncated to int.
                    floatRootView.setX((int) pos.getPointX());
                }
                // The saved y is used in both language cases.
                floatRootView.setY((int) pos.getPointY());
            }
        }
    }

    /**
     * Reads the saved position as JSON from SPUtils under the type's key and parses it with Gson.
     * Returns null for ROOM_STATUS, for an empty or absent value, or when parsing throws.
     */
    public VideoFloatViewPoint getPoint() {
        if (getWindowType() != ROOM_STATUS) {
            String json = SPUtils.getInstance().getString(getFloatTypeKey(getWindowType()), "");
            try {
                if (!TextUtils.isEmpty(json)) {
                    return new Gson().fromJson(json, VideoFloatViewPoint.class);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Full teardown: detaches the view, clears mContainer, calls close on the view and drops it.
     * The next showFloat then returns without doing anything until mContainer is set again.
     */
    public void remove() {
        if (floatRootView == null) {
            return;
        }
        if (floatRootView.getParent() != null) {
            ((ViewGroup) floatRootView.getParent()).removeView(floatRootView);
        }
        mContainer = null;
        floatRootView.close();
        floatRootView = null;
    }

    /**
     * Detaches the view but keeps both references, so a later showFloat re-adds the same view to
     * mContainer.
     */
    public void removeView() {
        if (floatRootView == null) {
            return;
        }
        if (floatRootView.getParent() != null) {
            ((ViewGroup) floatRootView.getParent()).removeView(floatRootView);
        }
    }

    public abstract FloatRootView createFloatView();

    public abstract void floatWindowClick();

    public abstract int getWindowType();

    public abstract boolean canShowFloat(Activity activity);

    public abstract boolean canDestroyFloat(Activity activity);

    public abstract int getFloatWindowSize();

    public abstract void release();

    public abstract void afterAddView();
}
