/*
 * Shows a content view inside a BubbleLayout next to an anchor view, in one of two modes picked by
 * the level field. decorLevel adds the bubble directly into the anchor activity's decor view, and
 * windowLevel shows it through the PopupWindow machinery. A Builder collects settings, and the
 * Builder constructor copies them into the fields and the BubbleLayout and turns the bubble's
 * arrow toward the anchor. showBubble then runs computePosition, which fills offsetX, offsetY and
 * the arrow offset from the anchor's on-screen rectangle and the bubble size, and hands those
 * offsets to showAtLocation. isShowing and dismiss follow the same level split, with
 * showingOverlay tracking visibility in decor mode.
 */
package com.live.honey.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.elmelin.hiui.bubble.BubbleLayout;
import com.elmelin.hiui.bubble.IBubblePopupWindow;
import com.live.honey.util.UIUtil;
import com.blankj.utilcode.util.ActivityUtils;

public class HoneyBubblePopupWindow extends PopupWindow implements IBubblePopupWindow {

    // decorLevel adds the bubble to the activity's decor view, windowLevel shows it as a PopupWindow
    public static final Level<IBubblePopupWindow> decorLevel = new Level<>();
    public static final Level<HoneyBubblePopupWindow> windowLevel = new Level<>();

    /**
     * Context given at construction; isAnchorUnavailable checks this one with
     * ActivityUtils.isActivityAlive, not the anchor's context.
     */
    public Context context;
    /**
     * Root of the shown content: it wraps the builder's content view, becomes the PopupWindow
     * content view, and is the view decor mode adds to the decor view.
     */
    public BubbleLayout bubbleLayout;
    public Position position;
    public View anchorView;
    /**
     * Taken from Builder.offset and added to offsetX in every position.
     */
    public int margin;
    /**
     * Taken from Builder.gap and added to offsetY in every position. Below the anchor it widens
     * the space, above it moves the bubble down, and beside it moves the bubble up.
     */
    public int gap;
    /**
     * Compared by reference with decorLevel and windowLevel; any other value makes showAtLocation
     * and dismiss do nothing and isShowing report the PopupWindow state.
     */
    public Level level;

    /**
     * Cached by findDecorView on first use and cleared by release.
     */
    public ViewGroup decorView;
    /**
     * Visibility flag for decor mode: set before the bubble is added and cleared at once by
     * dismiss, so isShowing changes before the posted removal runs.
     */
    public boolean showingOverlay;
    /**
     * Set once measureContent has run; the measured size is then reused, so getBubbleWidth and
     * getBubbleHeight do not re-measure later content changes.
     */
    public boolean measured;
    /**
     * Top-left corner of the bubble in the anchor's global coordinates, written by computePosition
     * and read by showBubble and showInDecorView.
     */
    public int offsetX;
    public int offsetY;

    /**
     * Returns the arrow offset inside a bubble whose left edge is at leftOrTop, so that the
     * arrow's centre lines up with the anchor's horizontal centre; in RTL the offset is counted
     * from the bubble's right edge. Example: anchor left 100 and width 40 give centre 120; with
     * the bubble at 50, width 200 and look width 20, LTR gives 120 - 50 - 10 = 60 and RTL gives 50
     * + 200 - 120 - 10 = 120.
     */
    public final int calculateLookPosition(Rect anchorRect, int leftOrTop, boolean isLayoutRtl) {
        int anchorCenterX = anchorRect.left + anchorView.getWidth() / 2;
        if (isLayoutRtl) {
            return leftOrTop + getBubbleWidth() - anchorCenterX - bubbleLayout.getLookWidth() / 2;
        } else {
            return anchorCenterX - leftOrTop - bubbleLayout.getLookWidth() / 2;
        }
    }

