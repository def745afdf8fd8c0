/*
 * Floating card for party-room status. It inflates its layout and fills a ViewFlipper with one
 * child per status user (avatar and title), or one placeholder when the list is empty. It cycles
 * through the children every timer seconds when there are at least two. The manager feeds data
 * through the constructor and setData, calls activityResume to restart flipping and stopAnim
 * before detaching the view. Touches go to the base class and are then always consumed.
 */
package com.live.honey.live.floatWindow.roomStatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.live.honey.R;
import com.live.honey.bean.RoomStatusBean;
import com.live.honey.live.floatWindow.base.FloatRootView;
import com.live.honey.module.voice.views.AvatarProxy;
import com.live.honey.util.UIUtil;

import java.lang.reflect.Field;
import java.util.List;

/**
 *
 * 派对房动态悬浮窗View
 */
public class RoomStatusFloatView extends FloatRootView {
  /**
   * Looked up in initView and never null if the layout holds the view_flipper id.
   */
  private ViewFlipper viewFlipper;
  private List<RoomStatusBean.RoomStatusUser> roomStatusUserList;
  /**
   * Seconds between flips, multiplied by 1000 for setFlipInterval; for example, 3 gives 3000 ms.
   */
  private int timer;

  public RoomStatusFloatView(Context context,int timer, List<RoomStatusBean.RoomStatusUser> statusUserList) {
    super(context, 1);
    roomStatusUserList = statusUserList;
    this.timer = timer;
    // Must come before initView, which looks up view_flipper among the inflated children.
    View.inflate(context, R.layout.layout_room_status_float_view, this);
    initView();
  }

  /**
   * 初始化用户状态View
   *
   * @param itemView       统计Item的视图
   * @param statusUserBean 逐条状态数据
   */
  private void initStatusUserView(View itemView, RoomStatusBean.RoomStatusUser statusUserBean) {
    ImageView avatarView = itemView.findViewById(R.id.float_avatar_view);
    AvatarProxy.setAvatarUrl(getContext(), avatarView, statusUserBean.getAvatar());
    TextView titleView = itemView.findViewById(R.id.title_view);
    titleView.setText(statusUserBean.getTitle());
  }

  private void resetFlipper() {
    if (viewFlipper == null) {
      return;
    }
    // 通过反射将ViewFlipper的mUserPresent置为true，再重新开始轮播
    try {
      // If the field is missing or inaccessible, the exception fires before startFlipping, so only
      // a stack trace is printed and flipping is not restarted.
      Field mUserPresent = viewFlipper.getClass().getDeclaredField("mUserPresent");
      mUserPresent.setAccessible(true);
      mUserPresent.set(viewFlipper, Boolean.TRUE);
      // A single child stays still; flipping starts only with two or more.
      if (viewFlipper.getChildCount() > 1) {
        viewFlipper.setFlipInterval(timer * 1000);
        viewFlipper.startFlipping();
      }
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void activityResume() {
    if (viewFlipper != null) {
      resetFlipper();
    }
  }

  @Override
  public void close() {
    // Only the data reference is dropped; the child views already in the flipper stay.
    roomStatusUserList = null;
  }

  @Override
  public int getDefaultMargin() {
    // Example: with a bottom bar top of 1500 px and 228 dp equal to 684 px, the default margin is
    // 816 px.
    return RoomStatusFloatingManager.getInstance().getBottomBarMarginTop()
        - UIUtil.dpToPxFloat(228F);
  }

  @Override
  public int getMarginBottom() {
    return RoomStatusFloatingManager.getInstance().getBottomBarMarginTop()
        - UIUtil.dpToPxFloat(56F);
  }

  @Override
  public int getMarginTop() {
    // Offset from the base class's vertical edge margin by a further 45 dp.
    return MARGIN_EDGE_V + UIUtil.dpToPxFloat(45F);
  }

  /**
   * Adds children without clearing existing ones; setData removes them first so they are not
   * duplicated.
   */
  public void initView() {
    viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
    // A null or empty list shows one placeholder item.
    if (roomStatusUserList != null && !roomStatusUserList.isEmpty()) {
      for (RoomStatusBean.RoomStatusUser user : roomStatusUserList) {
        // Inflated with a null parent, then attached by addView.
        View itemView = LayoutInflater.from(getContext())
            .inflate(R.layout.layout_room_status_float_child_view, null);
        initStatusUserView(itemView, user);
        viewFlipper.addView(itemView);
      }
    } else {
      View itemView = LayoutInflater.from(getContext())
          .inflate(R.layout.layout_room_status_float_child_view, null);
      ImageView avatarView = itemView.findViewById(R.id.float_avatar_view);
      avatarView.setImageResource(R.drawable.ic_default_room_status);
      TextView titleView = itemView.findViewById(R.id.title_view);
      titleView.setText(R.string.text_party_room_friends_statue);
      viewFlipper.addView(itemView);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The base class still receives every event. The switch below takes no action, and true is
    // returned so touches never pass through.
    super.onTouchEvent(event);

    if (event != null) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          break;
        case MotionEvent.ACTION_UP:
          break;
        default:
          break;
      }
    }
    return true;
  }

  @Override
  public void release() {
    roomStatusUserList = null;
  }

  public void setData(int timer, List<RoomStatusBean.RoomStatusUser> statusUserBeanList) {
    // The data is stored even when there is no flipper, so a later initView would use it.
    roomStatusUserList = statusUserBeanList;
    this.timer = timer;
    if (viewFlipper == null) {
      return;
    }
    // Stopping and clearing before the rebuild keeps the old items and the old interval from
    // mixing with the new ones.
    viewFlipper.stopFlipping();
    viewFlipper.removeAllViews();
    initView();
    if (viewFlipper.getChildCount() > 1) {
      viewFlipper.setFlipInterval(timer * 1000);
      viewFlipper.startFlipping();
    }
  }

  @Override
  public void stopAnim() {
    if (viewFlipper != null) {
      viewFlipper.stopFlipping();
    }
  }
}
