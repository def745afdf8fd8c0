/*
 * Moves the live page's main view, any extra views added with addOtherFlipLayouts and a tip layer
 * vertically with the finger, then settles them with a 200 ms decelerating animation either back
 * in place or one screen up or down. LiveGestureIView calls onDragBegin, then onDragProcess for
 * each move, then onDragEnd, passing the same down event to all three as the start point for every
 * distance. A VelocityTracker collects the moves of one drag; onDragEnd reads it to detect a fling
 * and then recycles it. While the settle animation runs, isDragValid refuses new drags.
 */
package com.live.honey.live.component.livegesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.live.event.OnSmoothChangeEvent;
import com.live.honey.util.UIUtil;

import java.util.ArrayList;

/**
 * 处理直播页面上下滑动切换直播间逻辑
 */
public class GenericFlipLiveHelper {

    /**
     * Length of the settle animation in milliseconds.
     */
    static final int ANIMATION_DURATION = 200;
    /**
     * Latest settle animation; whether it is running decides if a new drag may start.
     */
    private ValueAnimator mAnimator;
    /**
     * 上下拖动的最小距离
     */
    private float mDragDeltaY;
    /**
     * True from onDragBegin until onDragEnd, so a drag already in progress stays valid even while
     * an animation runs.
     */
    private boolean mDragging;
    /**
     * 拖动开始时View的实际位置
     */
    private float mBeginDragTranslationY;

    /**
     * 要滑动的View
     */
    private View mFlipLayout;
    private FrameLayout mMediaLayout;

    //还需要作用的其它View
    ArrayList<View> mOtherFlipLayouts = new ArrayList<>();

    /**
     * Page offset in screen heights; animation targets are this value times the view height, and
     * reset sets it back to 0.
     */
    private int mLiveOffset = 0;
    /**
     * Created lazily on the first tracked event and recycled at the end of each drag.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * Fling velocities from ViewConfiguration in pixels per second; the maximum caps the computed
     * velocity and the minimum is the fling threshold in onDragEnd.
     */
    private int mMaxVelocity, mMinimumFlingVelocity;
    /**
     * Tip layer that follows the page with a hint; its tag holds the direction the hint was last
     * built for.
     */
    private FrameLayout mTipLayout;

