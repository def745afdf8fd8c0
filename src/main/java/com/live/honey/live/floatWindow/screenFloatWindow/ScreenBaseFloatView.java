/*
 * A floating overlay view that sits in its own WindowManager window. It tells a tap from a drag by
 * whether the finger moves past the system touch slop, and moves the window with the finger during
 * a drag. On release it animates the window sideways to the nearer screen edge, then saves the
 * window's nearest corner as JSON under a key each subclass supplies. setWindowLayoutParams has to
 * be called before any drag or corner lookup, because both read that shared layoutParams object.
 */
package com.live.honey.live.floatWindow.screenFloatWindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.elmelin.hiui.HJLOG;
import com.live.honey.live.floatWindow.radioFloat.bean.VideoFloatViewPoint;
import com.live.honey.util.UIUtil;
import com.blankj.utilcode.util.SPUtils;

public abstract class ScreenBaseFloatView extends FrameLayout {
   private static final String TAG = ScreenBaseFloatView.class.getSimpleName();
   public static final int FLOAT_TOP = 0;
   /**
    * Computed once when the class loads, so this bound does not follow later rotations or size
    * changes.
    */
   public static final int FLOAT_BOTTOM = UIUtil.getScreenHeight();
   public static final int PREVIEW_FLOAT_TOP;
   public static final int PREVIEW_FLOAT_BOTTOM;
   public static final int INIT_FLOAT_BOTTOM;
   public static final int FLOAT_LEFT = 0;
   public static final int FLOAT_RIGHT;
   private static final int ANIMATION_DURATION = 200;
   private static final int MODE_NORMAL = 0;
   private static final int MODE_DRAG = 1;
   /**
    * Gap in pixels (10dp) kept between a snapped window and the screen edge; set in the static
    * block.
    */
   private static final int SPACING;
   private OnFloatClickListener onFloatClickListener;
   private MotionEvent downMotionEvent;
   /**
    * Stays MODE_NORMAL from ACTION_DOWN until the finger has moved touchSlop away, then MODE_DRAG
    * until up or cancel.
    */
   private int gestureMode = 0;
   private float touchSlop;
   protected boolean isInDraging = false;
   private WindowManager.LayoutParams layoutParams;
   private WindowManager windowManager;
   /**
    * Window origin when the drag began; each move adds the total finger offset to it, so rounding
    * errors do not build up from move to move.
    */
   private int beginDragX;
   private int beginDragY;
   private ValueAnimator mAnimator;

   public abstract int getLayoutInflateId();

   public abstract void initView();

   public abstract void release();

   public abstract void close();

   public abstract String getFloatViewPositionKey();

   public ScreenBaseFloatView(Context context) {
      super(context);
      windowManager = (WindowManager) getContext()
            .getApplicationContext()
            .getSystemService(Context.WINDOW_SERVICE);
      // The layout is inflated before initView so a subclass can look up its children there; both
      // abstract calls run inside this super constructor, before any subclass field initializers.
      View.inflate(context, getLayoutInflateId(), this);
      setClipChildren(false);
      initView();
      setKeepScreenOn(true);
      setVisibility(VISIBLE);
      touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
   }

   public static void persistNearestScreenPoint(ScreenBaseFloatView floatView) {
      floatView.saveNearestScreenPoint();
   }

   private void saveNearestScreenPoint() {
      // getNearestScreenPoint reads layoutParams, so this needs setWindowLayoutParams to have been
      // called first.
      SPUtils.getInstance().put(getFloatViewPositionKey(), new Gson().toJson(getNearestScreenPoint()));
   }

