/*
 * Detects the soft keyboard by comparing the window's visible frame with a cached full height on
 * each global layout pass of the parent layout. It dispatches open and close events with the
 * keyboard height and saves the last height per orientation in preferences. The constructor
 * registers the listener, onActivityConfiguration switches orientation and clears the cached
 * height, and onDestroy unregisters it.
 */
package com.live.honey.live.component.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.live.base.component.AbsComponentInsetsView;
import com.live.honey.live.component.lock.MasterLockDialog;
import com.live.honey.live.event.OnKeyBoardChangeEvent;
import com.live.honey.module.message.roomchat.LiveHalfChatActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.lang.ref.WeakReference;

/**
 * 键盘相关
 */
public class KeyBoardView extends AbsComponentInsetsView implements IKeyBoardView {
    private int mScreenHeight;
    private int mHeightV;//竖屏时键盘高度
    private int mHeightH;//横屏时键盘高度
    /**
     * Open threshold: with a 2000px full height the keyboard counts as open once more than 500px
     * is hidden.
     */
    private static final int SCREEN_SCALE = 4;//减数占总屏幕高度的4分之一
    private int mStatusBarHeight;//状态栏高度
    /**
     * Held weakly; if the activity has been cleared, the listener returns early.
     */
    private WeakReference<Activity> mWeakActivity;//弱引用持有activity
    private WeakReference<View> mParentViewWeak;//弱引用持有parentlayout
    private Rect mRect;//记录有效屏幕高度
    /**
     * Tracks the last state so open and close events fire only on a transition.
     */
    private boolean mIsOpen;//是否打开
    private boolean isVertical = true;
    private View mParentLayout;

    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (mWeakActivity == null) {
                return;
            }
            Activity activity = mWeakActivity.get();
            if (activity == null) {
                return;
            }
            FragmentManager fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
            // While a MasterLockDialog fragment is attached or LiveHalfChatActivity is on top,
            // passes are ignored and mIsOpen is left unchanged.
            if (fragmentManager.findFragmentByTag(MasterLockDialog.class.getName()) != null
                    || ActivityUtils.getTopActivity() instanceof LiveHalfChatActivity) {
                return;
            }
            // The full height is cached until the orientation changes. A zero parent height is
            // retried on the next pass, and the screen height is used if the parent is gone.
            if (mScreenHeight == 0) {
                if (mParentViewWeak == null || mParentViewWeak.get() == null) {
                    mScreenHeight = ScreenUtils.getScreenHeight();
                } else {
                    mScreenHeight = mParentViewWeak.get().getHeight();
                }
            }

            //键盘顶部到顶部的距离
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(mRect);
            // Worked example: with a full height of 2000 and a visible frame from top 80 to bottom
            // 1200, 1120 is visible, so diff is 880, which is above 500, and the keyboard is
            // treated as open.
            int diff = mScreenHeight - (mRect.bottom - mRect.top);
            if (diff > mScreenHeight / SCREEN_SCALE) {
                if (!mIsOpen) {
                    //键盘切换收起时该方法回调多次，避免重复执行
                    if (isVertical) {
                        // Portrait reports the height less the status bar (880 - 80 = 800 in the
                        // example); landscape reports the raw difference.
                        int heightWithoutStatusBar = diff - mStatusBarHeight;
                        NotifyDispatcher.dispatchEvent(new OnKeyBoardChangeEvent(true, isVertical, heightWithoutStatusBar));
                        // Writes to preferences only when the height changed, under separate keys
                        // for portrait and landscape.
                        if (mHeightV != heightWithoutStatusBar) {
                            mHeightV = heightWithoutStatusBar;
                            SPUtils.getInstance("SP_KEY_SOFT_KEYBOARD_HEIGHT").put("SP_KEY_SOFT_KEYBOARD_HEIGHT", mHeightV);
                        }
                    } else {
                        NotifyDispatcher.dispatchEvent(new OnKeyBoardChangeEvent(true, isVertical, diff));
                        if (mHeightH != diff) {
                            mHeightH = diff;
                            SPUtils.getInstance("SP_KEY_SOFT_KEYBOARD_HEIGHT").put("SP_KEY_SOFT_KEYBOARD_HEIGHTH", mHeightH);
                        }
                    }
                }
                mIsOpen = true;

            } else {
                if (mIsOpen) {
                    // A close event carries height 0 and fires once per open-to-closed transition.
                    NotifyDispatcher.dispatchEvent(new OnKeyBoardChangeEvent(false, isVertical, 0));

                }
                mIsOpen = false;

            }
        }
    };

    public KeyBoardView(View parentLayout, Activity activity) {
        mParentLayout = parentLayout;
        // Loads the last saved heights from the same preferences file and keys the listener writes
        // to.
        int heightV = SPUtils.getInstance("SP_KEY_SOFT_KEYBOARD_HEIGHT").getInt("SP_KEY_SOFT_KEYBOARD_HEIGHT", R.dimen.airPanelMaxHeight);
        int heightH = SPUtils.getInstance("SP_KEY_SOFT_KEYBOARD_HEIGHT").getInt("SP_KEY_SOFT_KEYBOARD_HEIGHTH", R.dimen.airPanelMinHeight);
        mHeightV = heightV;
        mHeightH = heightH;
        mWeakActivity = new WeakReference<>(activity);
        mRect = new Rect();
        mStatusBarHeight = ImmersionBar.getStatusBarHeight(parentLayout.getContext());
        mParentViewWeak = new WeakReference<>(mParentLayout);
        // Registered at construction; onDestroy must be called to remove it.
        mParentLayout.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
    }

    @Override
    public void applyWindowInsets(int left, int top, int right, int bottom) {

    }

    @Override
    public void onActivityConfiguration(boolean isVertical) {
        this.isVertical = isVertical;
        // Zero forces the next layout pass to read the full height again for the new orientation.
        mScreenHeight = 0;
    }

    @Override
    public void onDestroy() {
        if (mParentLayout != null) {
            mParentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
        }
        mLayoutChangeListener = null;
    }


}