    public GenericFlipLiveHelper(View flipLayout, FrameLayout tipLayout) {
        mFlipLayout = flipLayout;
        mTipLayout = tipLayout;
        final ViewConfiguration configuration = ViewConfiguration.get(flipLayout.getContext());
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * Each added view receives the same translation as the main view.
     */
    public void addOtherFlipLayouts(View otherFlipLayouts) {
        mOtherFlipLayouts.add(otherFlipLayouts);
    }

    /**
     * Obtains a tracker only when none exists, so whichever drag call comes first creates it, then
     * feeds it the event.
     */
    private void acquireVelocityTracker(final MotionEvent event) {
        if (null == mVelocityTracker) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * 是否是可拖动状态
     */
    public boolean isDragValid() {
        // True when no animation has been made, the last one has finished, or a drag is already in
        // progress.
        return null == mAnimator || !mAnimator.isRunning() || mDragging;
    }

    public void onDragBegin(MotionEvent downMotionEvent) {
        // Records the start only when an earlier animation exists and is idle; the start
        // translation is the offset times the height, e.g. 0 for offset 0.
        if (null != mAnimator && !mAnimator.isRunning()) {
            mDragging = true;
            mBeginDragTranslationY = mLiveOffset * mFlipLayout.getHeight();
            //开始拖动的时候计算速度
            acquireVelocityTracker(downMotionEvent);
        }
    }

    public void onDragEnd(MotionEvent touchDownEvent, MotionEvent touchMoveEvent) {
        if (!isDragValid()) {
            return;
        }
        mDragging = false;
        // Adds the release event so the velocity reflects the last movement.
        acquireVelocityTracker(touchMoveEvent);

        int height = mFlipLayout.getHeight();
        // Positive distY means the finger moved down.
        float distY = touchMoveEvent.getRawY() - touchDownEvent.getRawY();
        // Velocity in pixels per second, clamped to mMaxVelocity.
        mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);

        //是否满足超过1/3屏显示下一页
        boolean isMoreThanOneThird = Math.abs(distY) - mDragDeltaY >= height / 3;
        //是否满足超过1/10屏显示下一页
        boolean isMoreThanOneTenth = Math.abs(distY) - mDragDeltaY >= height / 10;

        // A fast swipe flips after a tenth of the screen, a slow one after a third, and anything
        // less animates back to the current offset; moving down targets offset + 1 with
        // OnSmoothChangeEvent(true), moving up offset - 1 with false.
        if (Math.abs(mVelocityTracker.getYVelocity()) > mMinimumFlingVelocity
                && isMoreThanOneTenth) {
            if (distY > 0) {
                smoothToLive(mLiveOffset + 1);
                NotifyDispatcher.dispatchEvent(new OnSmoothChangeEvent(true));
            } else {
                smoothToLive(mLiveOffset - 1);
                NotifyDispatcher.dispatchEvent(new OnSmoothChangeEvent(false));
            }
        } else if (isMoreThanOneThird) {
            if (distY > 0) {
                smoothToLive(mLiveOffset + 1);
                NotifyDispatcher.dispatchEvent(new OnSmoothChangeEvent(true));
            } else {
                smoothToLive(mLiveOffset - 1);
                NotifyDispatcher.dispatchEvent(new OnSmoothChangeEvent(false));
            }
        } else {
            smoothToLive(mLiveOffset);
        }
        // Recycles the tracker so the next drag starts with fresh samples.
        releaseVelocityTracker();
    }

    /**
     * 手指拖动
     */
    public void onDragProcess(MotionEvent touchDownEvent, MotionEvent touchMoveEvent) {
        if (!isDragValid()) {
            return;
        }
        float deltaY = touchMoveEvent.getRawY() - touchDownEvent.getRawY();
        // Removes the dead zone mDragDeltaY in either direction and clamps at 0 so the view stays
        // still until it is passed: with mDragDeltaY 80, a move of +100 gives 20, +50 gives 0 and
        // -100 gives -20.
        if (deltaY > 0) {
            deltaY = Math.max(0, touchMoveEvent.getRawY()
                    - touchDownEvent.getRawY() - mDragDeltaY);
        } else if (deltaY < 0) {
            deltaY = Math.min(0, touchMoveEvent.getRawY()
                    - touchDownEvent.getRawY() + mDragDeltaY);
        }
        // The translation is relative to where the drag started.
        doTranslationY(mBeginDragTranslationY + deltaY);
        acquireVelocityTracker(touchMoveEvent);
    }

    /**
     * View滑动到指定偏移位置,有动画
     *
     * @param finalOffset 目标偏移
     */
    private void smoothToLive(final int finalOffset) {
        int height = mFlipLayout.getHeight();
        // Animates from the current translation to finalOffset screen heights; with height 1920,
        // offset 1 targets 1920 and offset 0 returns to 0.
        mAnimator = ValueAnimator.ofFloat(mFlipLayout.getTranslationY(), finalOffset * height);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        // Each frame moves the page, the other views and the tip through doTranslationY.
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animValue = (float) animation.getAnimatedValue();
                doTranslationY(animValue);
            }
        });

        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //应该由reset函数来reset
                if (mLiveOffset != finalOffset) {
                    reset();
                }
                // Hides the tip and clears its cached direction so the next drag rebuilds the
                // hint.
                getTipLayout(GenericFlipLiveHelper.this).setVisibility(View.GONE);
                getTipLayout(GenericFlipLiveHelper.this).setTag(null);
            }
        });
        mAnimator.start();
    }

    public void reset() {
        mLiveOffset = 0;
        doTranslationY(0);
    }

    private void releaseVelocityTracker() {
        if (null != mVelocityTracker) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void doTranslationY(float orginY) {
        // The direction is judged against the drag start: a translation below
        // mBeginDragTranslationY means the page moved up.
        boolean isSlideUp = orginY < mBeginDragTranslationY;
        doTipLayoutTranslation(orginY, isSlideUp);
        mFlipLayout.setTranslationY(orginY);
        for (View render : mOtherFlipLayouts) {
            render.setTranslationY(orginY);
        }
    }

    private void doTipLayoutTranslation(float originY, boolean isSlideUp) {
        if (null != mTipLayout) {
            if (mTipLayout.getVisibility() != View.VISIBLE) {
                mTipLayout.setVisibility(View.VISIBLE);
            }
            // Sliding up places the tip dpToPx(20) under the page's bottom edge; sliding down
            // places it dpToPx(90) above the page's top edge.
            float tipLayerY = isSlideUp ? originY + UIUtil.dpToPx(20) + mFlipLayout.getHeight() :
                    originY - UIUtil.dpToPx(90);
            // updateTipUi returns early when the cached direction matches, so the hint is rebuilt
            // only when the direction changes.
            if (null == mTipLayout.getTag()) {
                updateTipUi(isSlideUp);
            } else {
                if (!mTipLayout.equals(isSlideUp)) {
                    updateTipUi(isSlideUp);
                }
            }
            mTipLayout.setTranslationY(tipLayerY);
        }

    }

    /**
     * Static accessors let a caller holding a helper read its offset or tip layer, or move its
     * views directly.
     */
    public static int getLiveOffset(GenericFlipLiveHelper helper) {
        return helper.mLiveOffset;
    }

    public static FrameLayout getTipLayout(GenericFlipLiveHelper helper) {
        return helper.mTipLayout;
    }

    public static void applyTranslationY(GenericFlipLiveHelper helper, float value) {
        helper.doTranslationY(value);
    }

    public void setDragDeltaY(float dragDeltaY) {
        this.mDragDeltaY = dragDeltaY;
    }

    public void updateTipUi(boolean isUp) {
        // The tag caches the last direction as a Boolean; a matching tag skips resetting text,
        // layout and icon.
        if (null != mTipLayout.getTag() && ((boolean) mTipLayout.getTag() == isUp)) {
            return;
        }
        TextView textView = (TextView) mTipLayout.findViewById(R.id.slide_tips);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtil.dpToPx(50));
        // Up shows the up text with its icon above and a top margin; down shows the down text with
        // its icon below and a bottom margin.
        if (isUp) {
            textView.setText(UIUtil.getString(R.string.text_live_slide_up));
            params.topMargin = UIUtil.dpToPx(30);
            textView.setLayoutParams(params);
            Drawable drawable = mTipLayout.getContext().getResources().getDrawable(R.drawable.icon_slide_up);
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
        } else {
            textView.setText(UIUtil.getString(R.string.text_live_slide_down));
            params.bottomMargin = UIUtil.dpToPx(30);
            textView.setLayoutParams(params);
            Drawable drawable = mTipLayout.getContext().getResources().getDrawable(R.drawable.icon_slide_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, null, drawable);
        }
        mTipLayout.setTag(isUp);
    }
}