   /**
    * 手势监听
    */
   public boolean gestureDetect(MotionEvent event) {

      // While the snap animation runs, every event is ignored, so a new touch cannot fight the
      // animator for the window position.
      if (mAnimator != null && mAnimator.isRunning()) {
         return false;
      }

      switch (event.getAction()) {

         case MotionEvent.ACTION_DOWN:
            gestureMode = MODE_NORMAL;
            HJLOG.INSTANCE.warn(TAG, "down");
            downMotionEvent = MotionEvent.obtain(event);
            break;
         case MotionEvent.ACTION_MOVE:
            HJLOG.INSTANCE.warn(TAG, "move");

            if (downMotionEvent != null) {

               if (gestureMode == MODE_NORMAL) {
                  float deltaX = event.getRawX() - downMotionEvent.getRawX(),
                     deltaY = event.getRawY() - downMotionEvent.getRawY();
                  // Straight-line distance from the down point, e.g. deltaX 6 and deltaY 8 give
                  // 10, which starts a drag when touchSlop is 10 or less.
                  float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

                  if (distance >= touchSlop) {
                     gestureMode = MODE_DRAG;
                     HJLOG.INSTANCE.warn(TAG, "begin");
                     onDragBegin(downMotionEvent, event);
                     return true;
                  }
               } else if (gestureMode == MODE_DRAG) {
                  HJLOG.INSTANCE.warn(TAG, "drag");
                  onDragProcess(downMotionEvent, event);
                  return true;
               }
            }
            break;
         case MotionEvent.ACTION_UP:
            HJLOG.INSTANCE.warn(TAG, "up");

            if (downMotionEvent != null) {

               // The finger never passed the slop, so the gesture counts as a tap and goes to the
               // listener.
               if (gestureMode == MODE_NORMAL) {
                  if (this.onFloatClickListener != null) {
                     this.onFloatClickListener.jumpLiveClick();
                  }
               } else if (gestureMode == MODE_DRAG) {
                  HJLOG.INSTANCE.warn(TAG, "end");
                  onDragEnd();
               }
               gestureMode = MODE_NORMAL;
            }
            break;
         case MotionEvent.ACTION_CANCEL:
            // Cancel still snaps a dragged window to an edge but never counts as a tap.
            if (downMotionEvent != null) {
               if (gestureMode == MODE_DRAG) {
                  onDragEnd();
               }
               gestureMode = MODE_NORMAL;
            }
            break;
      }
      return false;
   }

   /**
    * 我们对左上，左下，右上，右下都进行了定义，分别使用 lt,lb,rt,rb来表示
    *
    * lt----------rt
    * |            |
    * lb----------rb
    */
   public VideoFloatViewPoint getNearestScreenPoint() {
      // Gap on each side, e.g. FLOAT_RIGHT 1080, x 700, width 300 gives left 700 and right 80, so
      // a right corner; a y of 200, height 400 and FLOAT_BOTTOM 2340 give "rt" at (1000, 200).
      // Ties pick the left or top side.
      int left = layoutParams.x;
      int right = ScreenBaseFloatView.FLOAT_RIGHT - left - layoutParams.width;

      int top = layoutParams.y;
      int bottom = ScreenBaseFloatView.FLOAT_BOTTOM - top - layoutParams.height;

      VideoFloatViewPoint point = new VideoFloatViewPoint();
      if (left <= right) {
         if (top <= bottom) {
            point.setPointLocation("lt");
            // 左上
            point.setPointX(layoutParams.x);
            point.setPointY(layoutParams.y);
         } else {
            point.setPointLocation("lb");
            // 左下
            point.setPointX(layoutParams.x);
            point.setPointY(layoutParams.y + layoutParams.height);
         }
      } else {
         if (top <= bottom) {
            point.setPointLocation("rt");
            // 右上
            point.setPointX(layoutParams.x + layoutParams.width);
            point.setPointY(layoutParams.y);
         } else {
            point.setPointLocation("rb");
            // 右下
            point.setPointX(layoutParams.x + layoutParams.width);
            point.setPointY(layoutParams.y + layoutParams.height);
         }
      }
      return point;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      return gestureDetect(event);
   }

   public void setOnFloatClickListener(OnFloatClickListener onFloatClickListener) {
      this.onFloatClickListener = onFloatClickListener;
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
   }

   /**
    * 开始拖拽
    *
    * @param downEvent
    * @param currentEvent
    */
   public void onDragBegin(MotionEvent downEvent, MotionEvent currentEvent) {
      beginDragX = layoutParams.x;
      beginDragY = layoutParams.y;
      isInDraging = true;
   }

   /**
    * 拖拽动画过程
    *
    * @param downEvent
    * @param currentEvent
    */
   public void onDragProcess(MotionEvent downEvent, MotionEvent currentEvent) {
      // Offset from the raw down position, cut down to int pixels, applied to the origin saved in
      // onDragBegin.
      int dx = (int) (currentEvent.getRawX() - downEvent.getRawX()),
         dy = (int) (currentEvent.getRawY() - downEvent.getRawY());
      updateViewPosition(beginDragX + dx, beginDragY + dy);
   }

