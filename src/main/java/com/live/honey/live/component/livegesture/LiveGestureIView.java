/*
 * Sorts each touch sequence on the live page into a tap, a horizontal sideslip or a vertical page
 * flip, and hands drags to SideslipHelper or GenericFlipLiveHelper. gestureDetect must receive
 * every event of a sequence in order: ACTION_DOWN stores a copy of the start event, ACTION_MOVE
 * picks the mode once the finger passes a direction-specific slop, and ACTION_UP or ACTION_CANCEL
 * end the drag in the chosen helper. Vertical flips are allowed only after initProfile and while
 * the host is not online; onReset hides the views and blocks flips again.
 */
package com.live.honey.live.component.livegesture;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.live.honey.live.base.component.OrderIView;

public class LiveGestureIView extends OrderIView implements ILiveGestureView {
    public static final int LIVE_GESTURE_DEFAULT = 0;
    public static final int LIVE_GESTURE_VERTICAL = 1;
    public static final int LIVE_GESTURE_HORIZONTAL = 2;
    /**
     * Vertical needs five times the system touch slop, horizontal three times, and mTouchSlop
     * alone separates a tap from a move on release; with slop 8 these are 40, 24 and 8 pixels.
     */
    private float mTouchSlopV, mTouchSlopH, mTouchSlop;
    /**
     * Mode of the current touch sequence; stays DEFAULT until a move passes a slop.
     */
    private int mGestureMode = LIVE_GESTURE_DEFAULT;
    /**
     * Private copy of the start event; for vertical drags it is replaced by the move where the
     * drag was recognized.
     */
    private MotionEvent mDownMotionEvent;
    private SideslipHelper mSideslipHelper;
    private GenericFlipLiveHelper mFlipLiveHelper;
    private boolean mEnableSideslip;
    private FrameLayout mBottomLayout;
    private FrameLayout mBoardLayout;
    private boolean isOnline = false;
    /**
     * Set by initProfile and cleared by onReset; vertical flips need it true.
     */
    private boolean isInit = false;

    public LiveGestureIView(FrameLayout flLiveMainUI, FrameLayout bottomLayout, FrameLayout rvBoard, FrameLayout layerLayout) {
        super(flLiveMainUI);
        this.mBottomLayout = bottomLayout;
        this.mBoardLayout = rvBoard;
        mTouchSlopV = ViewConfiguration.get(flLiveMainUI.getContext()).getScaledTouchSlop() * 5;
        mTouchSlopH = ViewConfiguration.get(flLiveMainUI.getContext()).getScaledTouchSlop() * 3;
        mTouchSlop = ViewConfiguration.get(flLiveMainUI.getContext()).getScaledTouchSlop();
        mSideslipHelper = new SideslipHelper(flLiveMainUI.getContext());

        // The main layout is flipped, the bottom and board layouts follow with the same
        // translation, and layerLayout carries the tip.
        mFlipLiveHelper = new GenericFlipLiveHelper(flLiveMainUI, layerLayout);
        mFlipLiveHelper.addOtherFlipLayouts(bottomLayout);
        mFlipLiveHelper.addOtherFlipLayouts(rvBoard);
    }

    @Override
    public void initProfile() {
        isInit = true;
        switchView(true);
    }