    /**
     * Does nothing without an anchor. It uses the visible part of the anchor in global
     * coordinates. Clamping keeps the bubble on screen, and every branch recomputes the arrow
     * offset against the clamped position so the arrow still points at the anchor's centre.
     */
    public final void computePosition() {
        if (anchorView == null) return;
        Rect rect = new Rect();
        anchorView.getGlobalVisibleRect(rect);
        boolean isLayoutRtl = anchorView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Beside the anchor: centre vertically on it, then clamp the top into [0, screen height -
        // bubble height]. Example: anchor top 40, height 20, gap 0 and bubble height 120 give 40 +
        // 10 - 60 = -10, so offsetY becomes 0 and the arrow sits at 50 minus half the look width.
        if (position == Position.LEFT || position == Position.RIGHT) {
            offsetY = rect.top - gap + anchorView.getHeight() / 2 - getBubbleHeight() / 2;
            if (offsetY <= 0) {
                offsetY = 0;
                int lookPosition = rect.top + anchorView.getHeight() / 2 - bubbleLayout.getLookWidth() / 2;
                bubbleLayout.setLookPosition(lookPosition);
            } else if (offsetY + getBubbleHeight() > UIUtil.getScreenHeight()) {
                offsetY = UIUtil.getScreenHeight() - getBubbleHeight();
                int lookPosition = rect.top - offsetY + anchorView.getHeight() / 2 - bubbleLayout.getLookWidth() / 2;
                bubbleLayout.setLookPosition(lookPosition);
            } else {
                int lookPosition = rect.top - offsetY + anchorView.getHeight() / 2 - bubbleLayout.getLookWidth() / 2;
                bubbleLayout.setLookPosition(lookPosition);
            }
            // RIGHT puts the bubble's left edge at the anchor's right edge; LEFT ends the bubble
            // at the anchor's left edge. Both are shifted by margin.
            if (position == Position.RIGHT) offsetX = rect.left + anchorView.getWidth() + margin;
            else {
                offsetX = rect.left - getBubbleWidth() + margin;
            }
        } else if (position == Position.TOP || position == Position.BOTTOM) {
            offsetX = rect.left + anchorView.getWidth() / 2 - getBubbleWidth() / 2 + margin;
            if (offsetX <= 0) {
                offsetX = 0;
                int lookPosition = calculateLookPosition(rect, offsetX, isLayoutRtl);
                bubbleLayout.setLookPosition(lookPosition);
            } else if (offsetX + getBubbleWidth() > UIUtil.getScreenWidth()) {
                offsetX = UIUtil.getScreenWidth() - getBubbleWidth();
                int lookPosition = calculateLookPosition(rect, offsetX, isLayoutRtl);
                bubbleLayout.setLookPosition(lookPosition);
            } else {
                int lookPosition = calculateLookPosition(rect, offsetX, isLayoutRtl);
                bubbleLayout.setLookPosition(lookPosition);
            }
            // BOTTOM starts the bubble at the anchor's bottom edge; TOP ends it at the anchor's
            // top edge; gap is added in both.
            if (position == Position.BOTTOM) offsetY = rect.top + anchorView.getHeight() + this.gap;
            else {
                offsetY = rect.top - getBubbleHeight() + this.gap;
            }
        }
    }

    /**
     * Returns early when not showing or when isAnchorUnavailable is true. After release, or once
     * the activity is no longer alive, a shown window is therefore not dismissed here, so call
     * this before release.
     */
    @Override
    public void dismiss() {

        if (!isShowing() || isAnchorUnavailable()) return;
        if (level == decorLevel) {
            if (decorView != null) {
                // The parent and bubble are captured now so the posted removal still works after
                // release nulls the fields.
                ViewGroup parent = decorView;
                View bubble = bubbleLayout;
                // Removal is posted and re-checks showingOverlay, so a showInDecorView call that
                // runs before the post keeps the bubble on screen instead of losing it.
                decorView.post(() -> {
                    if (!showingOverlay) parent.removeView(bubble);
                });
            }
            showingOverlay = false;
        } else if (level == windowLevel) {
            super.dismiss();
        }
    }

    /**
     * Returns the cached decor view, otherwise takes it from the anchor's context. Only a context
     * that is itself an Activity works, so a wrapped context yields null and decor mode then shows
     * nothing.
     */
    public final ViewGroup findDecorView() {
        if (decorView != null) return decorView;
        if (anchorView == null) return null;
        Context context = anchorView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if (window == null) return null;
            decorView = (ViewGroup) window.getDecorView();
            return decorView;
        }

        return null;
    }

    /**
     * Pixel heights set on the PopupWindow are returned as they are; WRAP_CONTENT and MATCH_PARENT
     * are negative, so they fall through to the content's measured height.
     */
    public final int getBubbleHeight() {
        if (getHeight() >= 0) {
            return getHeight();
        }
        if (!measured) measureContent();
        return getContentView().getMeasuredHeight();
    }

    /**
     * Same rule as getBubbleHeight, applied to width.
     */
    public final int getBubbleWidth() {
        if (getWidth() >= 0) {
            return getWidth();
        }
        if (!measured) measureContent();
        return getContentView().getMeasuredWidth();
    }

    /**
     * In decor mode the PopupWindow itself is never shown, so the overlay flag answers; otherwise
     * the window's own state does.
     */
    @Override
    public boolean isShowing() {
        if (level == decorLevel) {
            return showingOverlay;
        } else if (level == windowLevel) {
            return super.isShowing();
        }
        return super.isShowing();
    }

