/*
 * Shows a red badge over another view, either as an empty 10dp dot or as a one-line count capped
 * at "99+". setTargetView builds top-centre layout params and passes them to attachTo. attachTo
 * adds the badge to the target's FrameLayout parent, or first wraps the target in a new
 * FrameLayout. showDot and setBadgeCount each check the current minimum width to see whether they
 * must switch sizing, and both show or hide the badge through setBadgeVisible. The background
 * drawable follows whiteBorder, which comes from XML in init or from setBg.
 */
package com.live.honey.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.util.UIUtil;

import java.util.Locale;

/**
 * 红点
 */
public final class RedDotView extends TypeCompatTextView {
    /**
     * Holds the last visibility set by showDot or setBadgeCount: true means VISIBLE, false means
     * GONE.
     */
    public boolean badgeVisible;
    public boolean whiteBorder;

    public RedDotView(Context context) {
        super(context);
        init(context, null);
    }

    public RedDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RedDotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RedDotView);
            // Reads the first attribute of the RedDotView styleable and defaults to no white
            // border; the TypedArray is recycled straight after.
            whiteBorder = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
        setTextSize(12f);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        // Runs after the XML read, so the attribute picks the background drawable.
        setBg(whiteBorder);
    }

    private void setBadgeVisible(boolean visible) {
        this.badgeVisible = visible;
        if (badgeVisible) {
            setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
            setVisibility(View.GONE);
        }
    }

    public void attachTo(View targetView, FrameLayout.LayoutParams params) {
        if (null == targetView) {
            return;
        }
        // The badge leaves any old parent first, because addView throws IllegalStateException for
        // a view that still has one. If the target has no parent, the badge simply ends up
        // detached.
        if (getParent() != null) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(this);
        }
        if (targetView.getParent() instanceof FrameLayout) {
            ((FrameLayout) targetView.getParent()).addView(this, params);
        } else if (targetView.getParent() instanceof ViewGroup) {
            // Wrap the target in a FrameLayout so the badge can overlay it
            ViewGroup parentContainer = (ViewGroup) targetView.getParent();
            // The wrapper takes the target's index and original layout params, so it fills the
            // target's old slot. The target then fills the wrapper, and the badge is added last so
            // it draws on top.
            int groupIndex = parentContainer.indexOfChild(targetView);
            // The target must leave its old parent before frameLayout.addView can accept it.
            parentContainer.removeView(targetView);
            FrameLayout frameLayout = new FrameLayout(getContext());
            ViewGroup.LayoutParams parentParams = targetView.getLayoutParams();
            frameLayout.setLayoutParams(parentParams);
            targetView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parentContainer.addView(frameLayout, groupIndex, parentParams);
            frameLayout.addView(targetView);
            frameLayout.addView(this, params);
        }
    }

    public void showDot(int dotSize) {
        // A 10dp minimum width marks dot mode, so the sizes are written only when switching in,
        // for example after setBadgeCount set 20dp.
        if (getMinWidth() != UIUtil.dpToPx(10)) {
            setMinWidth(UIUtil.dpToPx(10));
            setMinHeight(UIUtil.dpToPx(10));
            setMaxWidth(UIUtil.dpToPx(10));
            setWidth(UIUtil.dpToPx(10));
            setHeight(UIUtil.dpToPx(10));
        }
        // A zero or negative dotSize hides the badge, and a positive one shows it as an empty dot.
        if (dotSize > 0) {
            setBadgeVisible(true);
            setText("");
        } else {
            setBadgeVisible(false);
        }
    }

    public void setBadgeCount(int badgeCount) {
        // A 20dp minimum width marks count mode, so the sizes and padding are applied only on a
        // mode switch. The dot's 10dp maximums give way to one line of any width.
        if (getMinWidth() != UIUtil.dpToPx(20)) {
            setMinWidth(UIUtil.dpToPx(20));
            setMinHeight(UIUtil.dpToPx(20));
            setMaxWidth(Integer.MAX_VALUE);
            setMaxLines(1);
            setPadding(UIUtil.dpToPx(4), 0, UIUtil.dpToPx(4), 0);
        }
        if (badgeCount == 0) {
            setBadgeVisible(false);
        } else {
            setText(String.format(Locale.getDefault(), "%s", badgeCount));
            // Examples: 5 shows "5", 98 shows "98", and 99 or more shows "99+". A negative count
            // such as -3 is shown as "-3".
            if (badgeCount < 99) {
                setText(String.valueOf(badgeCount));
            } else {
                setText("99+");
            }
            setBadgeVisible(true);
        }
    }

    public void setBg(boolean white) {
        whiteBorder = white;
        setBackgroundResource(whiteBorder ? R.drawable.bg_red_radius8_white_border1 : R.drawable.bg_red_radius8);
    }

    public void setTargetView(View target) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchors the badge at the top centre of the wrapper and shifts it 10dp toward the end
        // side and 10dp down.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.setMarginStart(UIUtil.dpToPx(10));
        params.topMargin = UIUtil.dpToPx(10);
        attachTo(target, params);
    }
}
