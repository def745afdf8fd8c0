/*
 * Keeps one app-wide overlay window that shows a live room in miniature, and takes the user back
 * into that room when the overlay is tapped. createFloatView builds the view and attaches it to
 * the WindowManager, using overlay parameters that outlive the view. It also wires the click to
 * startLive. startLive chooses one of three paths: reopen the live screen directly, bring the
 * app's task forward and poll until an activity exists, or start the screen from the current
 * activity. close only stops and detaches the window, releaseSource also drops the room state and
 * connections, and release additionally asks the server to exit the room.
 */
package com.live.honey.live.floatWindow.screenFloatWindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.base.BaseEventSubscriber;
import com.live.honey.AppManager;
import com.live.honey.R;
import com.live.honey.bean.event.ForegroundChangeEvent;
import com.live.honey.live.LiveActivity;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.floatWindow.radioFloat.bean.VideoFloatViewPoint;
import com.live.honey.live.manager.RoomStatusReportManager;
import com.live.honey.live.repository.GameRepository;
import com.live.honey.live.request.LiveRoomExitRequest;
import com.live.honey.module.main.MainActivity;
import com.live.honey.module.wallet.NativePayManager;
import com.live.honey.util.PermissionHelper;
import com.live.honey.util.UIUtil;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenFloatManager {

    /**
     * Eagerly created singleton; all state below is shared by every caller of getInstance.
     */
    private static ScreenFloatManager floatManager = new ScreenFloatManager();
    private WindowManager mWindowManager;
    /**
     * Created once and kept after the view is removed, so a later window reuses the last position
     * and size instead of the stored default.
     */
    private WindowManager.LayoutParams windowParams;
    private ScreenRadioFloatView baseFloatView;
    /**
     * The only type generateLiveFloatView handles.
     */
    public static final int RADIO_FLOAT_TYPE = 0;

    /**
     * True once the view has been added to the window manager, false after close, release or
     * releaseSource; the polling runnable stops when it is false.
     */
    protected boolean showFloat = false;
    /**
     * Room being shown; its room id and source are what startLive reopens and what release exits.
     */
    private RoomProfileFullBean fullBean;

    public static ScreenFloatManager getInstance() {
        return floatManager;
    }


    /**
     * 创建悬浮窗口，通过全局的applicationContext创建
     */
    public synchronized ScreenBaseFloatView createFloatView(int type, RoomProfileFullBean fullBean) {
        // The bean is replaced even when a view already exists, but that existing view keeps the
        // bean it was constructed with.
        this.fullBean = fullBean;
        try {
            // An existing view is returned as is; only a missing view is built, sized and added.
            if (baseFloatView == null) {
                // A type other than RADIO_FLOAT_TYPE yields null, so the next call throws and the
                // outer catch returns null.
                baseFloatView = generateLiveFloatView(AppContext.getContext(), type, fullBean);
                WindowManager windowManager = getWindowManager(AppContext.getContext());
                boolean isFirst = false;
                if (windowParams == null) {
                    windowParams = getWindowParams();
                    isFirst = true;
                }
                baseFloatView.setWindowLayoutParams(windowParams);
                // Width comes from a dimension resource and height is 100dp; on the first call the
                // stored point sets the position, later calls resize around the nearest screen
                // edges.
                setWindowSizeAndPosition(windowParams, isFirst, UIUtil.getDimensionPixelSize(R.dimen.room_screen_float_width), UIUtil.dpToPxFloat(100));
                try {
                    // A view still attached is only relaid out, because adding an attached view
                    // again throws.
                    if (baseFloatView.getParent() != null) {
                        windowManager.updateViewLayout(baseFloatView, windowParams);
                    } else {
                        windowManager.addView(baseFloatView, windowParams);
                    }
                    showFloat = true;
                } catch (Exception e) {
                    // If the window manager refuses the view, for example without overlay
                    // permission, the reference is dropped, addFloatEvent skips it and null is
                    // returned.
                    baseFloatView = null;
                }
            }
            // Runs on every call, including when the view already existed.
            addFloatEvent();
            return baseFloatView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Registers this object with the event bus while a room is set and unregisters it when the
     * bean is cleared; createFloatView does neither.
     */
    public void updateFullBean(RoomProfileFullBean bean) {
        this.fullBean = bean;
        if (this.fullBean == null)
            BaseEventSubscriber.unregister(this);
        else
            BaseEventSubscriber.register(this);
    }


    /**
     * 根据类型生成不同的浮窗
     *
     * @param context  上下文
     * @param type     浮窗类型
     * @param fullBean 信息
     * @return 浮窗
     */
    private ScreenRadioFloatView generateLiveFloatView(Context context, int type, RoomProfileFullBean fullBean) {
        switch (type) {
            case RADIO_FLOAT_TYPE:
                return new ScreenRadioFloatView(context, fullBean);
        }
        return null;
    }

    /**
     * 为浮窗添加监听
     */
    private void addFloatEvent() {
        try {
            if (baseFloatView != null) {
                baseFloatView.setOnFloatClickListener(() -> {

                    // Taps are refused with a toast while the billing proxy screen is showing.
                    if (NativePayManager.instance.isProxyBillingActivityShowing()) {
                        Toaster.show(UIUtil.getString(R.string.text_float_show_click_recharge_toast));
                        return;
                    }
                    startLive();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while wiring the listener tears down the whole float, including leaving
            // the room.
            release();
        }
    }

    /**
     * Cached and taken from the application context so the window is not tied to an activity;
     * removeFloatView clears the cache.
     */
    private WindowManager getWindowManager(Context context) {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    /**
     * 获取 WindowManager.LayoutParams
     *
     * @return 实例
     */
    private WindowManager.LayoutParams getWindowParams() {
        // TYPE_APPLICATION_OVERLAY needs API 26 or later and the draw-over-apps permission; width,
        // height, x and y are left unset here for setWindowSizeAndPosition to fill.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        //设置类型
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        //设置图片格式，效果为背景透明
        params.format = PixelFormat.RGBA_8888;
        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;

        //调整悬浮窗显示的停靠位置为左侧置顶
        params.gravity = Gravity.START | Gravity.TOP;

        return params;
    }

    /**
     * Only the first creation takes its position from storage; later ones keep the window anchored
     * where it was.
     */
    private void setWindowSizeAndPosition(WindowManager.LayoutParams params, boolean isInit, int width, int height) {
        if (params == null) {
            return;
        }

        if (isInit) {
            int screenWidth = UIUtil.getScreenWidth();
            // 设置窗口的宽和高
            params.width = width;
            params.height = height;

            int[] realPoint = getRealPoint(width, height);
            params.x = realPoint[0];
            params.y = realPoint[1];
            return;
        }

        calculateNewWindowSizeAndPosition(params, width, height);
    }

    /**
     * Turns a stored point into the window's top-left corner; without a usable point the window
     * sits at the right edge at height INIT_FLOAT_BOTTOM.
     */
    private int[] getRealPoint(int width, int height) {

        String pointKey = "SKEY_VIDEO_FLOAT_VIEW_POSITION";

        // The view's own key wins over the default; for ScreenRadioFloatView both are the same
        // string.
        if (baseFloatView != null) {
            pointKey = baseFloatView.getFloatViewPositionKey();
        }
        int realX = 0;
        int realY = ScreenBaseFloatView.INIT_FLOAT_BOTTOM;
        int screenWidth = UIUtil.getScreenWidth();
        realX = screenWidth - width;
        String json = SPUtils.getInstance().getString(pointKey, "");
        VideoFloatViewPoint point = null;
        // A parse failure is swallowed, leaving point null and the default position.
        try {
            point = new Gson().fromJson(json, VideoFloatViewPoint.class);
        } catch (Exception e) {
        }
        if (point != null) {
            // Left-side codes use pointX as the left edge; right-side codes treat it as the right
            // edge and subtract width. Bottom codes treat pointY as the bottom edge and subtract
            // height, clamped at zero. Example: rb at (1000, 1500) with a 300x100 window gives
            // (700, 1400); other codes keep the default.
            switch (point.getPointLocation()) {
                case "lt":
                    realX = (int) point.getPointX();
                    //悬浮球的位置处于左侧的最上面，不能够再高
                    realY = (int) point.getPointY();
                    break;
                case "lb"://左下
                    realX = (int) point.getPointX();
                    realY = Math.max(0, (int) point.getPointY() - height);
                    break;
                case "rt":
                    realX = Math.max(0, (int) point.getPointX() - width);
                    //悬浮球的位置处于右侧的最上面，不能够再高
                    realY = (int) point.getPointY();
                    break;
                case "rb":
                    // 如果宽度变小，x坐标可能需要调整
                    realX = Math.max(0, (int) point.getPointX() - width);
                    realY = Math.max(0, (int) point.getPointY() - height);
                    break;
            }
        }

        return new int[]{realX, realY};
    }


    /**
     * 计算新的悬浮窗口大小和位置
     */
    private void calculateNewWindowSizeAndPosition(WindowManager.LayoutParams params, int targetWidth, int targetHeight) {
        // Keeps the window's nearer horizontal edge, and where relevant its nearer vertical edge,
        // fixed while the size changes to the target.
        if (params == null) return;

        // 获取屏幕信息
        int screenWidth = UIUtil.getScreenWidth();

        int left = params.x;
        int top = params.y;
        int width = params.width;
        int height = params.height;

        // Gap between the window's right edge and the screen's right edge; comparing it with x
        // picks the nearer side. Example: screen 1080, x 800, width 200 gives 80, so the window
        // counts as right-side.
        int minDistanceLeft = screenWidth - left - width;

        // 获取当前悬浮窗口位置和大小
        int x = left;
        int y = top;

        // On the left side x stays; y moves only when the gap above the window exceeds the gap
        // below it to FLOAT_BOTTOM, so the bottom edge stays put.
        if (x <= minDistanceLeft) {
//            说明在左侧悬浮窗口相对屏幕左侧更近
            if (y > ScreenBaseFloatView.FLOAT_BOTTOM - top - height) {
                y = Math.max(0, (y + height - targetHeight));
            }
            //x y 不需要变
        } else {//说明悬浮窗口相对屏幕右侧更近
            // On the right side the right edge is kept: x 800, width 200 and target 300 give x
            // 700, so the edge stays at 1000. The bottom edge is also kept when the window is
            // nearer FLOAT_BOTTOM than the top.
            if (top <= ScreenBaseFloatView.FLOAT_BOTTOM - top - height) {
                x = Math.max(0, (x + width - targetWidth));
                //y 不需要变

            } else {
                x = Math.max(0, (x + width - targetWidth));
                y = Math.max(0, (y + height - targetHeight));
            }

        }

        // 更新全局参数对象
        params.x = x;
        params.y = y;
        // Size is applied last because the new x and y were worked out from the old width and
        // height.
        params.width = targetWidth;
        params.height = targetHeight;
    }


    /**
     * 判断 悬浮窗口是否存在
     *
     * @return true 存在，false 不存在
     */
    private boolean hasFloatView() {
        return baseFloatView != null && baseFloatView.getVisibility() == View.VISIBLE;
    }


    /**
     * 点击悬浮窗口后进入直播间
     */

    public void startLive() {
        // Any exception while reopening the room releases the float and exits the room.
        try {
            long currentTime = System.currentTimeMillis();
            // Calls within one second of the last accepted one are ignored; the timestamp is
            // shared with the polling runnable.
            if (currentTime - lastStartLiveTime < 1000) {
                HJLOG.instance.verbose("ScreenFloatManager", "startLive called too frequently, ignored.");
                return;
            }
            lastStartLiveTime = currentTime;
            // In the background the live screen is started through a PendingIntent, except on a
            // Xiaomi device without background-start permission.
            if (!AppManager.getInstance().isForeground()) {
                if (!PermissionHelper.isXiaomi() || PermissionHelper.isBackgroundStartAllowed(AppContext.getContext())) {
                    launchLiveActivity();
                    return;
                }
                // Without a room id there is nothing to reopen, so the float is torn down.
                if (this.fullBean == null || TextUtils.isEmpty(this.fullBean.getRoomId())) {
                    release();
                    return;
                }
                // On that device the app's task is brought forward first, then the runnable checks
                // each second for an activity to start the room from.
                launchLive();
                handler.postDelayed(runnable, 1000);
            } else if (this.fullBean != null) {
                // In the foreground the room is reopened directly from the current activity with
                // the reenter type.
                LiveActivity.startForLive(AppManager.getInstance().getCurrentActivity(), this.fullBean.getRoomId(), "reenter", this.fullBean.getSrc());
            }
        } catch (Exception e) {
            release();
        }

    }

    /**
     * Main-thread handler used only by the polling runnable, so removeCallbacksAndMessages(null)
     * on it drops every pending poll.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts polls in the current retry run; reset when polling ends by success or by giving up.
     */
    private int launchTimes = 0;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Stops polling once the float has been closed or released.
            if (!showFloat) return;
            ScreenFloatManager.this.launchTimes++;
            if (AppManager.getInstance().getActivityCount() <= 0) {
                // launchTimes is incremented before this check, so polls 1 to 14 re-front the task
                // and the fifteenth poll, about fifteen seconds after startLive, gives up.
                if (launchTimes < 15) {
                    launchLive();
                    handler.postDelayed(this, 1000);
                } else {
                    handler.removeCallbacksAndMessages(null);
                    // Records in preferences whether polling reached an activity: false here on
                    // giving up, true below on success.
                    SPUtils.getInstance().put("KEY_HOME_LAUNCH_APP1", false);
                    ScreenFloatManager.this.launchTimes = 0;
                }
            } else {
                // An activity now exists, so polling ends and success is recorded.
                SPUtils.getInstance().put("KEY_HOME_LAUNCH_APP1", true);
                handler.removeCallbacksAndMessages(null);
                ScreenFloatManager.this.launchTimes = 0;
                if (fullBean != null) {
                    if (AppManager.getInstance().getCurrentActivity() != null) {
                        // The room is started only if the current screen is not a LiveActivity and
                        // no start was accepted in the last second.
                        if (!(AppManager.getInstance().getCurrentActivity() instanceof LiveActivity)) {
                            long currentTime = System.currentTimeMillis();
                            if (currentTime - lastStartLiveTime > 1000) {
                                lastStartLiveTime = currentTime;
                                LiveActivity.startForLive(AppManager.getInstance().getCurrentActivity(), fullBean.getRoomId(), "reenter", fullBean.getSrc());
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Time of the last accepted start of the live screen, checked by both startLive and the
     * runnable.
     */
    private long lastStartLiveTime = 0;

    public boolean isAppOnForeground() {
        // Needs both the foreground flag and a current activity; onActivityStart uses it to decide
        // whether to show the view.
        return AppManager.getInstance().isForeground() && AppManager.getInstance().getCurrentActivity() != null;
    }


    /**
     * 将应用的任务栈移到前台
     */
    private void launchLive() {
        // 使用ActivityManager获取应用当前运行的栈信息
        ActivityManager activityManager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // 尝试获取当前运行的Task
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);
        // Since API 21 getRunningTasks returns only the caller's own tasks; the first one topped
        // by this package is moved forward with the home stack, and if none matches nothing
        // happens.
        if (runningTasks != null && !runningTasks.isEmpty()) {
            for (ActivityManager.RunningTaskInfo task : runningTasks) {
                // 判断这个Task的顶端是否是本应用的Activity
                if (task != null && task.topActivity != null && AppContext.getContext().getPackageName().equals(task.topActivity.getPackageName())) {
                    // 将应用带到前台
                    activityManager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                    return; // 完成跳转后退出函数
                }
            }
        }
    }

    private void launchLiveActivity() {
        // Needs a room id; without one the float is released instead.
        if (this.fullBean == null || TextUtils.isEmpty(this.fullBean.getRoomId())) {
            release();
            return;
        }
        Intent intent = new Intent(AppContext.getContext(), LiveActivity.class);
        intent.putExtra("EXTRA_KEY_ROOM_ID", this.fullBean.getRoomId());
        intent.putExtra("EXTRA_KEY_TYPE", "reenter");
        intent.putExtra("EXTRA_KEY_SRC", this.fullBean.getSrc());
        intent.putExtra("EXTRA_KEY_IS_CREATE", 3);
        // NEW_TASK is required because the start comes from the application context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 清除目标 Activity 之上的页面
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot and refreshes
            // its extras on each call; FLAG_IMMUTABLE supplies the mutability flag that Android 12
            // and later require.
            PendingIntent pendingIntent = PendingIntent.getActivity(AppContext.getContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            ActivityOptions options = ActivityOptions.makeBasic();
            // From API 34 the sender must opt in explicitly before a PendingIntent may start an
            // activity from the background, so the options bundle is sent only there.
            if (Build.VERSION.SDK_INT >= 34) {
                options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
            }
            if (Build.VERSION.SDK_INT >= 34) {
                pendingIntent.send(options.toBundle());
            } else {
                pendingIntent.send();
            }
        } catch (Exception e) {
            // A failed send, such as a cancelled PendingIntent, is only logged and the float stays
            // as it is.
            e.printStackTrace();
        }

    }


    /**
     * 移除悬浮窗口，置null
     */
    private void removeFloatView() {

        // Both references are cleared in finally even if removeView throws, so the next
        // createFloatView builds a new view and fetches a fresh window manager; windowParams is
        // kept.
        if (baseFloatView != null) {
            try {
                getWindowManager(AppContext.getContext()).removeView(baseFloatView);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mWindowManager = null;
                baseFloatView = null;
            }
        }
    }

    public ScreenBaseFloatView getBaseFloatView() {
        return baseFloatView;
    }

    public RoomProfileFullBean getFullBean() {
        return fullBean;
    }

    /**
     * 退出房间
     *
     * @param roomId 房间id
     */
    public void doExitRoom(String roomId) {
        // Fire-and-forget exit request; the success callback adds nothing to the base class and
        // failures are not handled here.
        new LiveRoomExitRequest(roomId).executeSingleFirst(new RequestCallback<BaseApiBean>() {
            @Override
            public void onSuccess(int statusCode, BaseApiBean result) {
                super.onSuccess(statusCode, result);
            }
        });
    }

    /**
     * 关闭浮窗
     */
    public void close() {
        // Stops the view's playback and dialog and detaches the window, but unlike release and
        // releaseSource keeps fullBean and the event-bus registration.
        if (baseFloatView != null) {
            baseFloatView.close();
        }
        showFloat = false;
        removeFloatView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventForegroundChange(ForegroundChangeEvent foregroundChangeEvent) {
        // Only logs the new foreground state.
        HJLOG.instance.debug("ScreenFloatManager", "isAppOnForeground = " + foregroundChangeEvent.isAppOnForeground());
    }

    public void onActivityStart(Activity activity) {
        // Shows the float again when a non-live activity starts while the app is in the
        // foreground; nothing in this class hides it.
        if (!isAppOnForeground()) return;
        if (baseFloatView != null && !(activity instanceof LiveActivity)) {
            baseFloatView.setVisibility(View.VISIBLE);
        }
    }

    public void onActivityDestroy(Activity activity) {
        // Destruction of MainActivity tears down the float and exits the room.
        if (activity instanceof MainActivity) {
            release();
        }

    }

    /**
     * 释放整个浮窗
     */
    public void release() {
        // Full teardown: beyond what releaseSource does, it clears game data, exits the room on
        // the server and releases status reporting.
        BaseEventSubscriber.unregister(this);
        ConnectManager.getConnectManager().release();
        if (baseFloatView != null) {
            baseFloatView.release();
        }
        // The room id is read here, before fullBean is set to null below.
        if (fullBean != null && !TextUtils.isEmpty(fullBean.getRoomId())) {
            HJLOG.instance.debug("LIVE_FLOAT", "release:roomId = " + fullBean.getRoomId());
            GameRepository.INSTANCE.clearRoomData();
            getInstance().doExitRoom(fullBean.getRoomId());
        }
        showFloat = false;
        fullBean = null;
        removeFloatView();
        RoomStatusReportManager.INSTANCE.release();
    }

    /**
     * 释放资源
     */
    public void releaseSource() {
        // Same teardown as release, without the room exit, the game data clearing or the
        // status-report release.
        BaseEventSubscriber.unregister(this);
        ConnectManager.getConnectManager().release();
        if (baseFloatView != null) {
            baseFloatView.release();
        }
        fullBean = null;
        showFloat = false;
        removeFloatView();
    }

    public boolean isShowFloat() {
        return showFloat;
    }

}