    @Override
    public void isOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    private void switchView(boolean isShow) {
        if (mParentLayout == null) {
            return;
        }
        // INVISIBLE hides the three layouts while keeping their space in the layout.
        mParentLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        mBottomLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        mBoardLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onReset() {
        isInit = false;
        switchView(false);
    }


    /**
     * Returns true when the event is taken as part of a drag or, on release, as a move rather than
     * a tap.
     */
    public boolean gestureDetect(MotionEvent motionEvent) {
        boolean hasMove;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                // A release or move without a stored down event cannot be measured, so it is
                // ignored.
                if (null == mDownMotionEvent) {
                    mGestureMode = LIVE_GESTURE_DEFAULT;
                    return false;
                }
                hasMove = false;
                // With no mode chosen, the release reports whether the finger moved beyond
                // mTouchSlop on either axis; UP leaves the mode and start event in place until the
                // next DOWN replaces them.
                if (mGestureMode == LIVE_GESTURE_DEFAULT) {
                    if (Math.abs(motionEvent.getRawX() - mDownMotionEvent.getRawX()) > mTouchSlop
                            || Math.abs(motionEvent.getRawY() - mDownMotionEvent.getRawY()) > mTouchSlop) {
                        hasMove = true;
                    } else {
                        hasMove = false;
                    }
                    return hasMove;
                } else if (mGestureMode == LIVE_GESTURE_HORIZONTAL) {
                    mSideslipHelper.onDragEnd(mDownMotionEvent, motionEvent);
                    return true;
                } else if (mGestureMode == LIVE_GESTURE_VERTICAL) {
                    mFlipLiveHelper.onDragEnd(mDownMotionEvent, motionEvent);
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mGestureMode = LIVE_GESTURE_DEFAULT;
                // The copy is kept because the framework may reuse the original event object;
                // returning false leaves the down event to the normal handlers.
                mDownMotionEvent = MotionEvent.obtain(motionEvent);
                return false;
            case MotionEvent.ACTION_MOVE:
                hasMove = false;
                if (null == mDownMotionEvent) {
                    mGestureMode = LIVE_GESTURE_DEFAULT;
                    return false;
                }
                if (mGestureMode == LIVE_GESTURE_DEFAULT) {
                    // The larger axis picks the direction and the straight-line distance must
                    // reach that direction's slop: with slop 8, dx 10 and dy 45 give about 46,
                    // which passes the 40 pixel vertical slop.
                    float deltaXMove = motionEvent.getRawX() - mDownMotionEvent.getRawX();
                    float deltaYMove = motionEvent.getRawY() - mDownMotionEvent.getRawY();
                    if (mEnableSideslip && Math.abs(deltaXMove) > Math.abs(deltaYMove) &&
                            Math.sqrt(deltaXMove * deltaXMove + deltaYMove * deltaYMove) >= mTouchSlopH &&
                            !notSupportHMode()) {
                        mGestureMode = LIVE_GESTURE_HORIZONTAL;
                        mSideslipHelper.onDragBegin(motionEvent);
                        hasMove = true;
                    } else if ((Math.abs(deltaXMove) < Math.abs(deltaYMove) &&
                            Math.sqrt(deltaXMove * deltaXMove + deltaYMove * deltaYMove) >= mTouchSlopV) &&
                            !notSupportVMode() && !isOnline && isInit) {
                        mGestureMode = LIVE_GESTURE_VERTICAL;
                        // Restarting from this move, retagged as ACTION_DOWN, keeps the slop
                        // already travelled out of later distances.
                        mDownMotionEvent = MotionEvent.obtain(motionEvent);
                        mDownMotionEvent.setAction(MotionEvent.ACTION_DOWN);
                        mFlipLiveHelper.onDragBegin(mDownMotionEvent);
                        // The dead zone is a 24th of the parent height in integer division, e.g.
                        // 80 for 1920.
                        mFlipLiveHelper.setDragDeltaY(mParentLayout.getMeasuredHeight() / 24);
                        hasMove = true;
                    }
                }
                // Once a mode is set each move feeds the drag, but only the move that picks the
                // mode returns true.
                if (mGestureMode == LIVE_GESTURE_HORIZONTAL) {
                    mSideslipHelper.onDragProcess(mDownMotionEvent, motionEvent);
                }
                if (mGestureMode == LIVE_GESTURE_VERTICAL) {
                    mFlipLiveHelper.onDragProcess(mDownMotionEvent, motionEvent);
                }
                return hasMove;
            case MotionEvent.ACTION_CANCEL:
                hasMove = false;
                if (null == mDownMotionEvent) {
                    mGestureMode = LIVE_GESTURE_DEFAULT;
                    return false;
                }
                // Cancel ends any drag the same way as a release, then clears the mode and start
                // event.
                if (mGestureMode == LIVE_GESTURE_HORIZONTAL) {
                    mSideslipHelper.onDragEnd(mDownMotionEvent, motionEvent);
                    hasMove = true;
                } else if (mGestureMode == LIVE_GESTURE_VERTICAL) {
                    mFlipLiveHelper.onDragEnd(mDownMotionEvent, motionEvent);
                    hasMove = true;
                }
                mGestureMode = LIVE_GESTURE_DEFAULT;
                mDownMotionEvent = null;
                return hasMove;
        }
        return false;
    }


    private boolean notSupportHMode() {
        return false;
    }

    private boolean notSupportVMode() {
        return false;
    }

}