    /**
     * Measures the content against the screen size: WRAP_CONTENT allows at most the screen, and
     * any other size, MATCH_PARENT included, forces exactly the screen size. computePosition needs
     * this size before the first show has laid anything out.
     */
    public final void measureContent() {
        int widthMeasureSpec;
        int heightMeasureSpec;
        if (getWidth() == ViewGroup.LayoutParams.WRAP_CONTENT) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(UIUtil.getScreenWidth(), View.MeasureSpec.AT_MOST);
        } else {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(UIUtil.getScreenWidth(), View.MeasureSpec.EXACTLY);
        }
        if (getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(UIUtil.getScreenHeight(), View.MeasureSpec.AT_MOST);
        } else {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(UIUtil.getScreenHeight(), View.MeasureSpec.EXACTLY);
        }
        getContentView().measure(widthMeasureSpec, heightMeasureSpec);
        measured = true;
    }

    /**
     * Drops the anchor's click listener and every held reference. Afterwards showBubble and
     * dismiss return early because the anchor is null.
     */
    public void release() {
        if (anchorView != null) {
            anchorView.setOnClickListener(null);
            anchorView = null;
        }
        bubbleLayout = null;
        decorView = null;
        context = null;
    }

    /**
     * The arrow goes on the side facing the anchor, opposite the bubble's position: a bubble LEFT
     * of the anchor gets its arrow on its right. initPadding runs after setLook so it sees the new
     * arrow side.
     */
    public final void updateLookDirection() {
        switch (position) {
            case LEFT:
                bubbleLayout.setLook(BubbleLayout.Look.RIGHT);
                break;
            case RIGHT:
                bubbleLayout.setLook(BubbleLayout.Look.LEFT);
                break;
            case TOP:
                bubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
                break;
            case BOTTOM:
                bubbleLayout.setLook(BubbleLayout.Look.TOP);
                break;
        }
        bubbleLayout.initPadding();
    }

    /**
     * True without an anchor, when the ActivityUtils.isActivityAlive check fails for context, or
     * when the anchor is not attached to a window. Attachment matters because showing against a view without a
     * window token fails.
     */
    public final boolean isAnchorUnavailable() {
        if (anchorView == null) return true;
        boolean activityUnavailable = !ActivityUtils.isActivityAlive(context);
        boolean viewNotAttached = anchorView.getWindowToken() == null || anchorView.getApplicationWindowToken() == null;
        return activityUnavailable || viewNotAttached;
    }

    /**
     * Positions first, then shows only when the anchor is attached and the activity is alive.
     * LEFT|TOP gravity makes offsetX and offsetY absolute from the top-left whatever the layout
     * direction, which is why the RTL lint check is suppressed.
     */
    @SuppressLint("RtlHardcoded")
    public void showBubble() {
        computePosition();
        if (isAnchorUnavailable()) {
            return;
        }
        showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP, offsetX, offsetY);
    }

    /**
     * Adds the bubble to the decor view with margins from offsetX and offsetY, at wrap-content
     * size whatever width and height the builder set.
     */
    public final void showInDecorView() {
        ViewGroup decorView = findDecorView();
        if (decorView == null) return;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = offsetX;
        params.topMargin = offsetY;
        // Set before adding, so a removal posted by an earlier dismiss sees it and leaves the
        // bubble in place.
        showingOverlay = true;
        // A view can have only one parent, so a bubble still attached from an earlier show is
        // detached before addView.
        if (bubbleLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) bubbleLayout.getParent()).removeView(bubbleLayout);
        }
        decorView.addView(bubbleLayout, params);
    }

    /**
     * Decor mode ignores the arguments and uses the offsets already computed. In window mode,
     * exceptions from the platform show, such as a bad window token, are printed instead of
     * propagated.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (level == decorLevel) {
            showInDecorView();
        } else if (level == windowLevel) {
            try {
                super.showAtLocation(parent, gravity, x, y);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public enum Position {LEFT, TOP, RIGHT, BOTTOM}

    /**
     * Empty marker type; instances are only compared by reference with decorLevel and windowLevel.
     */
    public static class Level<T extends IBubblePopupWindow> {
    }

    /**
     * Holds bubble settings in public fields, with chained setters and static getters that read a
     * given builder; build passes the builder to the constructor. Fields without a setter, such as
     * shadowX, shadowY, inputMode and level, keep their defaults unless assigned directly.
     */
    public static class Builder {

        public Context context;
        public int paddingLeft;
        public int paddingTop;
        public int paddingRight;
        public int paddingBottom;
        public int lookLength;
        public int lookWidth;

        public Level level = windowLevel;
        public Position position = Position.TOP;
        public View anchorView;
        public int offset;
        public int gap;
        public int shadowColor;
        public int shadowX;
        public int shadowY;
        public int shadowRadius;
        public int bubbleColor;
        public int bubbleRadius;
        public boolean outsideTouchable;
        public View contentView;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int inputMode = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public HoneyBubblePopupWindow build() {
            return new HoneyBubblePopupWindow(this);
        }

        public static View getContentView(Builder builder) {
            return builder.contentView;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public static View getAnchorView(Builder builder) {
            return builder.anchorView;
        }

        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public static int getShadowColor(Builder builder) {
            return builder.shadowColor;
        }

        /**
         * Resolves the resource now through UIUtil.getColor, so the stored value is a color, not
         * an id.
         */
        public Builder setShadowColorRes(int shadowColorRes) {
            this.shadowColor = UIUtil.getColor(shadowColorRes);
            return this;
        }

        public static int getShadowX(Builder builder) {
            return builder.shadowX;
        }

        public static int getShadowY(Builder builder) {
            return builder.shadowY;
        }

        public static int getShadowRadius(Builder builder) {
            return builder.shadowRadius;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public static int getHeight(Builder builder) {
            return builder.height;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public static int getWidth(Builder builder) {
            return builder.width;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public static int getInputMode(Builder builder) {
            return builder.inputMode;
        }

        public static int getOffset(Builder builder) {
            return builder.offset;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public static int getGap(Builder builder) {
            return builder.gap;
        }

        public Builder setGap(int gap) {
            this.gap = gap;
            return this;
        }

        public static Level getLevel(Builder builder) {
            return builder.level;
        }

        public static boolean isOutsideTouchable(Builder builder) {
            return builder.outsideTouchable;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public static Position getPosition(Builder builder) {
            return builder.position;
        }

        public Builder setPosition(Position position) {
            this.position = position;
            return this;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static int getPaddingLeft(Builder builder) {
            return builder.paddingLeft;
        }

        public static int getPaddingTop(Builder builder) {
            return builder.paddingTop;
        }

        public static int getPaddingRight(Builder builder) {
            return builder.paddingRight;
        }

        public static int getPaddingBottom(Builder builder) {
            return builder.paddingBottom;
        }

        public static int getLookWidth(Builder builder) {
            return builder.lookWidth;
        }

        public static int getLookLength(Builder builder) {
            return builder.lookLength;
        }

        public static int getBubbleColor(Builder builder) {
            return builder.bubbleColor;
        }

        public static int getBubbleRadius(Builder builder) {
            return builder.bubbleRadius;
        }

        public Builder setBubbleRadius(int radius) {
            this.bubbleRadius = radius;
            return this;
        }

        public Builder setBubbleColor(int bubbleColor) {
            this.bubbleColor = bubbleColor;
            return this;
        }

        /**
         * Writes the same field as setBubbleColor, so whichever runs last wins.
         */
        public Builder setBubbleColorRes(int resId) {
            this.bubbleColor = UIUtil.getColor(resId);
            return this;
        }

        public Builder setPadding(int left, int top, int right, int bottom) {
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
            return this;
        }

        public Builder setLookLength(int lookLength) {
            this.lookLength = lookLength;
            return this;
        }

        public Builder setLookWidth(int lookWidth) {
            this.lookWidth = lookWidth;
            return this;
        }
    }

    public HoneyBubblePopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Order matters here. PopupWindow width and height are set before anything is measured.
     * position is set before updateLookDirection reads it. The BubbleLayout becomes the content
     * view so measureContent works on it.
     */
    public HoneyBubblePopupWindow(Builder builder) {
        this(Builder.getContext(builder));
        bubbleLayout = new BubbleLayout(Builder.getContext(builder));
        position = Builder.getPosition(builder);
        anchorView = Builder.getAnchorView(builder);
        margin = Builder.getOffset(builder);
        gap = Builder.getGap(builder);
        level = Builder.getLevel(builder);
        setOutsideTouchable(Builder.isOutsideTouchable(builder));
        setWidth(Builder.getWidth(builder));
        setHeight(Builder.getHeight(builder));
        setInputMethodMode(Builder.getInputMode(builder));
        // Wraps the builder's content view; it must have been set, since ViewGroup.addView rejects
        // null.
        bubbleLayout.addView(Builder.getContentView(builder));
        bubbleLayout.setBubbleColor(Builder.getBubbleColor(builder));
        bubbleLayout.setLookWidth(Builder.getLookWidth(builder));
        bubbleLayout.setLookLength(Builder.getLookLength(builder));
        bubbleLayout.setShadowColor(Builder.getShadowColor(builder));
        bubbleLayout.setShadowX(Builder.getShadowX(builder));
        bubbleLayout.setShadowY(Builder.getShadowY(builder));
        bubbleLayout.setShadowRadius(Builder.getShadowRadius(builder));
        bubbleLayout.setBubbleRadius(Builder.getBubbleRadius(builder));
        bubbleLayout.setBubblePadding(
                Builder.getPaddingLeft(builder),
                Builder.getPaddingTop(builder),
                Builder.getPaddingRight(builder),
                Builder.getPaddingBottom(builder));

        updateLookDirection();
        setContentView(bubbleLayout);
        // A transparent background leaves only the BubbleLayout's own drawing visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
