/*
 * Tracks a horizontal side-swipe offset that is clamped between minus and plus the screen width,
 * and reports to a listener when the offset lands on one of three pages. A caller feeds touch
 * events through onDragBegin, then onDragProcess, then onDragEnd. Each drag move sets the offset
 * directly. The end of a drag picks a target either by fling velocity or by which half of the
 * screen the offset is in, then animates there. The drag flag, the start offset, the velocity
 * tracker and one shared animator are the state these calls share, and a running animator blocks
 * both new drags and new animations.
 */
package com.live.honey.live.component.livegesture;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SideslipHelper {

    public static final int SWIPE_LEFT_THRESHOLD = 100;
    public static final int LIVE_SIDESLIP_DEFAULT  = 0;// 直播侧滑默认页
    public static final int LIVE_SIDESLIP_LEFT     = 1;// 直播侧滑左侧页
    public static final int LIVE_SIDESLIP_RIGHT    = 2;// 直播侧滑右侧页

    /**
     * Bounds of the offset range; each side page sits exactly this many pixels from 0.
     */
    private final int mScreenWidth;

    /**
     * One animator shared by all three smooth methods; while it runs, drags are ignored and the
     * smooth methods return false.
     */
    private ValueAnimator mAnimator;
    private static final int ANIMATION_DURATION = 250;

    private boolean mDragging = false;
    private List<View> mToRightViewList = new ArrayList<>();
    /**
     * Last offset passed to translationXView, whether it came from a drag frame or an animation
     * frame; page-change detection compares new values against it.
     */
    private float mCurrentTranslationX;
    /**
     * Velocity limits in pixels per second from ViewConfiguration: the maximum caps the computed
     * velocity, and the minimum separates a fling from a slow release.
     */
    private int mMaxVelocity, mMinimumFlingVelocity;
    private VelocityTracker mVelocityTracker;
    /**
     * Offset when the drag began; onDragProcess adds the finger delta to it, and onDragEnd uses it
     * to tell which page the drag started from.
     */
    private float mBeginDragTranslationX;

    private PageChangeListener mPageChangeListener;

    /**
     * translationXView reports LEFT when the offset equals minus the screen width and RIGHT when
     * it equals plus the screen width.
     */
    @IntDef({LIVE_SIDESLIP_DEFAULT, LIVE_SIDESLIP_LEFT, LIVE_SIDESLIP_RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface  PageType {
    }

    public SideslipHelper(@NonNull Context context) {
        this.mScreenWidth = ScreenUtils.getScreenWidth();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * Called by the animator update listeners so each animation frame takes the same path as a
     * drag frame.
     */
    private static void applyTranslationX(SideslipHelper helper, float translationX) {
        helper.translationXView(translationX);
    }

    /**
     * The tracker is created on the first event of a drag and is recycled and cleared in
     * onDragEnd.
     */
    private void acquireVelocityTracker(MotionEvent event) {
        if (this.mVelocityTracker == null) {
            this.mVelocityTracker = VelocityTracker.obtain();
        }
        this.mVelocityTracker.addMovement(event);
    }

    private boolean isViewListEmpty() {
        return mToRightViewList.size() == 0;
    }

    /**
     * Fires a page change only when the value differs from the previous offset and is exactly 0,
     * -width or +width, so intermediate values just update the field. With width 1080, a drag
     * frame of -500 only stores -500, and an animation ending on -1080 reports LEFT once; a
     * repeated -1080 reports nothing more.
     */
    private void translationXView(float translationX) {
        if (mCurrentTranslationX != translationX) {
            if (translationX == 0){
                onPageChange(LIVE_SIDESLIP_DEFAULT);
            } else if (translationX == - mScreenWidth) {
                onPageChange(LIVE_SIDESLIP_LEFT);
            } else if (translationX == mScreenWidth) {
                onPageChange(LIVE_SIDESLIP_RIGHT);
            }
        }
        this.mCurrentTranslationX = translationX;
    }

    public boolean isDragValid() {
        // True only between a successful onDragBegin and onDragEnd, with no animation running and
        // a non-empty view list.
        return (mAnimator == null || !mAnimator.isRunning()) && !isViewListEmpty() && mDragging;
    }

    public void onDragBegin(MotionEvent event) {
        // If an animation is running or the list is empty, mDragging stays false and later move
        // and end calls ignore the gesture.
        if ((mAnimator == null || !mAnimator.isRunning()) && !isViewListEmpty()) {
            this.mDragging = true;
            this.mBeginDragTranslationX = mCurrentTranslationX;
            this.acquireVelocityTracker(event);
        }
    }

    public void onDragEnd(MotionEvent downEvent, MotionEvent event) {
        if (!isDragValid()) return;
        mDragging = false;
        acquireVelocityTracker(event);
        // Net movement during this drag; a negative value means the finger moved left.
        float currentDragTranslationX = this.mCurrentTranslationX - this.mBeginDragTranslationX;
        // Units of 1000 give pixels per second, capped at mMaxVelocity.
        this.mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
        float currentVelocity = this.mVelocityTracker.getXVelocity();
        // Recycled and nulled so the next onDragBegin obtains a fresh tracker.
        this.mVelocityTracker.recycle();
        this.mVelocityTracker = null;
        // need fling
        if (Math.abs(currentVelocity) > this.mMinimumFlingVelocity) {
            // A fast swipe from a side page toward the centre returns to 0. From the centre, a
            // negative movement goes to -width and a positive one to +width. Any other combination
            // starts no animation and leaves the offset where the drag left it.
            if (mBeginDragTranslationX == mScreenWidth && currentDragTranslationX < 0) {
                smoothToNormal();
            } else if (mBeginDragTranslationX == -mScreenWidth && currentDragTranslationX > 0) {
                smoothToNormal();
            } else if (mBeginDragTranslationX == 0) {
                if (currentDragTranslationX < 0) {
                    smoothToRight();
                } else {
                    if (currentDragTranslationX > 0)
                        smoothToLeft();
                }
            }
        } else {// need smooth
            // On a slow release the offset snaps by halves (integer division). With width 1080,
            // -600 is below -540 and goes to -width; 300 goes back to 0.
            if (mCurrentTranslationX < -(mScreenWidth / 2)) {
                smoothToRight();
            } else if (mCurrentTranslationX > mScreenWidth / 2) {
                smoothToLeft();
            } else {
                smoothToNormal();
            }

        }
    }

    public void onDragProcess(MotionEvent downEvent, MotionEvent event) {
        if (!isDragValid())
            return;
        // Raw screen coordinates keep the delta independent of where the view is. Example: a start
        // offset of 0, a down at rawX 800 and a move to rawX 300 give -500, and the result is then
        // clamped to ±width.
        float simulateDragX = mBeginDragTranslationX + event.getRawX() - downEvent.getRawX();
        simulateDragX = Math.max(-mScreenWidth, Math.min(simulateDragX, mScreenWidth));
        translationXView(simulateDragX);

        // Each move is added to the tracker after the offset is updated; onDragEnd adds the final
        // event before computing velocity.
        this.acquireVelocityTracker(event);
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener ){
        this.mPageChangeListener = pageChangeListener;
    }

    private void onPageChange(@PageType int type){
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChanged(type);
        }
    }

    /**
     * Jumps to 0 without animation and reports DEFAULT unless the offset was already 0; it does
     * not cancel a running animator.
     */
    public void showNormal() {
        translationXView(0);
    }


    /**
     * Returns false while animating or when already at +width. Otherwise it animates from the
     * current offset to +width over 250 ms with a decelerate factor of 2, feeding every frame
     * through translationXView, so the last frame reports RIGHT.
     */
    public boolean smoothToLeft() {
        if (mAnimator != null && mAnimator.isRunning() || mCurrentTranslationX == mScreenWidth) {
            return false;
        } else {
            mAnimator = ValueAnimator.ofFloat(mCurrentTranslationX, mScreenWidth);
            mAnimator.setDuration(ANIMATION_DURATION);
            mAnimator.setInterpolator(new DecelerateInterpolator(2));
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float translationX = (float)  animation.getAnimatedValue();
                    applyTranslationX(SideslipHelper.this, translationX);
                }
            });
            mAnimator.start();
            return true;
        }

    }

    /**
     * Same pattern as smoothToLeft with a target of 0; returns false while animating or when
     * already at 0, and the last frame reports DEFAULT.
     */
    public boolean smoothToNormal() {
        if (mAnimator == null || !mAnimator.isRunning()) {
            if (this.mCurrentTranslationX == 0) {
                return false;
            }
            mAnimator = ValueAnimator.ofFloat(mCurrentTranslationX, 0);
            mAnimator.setDuration(ANIMATION_DURATION);
            mAnimator.setInterpolator(new DecelerateInterpolator(2));
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float translationX = (float)  animation.getAnimatedValue();
                    applyTranslationX(SideslipHelper.this, translationX);
                }
            });
            mAnimator.start();
            return true;
        } else {
            return false;
        }

    }

    /**
     * Same pattern with a target of -width; returns false while animating or when already there,
     * and the last frame reports LEFT.
     */
    public boolean smoothToRight() {
        if (mAnimator == null || !mAnimator.isRunning()) {
            if (this.mCurrentTranslationX == -mScreenWidth) {
                return false;
            }
            mAnimator = ValueAnimator.ofFloat(mCurrentTranslationX, -mScreenWidth);
            mAnimator.setDuration(ANIMATION_DURATION);
            mAnimator.setInterpolator(new DecelerateInterpolator(2));
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float translationX = (float)  animation.getAnimatedValue();
                    applyTranslationX(SideslipHelper.this, translationX);
                }
            });
            mAnimator.start();
            return true;
        } else {
            return false;
        }

    }

}
