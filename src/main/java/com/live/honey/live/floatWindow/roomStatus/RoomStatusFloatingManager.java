/*
 * Singleton that owns the party-room status float. It keeps the latest status list and flip timer
 * and builds a RoomStatusFloatView from them in createFloatView. It shows the float only on
 * MainActivity, and only once the bottom bar position is known. onActivityStart attaches or
 * detaches the view depending on the activity, with visibility following the match-tab flag.
 * afterAddView pushes the current data into the attached view, and release resets the state and
 * removes the view.
 */
package com.live.honey.live.floatWindow.roomStatus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.live.honey.AppManager;
import com.live.honey.bean.RoomStatusBean;
import com.live.honey.live.floatWindow.base.BaseFloatingManager;
import com.live.honey.live.floatWindow.base.FloatRootView;
import com.live.honey.module.hot.live.collect.ui.CollectRoomActivityNew;
import com.live.honey.module.main.MainActivity;
import com.live.honey.util.UIUtil;
import com.welvavik.core.app.AppContext;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;

/**
 *
 * Room状态View相关处理
 * 派对房动态悬浮窗Manager
 */
public class RoomStatusFloatingManager extends BaseFloatingManager {
  /**
   * Created eagerly, so getInstance never returns null.
   */
  private static RoomStatusFloatingManager floatingManager = new RoomStatusFloatingManager();
  private List<RoomStatusBean.RoomStatusUser> roomStatusUserList;
  /**
   * 0 means not yet known; getBottomBarMarginTop reloads it from SPUtils for as long as it stays
   * 0.
   */
  private int bottomBarMarginTop = 0;
  private int windowSize = UIUtil.dpToPxFloat(160F);
  private boolean isMatchTab = false;
  /**
   * Flip interval in seconds; release restores this default of 3.
   */
  private int timer = 3;


  public static RoomStatusFloatingManager getInstance() {
    return floatingManager;
  }

  /**
   * 是否有动态数据
   */
  private boolean hasStatusData() {
    return roomStatusUserList != null && !roomStatusUserList.isEmpty();
  }

  @Override
  public void afterAddView() {
    // Runs only while the view is attached, so status set after the view was created still reaches
    // it.
    if (floatRootView != null && floatRootView.getParent() != null) {
      RoomStatusFloatView floatView = (RoomStatusFloatView) floatRootView;
      floatView.setData(timer, roomStatusUserList);
    }
  }

  @Override
  public boolean canDestroyFloat(Activity activity) {
    return activity instanceof MainActivity;
  }

  @Override
  public boolean canShowFloat(Activity activity) {
    return activity instanceof MainActivity;
  }

  @Override
  public FloatRootView createFloatView() {
    return new RoomStatusFloatView(AppContext.getContext(), timer, roomStatusUserList);
  }

  @Override
  public void floatWindowClick() {
    CollectRoomActivityNew.launch(AppManager.getInstance().getCurrentActivity());
  }

  public int getBottomBarMarginTop() {
    // Example: if nothing was ever stored, the preference returns 0, so every call reads SPUtils
    // again.
    if (bottomBarMarginTop == 0) {
      bottomBarMarginTop = SPUtils.getInstance().getInt("KEY_BOTTOM_BAR_MARGIN_TOP", 0);
    }
    return bottomBarMarginTop;
  }

  @Override
  public int getFloatWindowSize() {
    return windowSize;
  }

  @Override
  public int getWindowType() {
    return 1;
  }

  public boolean isShowFloat() {
    return floatRootView != null && floatRootView.getParent() != null;
  }

  public void onActivityRelease(Activity activity) {
    if (canDestroyFloat(activity)) {
      release();
    }
  }

  /**
   * A zero bottom bar margin blocks showing, since the view's margins are derived from it.
   * Otherwise the view is detached and its animation stopped, while floatRootView is kept for
   * reuse.
   */
  public void onActivityStart(Activity activity) {

    //如果页面可显示
    if (canShowFloat(activity) && getBottomBarMarginTop() != 0) {
      //显示
      mContainer = getActivityRoot(activity);
      // mContainer must be set first, since showFloat adds the view to it.
      showFloat();
      //如果页面为MainActivity
      if (activity instanceof MainActivity) {
        setMatchTab(isMatchTab);
      } else {
        if (floatRootView != null) {
          floatRootView.setVisibility(View.VISIBLE);
        }
      }
      // Only a visible view restarts flipping, so a view hidden by the match-tab flag stays idle.
      if (floatRootView != null && floatRootView.getVisibility() == View.VISIBLE) {
        floatRootView.activityResume();
      }
    } else {
      if (floatRootView != null && floatRootView.getParent() != null) {
        floatRootView.stopAnim();
        ((ViewGroup) floatRootView.getParent()).removeView(floatRootView);
      }
    }
  }

  @Override
  public void release() {
    roomStatusUserList = null;
    // Resets the match-tab flag and timer, so the next float starts hidden on MainActivity with a
    // 3-second interval.
    isMatchTab = false;
    timer = 3;
    remove();
  }

  public void setBottomBarMarginTop(int bottomBarMarginTop) {
    this.bottomBarMarginTop = bottomBarMarginTop;
    // Persisted so that later launches have a nonzero value before the bottom bar is measured
    // again.
    SPUtils.getInstance().put("KEY_BOTTOM_BAR_MARGIN_TOP", bottomBarMarginTop);
  }

  public void setMatchTab(boolean mMatchTab) {
    this.isMatchTab = mMatchTab;
    if (floatRootView != null) {
      // GONE rather than INVISIBLE, so the hidden view takes no layout space.
      floatRootView.setVisibility(isMatchTab ? View.VISIBLE : View.GONE);
    }
  }

  public void setRoomStatus(int timer, List<RoomStatusBean.RoomStatusUser> statusUserBeanList) {
    // Only stored; it reaches the screen on the next createFloatView or afterAddView.
    this.roomStatusUserList = statusUserBeanList;
    this.timer = timer;
  }
}