   /**
    * 结束拖拽，吸边
    */
   public void onDragEnd() {

      // onDragEnd is public, so a snap may still be running if it is called from outside the
      // gesture path; it is cancelled before a new target is picked.
      if (mAnimator != null && mAnimator.isRunning()) {
         mAnimator.cancel();
      }
      isInDraging = false;

      int targetX, targetY;
      int marginLeft, marginRight;
      int beginX = layoutParams.x, beginY = layoutParams.y;

      // On a rotated display the horizontal extent comes from FLOAT_BOTTOM, not FLOAT_RIGHT,
      // because both bounds were captured once at class load.
      if (windowManager.getDefaultDisplay().getRotation() == Surface.ROTATION_90
         || windowManager.getDefaultDisplay().getRotation() == Surface.ROTATION_270) {
         //横屏

         //拖动结束时，悬浮窗口靠近大屏幕左方还是右方
         marginLeft = layoutParams.x;
         marginRight = ScreenBaseFloatView.FLOAT_BOTTOM - layoutParams.x - layoutParams.width;
         // A tie snaps left. Portrait example: FLOAT_RIGHT 1080, SPACING 30, width 300, x 500
         // gives a left gap of 500 and a right gap of 280, so targetX is 1080 - 300 - 30 = 750.
         if (marginLeft == Math.min(marginLeft, marginRight)) {
            //靠左，中间距离
            targetX = SPACING;
         } else {
            // 靠右，中间距离
            targetX = ScreenBaseFloatView.FLOAT_BOTTOM - layoutParams.width - SPACING;
         }
      } else {
         //竖屏        拖动结束时，悬浮窗口靠近大屏幕左方还是右方
         marginLeft = layoutParams.x;
         marginRight = ScreenBaseFloatView.FLOAT_RIGHT - layoutParams.x - layoutParams.width;
         if (marginLeft == Math.min(marginLeft, marginRight)) {
            //靠左，中间距离
            targetX = SPACING;
         } else {
            // 靠右，中间距离
            targetX = ScreenBaseFloatView.FLOAT_RIGHT - layoutParams.width - SPACING;
         }
      }
      // Only x is snapped; the window keeps the height where the drag ended.
      targetY = beginY;
      // Already at the target, so the animation is skipped and the position is saved right away.
      if (targetX == layoutParams.x && targetY == layoutParams.y) {
         HJLOG.INSTANCE
               .debug(TAG,
                     marginLeft
                           + "onDragEnd ignore marginLeft："
                           + marginLeft
                           + " marginRight："
                           + marginRight
                           + " targetX："
                           + targetX
                           + " targetY："
                           + targetY);
         saveNearestScreenPoint();
         return;
      }

      // Animates x over ANIMATION_DURATION ms with a strong deceleration toward the edge.
      mAnimator = ValueAnimator.ofInt(beginX, targetX);
      mAnimator.addUpdateListener(animation -> {
         // y is read again on every frame, so the vertical position stays as it was.
         updateViewPosition((Integer) animation.getAnimatedValue(), layoutParams.y);
      });
      // onAnimationEnd also fires after cancel(), so a cancelled snap still saves the corner it
      // reached.
      mAnimator.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            //吸边动画结束时需要保存悬浮窗口位置
            persistNearestScreenPoint(ScreenBaseFloatView.this);
         }
      });
      mAnimator.setDuration(ANIMATION_DURATION);
      mAnimator.setInterpolator(new DecelerateInterpolator(2.0F));
      mAnimator.start();
   }

   /**
    * updateViewPosition changes this object in place and passes it back to the window manager, so
    * it should be the params the view was added with.
    */
   public void setWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
      this.layoutParams = layoutParams;
   }

   public void updateViewPosition(int updateX, int updateY) {
      //view未添加到window之前时无法更新
      if (getParent() == null) {
         return;
      }
      this.layoutParams.x = updateX;
      this.layoutParams.y = updateY;
      windowManager.updateViewLayout(this, layoutParams);
   }

   /**
    * Called on a tap, that is an up with no drag in between.
    */
   public interface OnFloatClickListener {
      void jumpLiveClick();
   }

   static {
      // Java runs static code in the order it is written, so FLOAT_BOTTOM is already set when it
      // is used here.
      PREVIEW_FLOAT_TOP = UIUtil.getStatusBarHeight();
      PREVIEW_FLOAT_BOTTOM = ScreenBaseFloatView.FLOAT_BOTTOM + UIUtil.getStatusBarHeight();
      INIT_FLOAT_BOTTOM = UIUtil.dpToPxFloat(100.0F);
      FLOAT_RIGHT = UIUtil.getScreenWidth();
      SPACING = UIUtil.dpToPxFloat(10.0F);
   }
}
