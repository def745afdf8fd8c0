/*
 * Rotates task progress badges through a ViewFlipper on the main thread. setList merges incoming
 * tasks into a keyed map, shows the flipper and, through checkChange, starts at most one handler
 * loop. Each loop tick adds or refreshes the view for the task at the current index, sets slide
 * animations, flips, and reschedules itself after mChangeTime. Clicking the flipper opens a bottom
 * web dialog for mTaskUrl when one is set. reset clears the tasks, pending ticks and child views
 * and hides the flipper; release also dismisses the dialog.
 */
package com.live.honey.live.component.headerbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;

import com.live.honey.R;
import com.live.honey.live.bean.RoomTaskBean;
import com.live.honey.module.webview.WebViewDialog;
import com.live.honey.util.UIUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomTaskHelper {
    private boolean isStart;
    private ViewFlipper mViewFlipper;//轮播的ViewFlipper
    /**
     * Delay in milliseconds between flips; each handler tick reschedules itself with it.
     */
    private int mChangeTime = 3000;//切换动画间隔
    /**
     * setList merges into this map with putAll, so a repeated key replaces its bean, and nothing
     * is removed until reset.
     */
    private Map<String, RoomTaskBean> mTaskMap = new HashMap<>();//任务件map
    /**
     * Index into a list rebuilt from the map values on every call, wrapped to zero once past the
     * end: with three tasks it runs 0, 1, 2, then back to 0.
     */
    private int index;//轮询数组下标
    private int mBottomAnimIn = R.anim.slide_in_from_bottom;
    private int mTopAnimOut = R.anim.anim_top_out;
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mViewFlipper == null) {
                return;
            }
            // Fills or refreshes a child before flipping, so showNext has the task's current view
            // to move to.
            getTaskInfo();
            setInAndOutAnimation(mBottomAnimIn, mTopAnimOut);
            mViewFlipper.showNext();
            mHandler.sendEmptyMessageDelayed(0, mChangeTime);
        }
    };
    private String mMasterId;
    private String mTaskUrl;
    private WebViewDialog mTaskDialog;


    public RoomTaskHelper(ViewFlipper viewFlipper) {
        if (viewFlipper == null) {
            return;
        }
        mViewFlipper = viewFlipper;
        mViewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mTaskUrl)) {
                    return;
                }
                mTaskDialog = new WebViewDialog();
                int radius = UIUtil.dpToPx(15);
                mTaskDialog.setCornerRadii(radius, radius, 0, 0);
                // Height as a fraction of the screen: 380dp on a 1920px screen at 3x density gives
                // 1140/1920, about 0.59, at full width.
                mTaskDialog.setSizeRatio(1.0f, (float) UIUtil.dpToPx(380) / ScreenUtils.getScreenHeight());
                mTaskDialog.setCentered(false);
                mTaskDialog.setUrl(mTaskUrl);
                if (!mTaskDialog.isShowing()) {
                    mTaskDialog.show((FragmentActivity) ActivityUtils.getActivityByContext(mViewFlipper.getContext()));
                }
            }
        });
    }

    /**
     * 检测是否开始切换
     */
    private void checkChange() {
        getTaskInfo();
        if (!isStart) {
            if (mTaskMap.size() != 0) {
                isStart = true;
                // Drops any pending tick before the first flip so only one loop runs; a single
                // task gets its view added but starts no loop, since there is nothing to rotate
                // to. isStart stays true until reset.
                mHandler.removeCallbacksAndMessages(null);
                if (mTaskMap.size() != 1) {
                    mViewFlipper.showNext();
                    mHandler.sendEmptyMessageDelayed(0, mChangeTime);
                }
            }
        }
    }

    /**
     * 更新ViewFlipper中的布局
     */
    private void getTaskInfo() {
        // HashMap values carry no insertion order, so the rotation follows the map's iteration
        // order.
        List<RoomTaskBean> taskBeanList = new ArrayList<>(mTaskMap.values());
        if (taskBeanList.size() == 0) {
            // With an empty map, pending ticks are dropped and no view is touched.
            mHandler.removeCallbacksAndMessages(null);
            return;
        }
        if (index > taskBeanList.size() - 1) {
            index = 0;
        }
        RoomTaskBean roomTaskBean = taskBeanList.get(index);
        // Existing children are found by the task id used as the view tag; a miss builds a new
        // view from the bean and appends it, while a hit rebinds the bean to that view and
        // refreshes its data.
        RoomTaskItemView roomTaskItemView = mViewFlipper.findViewWithTag(roomTaskBean.getTaskId());
        if (roomTaskItemView == null) {
            try {
                RoomTaskItemView taskItemView = roomTaskBean.getView(mViewFlipper.getContext());
                if (mViewFlipper.indexOfChild(taskItemView) != -1) {
                    mViewFlipper.removeView(taskItemView);
                }
                mViewFlipper.addView(taskItemView, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            roomTaskBean.setView(roomTaskItemView);
            roomTaskBean.notifyData();
        }
        index++;
    }

    /**
     * 设置动画
     *
     * @param resId1 进入动画
     * @param resId2 退出动画
     */
    private void setInAndOutAnimation(int resId1, int resId2) {
        if (mViewFlipper == null) {
            return;
        }
        Animation animationIn = AnimationUtils.loadAnimation(mViewFlipper.getContext(), resId1);
        animationIn.setDuration(300);
        mViewFlipper.setInAnimation(animationIn);
        Animation animationOut = AnimationUtils.loadAnimation(mViewFlipper.getContext(), resId2);
        animationOut.setDuration(300);
        mViewFlipper.setOutAnimation(animationOut);
    }

    public void release() {
        reset();
        if (mTaskDialog != null) {
            mTaskDialog.dismiss();
        }
    }

    public void reset() {
        mHandler.removeCallbacksAndMessages(null);
        mTaskMap.clear();
        index = 0;
        if (mViewFlipper != null) {
            mViewFlipper.stopFlipping();
            // Drops every child without requesting a layout; the flipper is hidden right after.
            mViewFlipper.removeAllViewsInLayout();
            mViewFlipper.setVisibility(View.GONE);
        }
        isStart = false;
    }

    public void setList(Map<String, RoomTaskBean> list) {
        if (mViewFlipper == null) {
            return;
        }
        // An empty map resets everything; a non-empty one shows the flipper, is merged into the
        // current tasks and may start the rotation.
        if (list.size() == 0) {
            reset();
        } else {
            mViewFlipper.setVisibility(View.VISIBLE);
        }
        mTaskMap.putAll(list);
        checkChange();
    }

    public void setMasterId(String masterId) {
        this.mMasterId = masterId;
    }

    public void setTaskUrl(String url) {
        this.mTaskUrl = url;
    }
}
