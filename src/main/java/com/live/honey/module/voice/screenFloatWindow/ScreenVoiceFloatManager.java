/*
 * Keeps one system overlay window over other apps and decides what a tap on it does. The overlay
 * is either a matching-in-progress bubble (type 1) or an in-call bubble (type 2). show stores the
 * call type, call info and waiting text in shared fields, then builds the view and its layout
 * params, attaches them through the WindowManager and routes clicks to onFloatClicked. A tap from
 * the background moves the app's task forward, starts the calling screen through a PendingIntent,
 * or polls once a second with tickTask. closeFloatView, hideFloat, reset and releaseWithReason
 * clear the shared state and remove the view; releaseWithReason also asks the server to stop the
 * call.
 */
package com.live.honey.module.voice.screenFloatWindow;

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
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.base.BaseEventSubscriber;
import com.live.honey.AppManager;
import com.live.honey.R;
import com.live.honey.bean.User;
import com.live.honey.bean.call.CallInfoBean;
import com.live.honey.bean.call.VoiceCallParams;
import com.live.honey.bean.event.ForegroundChangeEvent;
import com.live.honey.live.floatWindow.radioFloat.bean.VideoFloatViewPoint;
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenBaseFloatView;
import com.live.honey.module.connection.ConnectionUtil;
import com.live.honey.module.connection.VoiceCallStatusReportManager;
import com.live.honey.module.voice.api.StopCallRequest;
import com.live.honey.module.voice.dialog.VoiceCallWaitingDialog;
import com.live.honey.module.voice.views.VoiceCallingActivity;
import com.live.honey.module.wallet.NativePayManager;
import com.live.honey.util.PermissionHelper;
import com.live.honey.util.UIUtil;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenVoiceFloatManager {

    /**
     * Created eagerly; every caller goes through this one object, so all state below is shared by
     * the whole app.
     */
    public static ScreenVoiceFloatManager instance = new ScreenVoiceFloatManager();

    public static ScreenVoiceFloatManager getInstance() {
        return instance;
    }

    /**
     * Becomes true only after addView or updateViewLayout succeeds in show. isMatchingMode and
     * isCallMode both require it, and tickTask stops as soon as it is false.
     */
    public boolean showing = false;
    /**
     * Set to true only through setHidden; every teardown path puts it back to false, and within
     * this class only isHidden reads it.
     */
    public boolean hidden = false;

    /**
     * Cached by getWindowManager and cleared in removeFloatView, so the next show fetches it
     * again.
     */
    public WindowManager windowManager;

    public ScreenBaseFloatView floatView;
    /**
     * removeFloatView does not clear this, so a later show reuses the last position and only
     * clamps it to the new size.
     */
    public WindowManager.LayoutParams layoutParams;
    public CallInfoBean callInfo;
    /**
     * 1 selects the matching bubble, 2 the in-call bubble, and 0 is written on every close or
     * release; it also picks the view class and its size.
     */
    public int callType;
    /**
     * Text handed to VoiceCallWaitingDialog when the matching bubble is tapped.
     */
    public String waitingText;

    /**
     * Used only for tickTask; removeCallbacksAndMessages(null) drops every pending post on it, not
     * just this task.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts tickTask runs in one polling chain and goes back to 0 whenever the chain stops.
     */
    public int retryCount = 0;
    /**
     * Polls once a second until an activity of the app exists, then finishes what the tap asked
     * for. If no activity appears, retryCount climbs 1, 2, ... 15, and at 15 the chain stops with
     * the flag set to false.
     */
    public Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // The overlay was closed after this run was posted, so the chain ends without
            // rescheduling.
            if (!showing) {
                return;
            }
            retryCount++;
            // An activity exists, so the app is back on screen: the flag records success and
            // polling stops before the pending action runs.
            if (AppManager.getInstance().getActivityCount() > 0) {
                SPUtils.getInstance().put("KEY_HOME_LAUNCH_APP1", true);
                handler.removeCallbacksAndMessages(null);// 停止定时器
                retryCount = 0;
                if (isMatchingMode()) {
                    bringAppToFront();
                    showWaitingDialogDelayed();
                } else if (isCallMode()) {
                    // Opens the calling screen only when there is a current activity and it is not
                    // already VoiceCallingActivity, which avoids stacking a second calling screen.
                    if (callInfo != null &&  AppManager.getInstance().getCurrentActivity() != null && !(AppManager.getInstance().getCurrentActivity() instanceof VoiceCallingActivity)) {
                        VoiceCallParams params = new VoiceCallParams();
                        params.setCallId(callInfo.getCallId());
                        if (callInfo.getOther() != null) {
                            params.setRemoteId(callInfo.getOther().uid);
                        }
                        params.setCaller(callInfo.isCaller());
                        params.setCalling(true);
                        VoiceCallingActivity.Companion.startCalling(AppManager.getInstance().getCurrentActivity(), callInfo.getOther(), params);
                    }
                }
            } else {
                // Runs 1 to 14 reschedule, so with the first run posted one second after the tap
                // the chain lasts about fifteen seconds.
                if (retryCount < 15) {
                    if (isMatchingMode()) {
                        bringAppToFront();
                        showWaitingDialogDelayed();
                    } else if (isCallMode()) {
                        // In call mode this only pushes the task forward again; the calling screen
                        // is started by the branch above once an activity exists.
                        bringAppToFront();
                    }
                    handler.postDelayed(this, 1000); // 每秒检查一次
                } else {
                    // 15秒后还没回到前台，停止定时器
                    handler.removeCallbacksAndMessages(null);// 停止定时器
                    // Records that the app did not come back within the retry window.
                    SPUtils.getInstance().put("KEY_HOME_LAUNCH_APP1", false);
                    retryCount = 0;
                }
            }
        }
    };

    /**
     * Show screen float voice call view.
     *
     * @param type       the type
     * @param dataBean   the data bean
     * @param waitingStr the waiting str
     * @return the screen float voice call view
     */
    public synchronized ScreenBaseFloatView show(int type, CallInfoBean dataBean, String waitingStr) {
        // These fields are written before anything can fail. When a view already exists, only they
        // change: its content and size are not rebuilt, while the click binding and event
        // registration run again.
        callType = type;
        callInfo = dataBean;
        waitingText = waitingStr;
        try {
            if (floatView == null) {
                // Returns null for any type other than 1 or 2; the next call on floatView then
                // throws, and the outer catch returns null.
                floatView = createFloatView(AppContext.getContext(), type, dataBean);
                WindowManager windowManager = getWindowManager(AppContext.getContext());
                boolean isNew = false;
                // isNew is true only for the first params ever made; reused params keep their old
                // position and are clamped to the new size instead.
                if (layoutParams == null) {
                    layoutParams = createLayoutParams();
                    isNew = true;
                }
                floatView.setWindowLayoutParams(layoutParams);
                updateLayoutParams(layoutParams, isNew, getFloatWidth(type), getFloatHeight(type));
                try {
                    // A view that is still attached is updated in place, since adding an attached
                    // view again would throw.
                    if (floatView.getParent() != null) {
                        windowManager.updateViewLayout(floatView, layoutParams);
                    } else {
                        windowManager.addView(floatView, layoutParams);
                    }
                    showing = true;
                } catch (Exception e) {
                    floatView = null;
                }
            }
            bindFloatClick();
            getInstance().registerEvents();
            return floatView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 返回前台
     */
    public final void bringAppToFront() {
        // Scans at most 100 tasks and moves the first whose top activity belongs to this package;
        // if none matches, nothing happens.
        ActivityManager activityManager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // On current Android versions this list holds only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
        if (tasks != null && !tasks.isEmpty()) {
            for (ActivityManager.RunningTaskInfo taskInfo : tasks) {
                if (taskInfo != null && taskInfo.topActivity != null) {
                    if (AppContext.getContext().getPackageName().equals(taskInfo.topActivity.getPackageName())) {
                        activityManager.moveTaskToFront(taskInfo.id, 1);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 点击悬浮窗：根据前后台状态和悬浮窗类型处理
     */
    public final void onFloatClicked() {
        try {
            //遇到用户在充值界面，点击无反应
            if (NativePayManager.INSTANCE.isProxyBillingActivityShowing()) {
                Toaster.show(UIUtil.getString(R.string.text_float_show_click_recharge_toast));
                return;
            }

            if (!AppManager.getInstance().isForeground()) {
                //后台点击，注意小米后台拉起前台activity的限制
                if (PermissionHelper.isXiaomi() && !PermissionHelper.isBackgroundStartAllowed(AppContext.getContext())) {
                    if (isMatchingMode()) {
                        bringAppToFront();
                        showWaitingDialogDelayed();
                    } else if (isCallMode()) {
                        if (callInfo != null && !TextUtils.isEmpty(callInfo.getCallId())) {
                            bringAppToFront();
                            handler.postDelayed(tickTask, 1000); // 每秒检查一次
                        } else {
                            releaseWithReason("addFloatEvent:!AppManager.getInstance().isAppOnForeground()");
                        }
                    } else {
                        releaseWithReason("addFloatEvent:!AppManager.getInstance().isAppOnForeground()");
                    }
                } else {
                    // Here a background start is allowed, so call mode launches the calling screen
                    // straight away through a PendingIntent.
                    if (isMatchingMode()) {
                        bringAppToFront();
                        showWaitingDialogDelayed();
                    } else if (isCallMode()) {
                        launchCallActivity();
                    }
                }
            } else {//非后台点击
                // With the app in the foreground an activity is already on top, so the dialog can
                // be shown without the 500 ms delay.
                if (isMatchingMode()) {
                    showWaitingDialog();
                } else if (isCallMode()) {
                    if (callInfo != null &&  AppManager.getInstance().getCurrentActivity() != null && !(AppManager.getInstance().getCurrentActivity() instanceof VoiceCallingActivity)) {
                        VoiceCallParams params = new VoiceCallParams();
                        params.setCallId(callInfo.getCallId());
                        if (callInfo.getOther() != null) {
                            params.setRemoteId(callInfo.getOther().uid);
                        }
                        params.setCaller(callInfo.isCaller());
                        params.setCalling(true);
                        VoiceCallingActivity.Companion.startCalling(AppContext.getContext(), callInfo.getOther(), params);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while handling the tap releases the float and ends the call.
            releaseWithReason("addFloatEvent:baseFloatView.setOnFloatClickListener");
        }
    }

    /**
     * 是否为匹配中悬浮窗
     */
    public boolean isMatchingMode() {
        // Requiring showing means both modes read false after any close or release, whatever
        // callType held before.
        return showing && callType == 1;
    }

    /**
     * 后台拉起app并跳转至Voice call界面
     */
    public final void launchCallActivity() {
        // Without a call id there is nothing to resume, so the float is released.
        // releaseWithReason then skips the stop request because it too needs a non-empty id.
        if (callInfo == null || TextUtils.isEmpty(callInfo.getCallId())) {
            releaseWithReason("launchLiveActivity");
            return;
        }
        // The user and the params travel as extras under the two keys set below.
        Intent intent = new Intent(AppContext.getContext(), VoiceCallingActivity.class);
        VoiceCallParams params = new VoiceCallParams();
        params.setCallId(callInfo.getCallId());
        params.setCaller(callInfo.isCaller());
        params.setCalling(true);
        User user = callInfo.getOther();
        if (user != null) {
            params.setRemoteId(user.getUid());
            intent.putExtra("EXTRA_KEY_USER", user);
        }
        intent.putExtra("EXTRA_KEY_PARAMS", params);
        //设置启动模式：FLAG_ACTIVITY_NEW_TASK 在新任务中启动，FLAG_ACTIVITY_RESET_TASK_IF_NEEDED 必要时重置任务栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            //PendingIntent 是 Android 中用于在后台或延迟执行操作的对象，常用于发送 Intent 到特定的组件执行操作
            /**
             * flags 设置为 FLAG_IMMUTABLE:
             * 说明：当你使用 PendingIntent 来启动一个 Service 或 Activity 时，默认情况下，系统可以修改 Intent 的数据。
             * 如果你设置 FLAG_IMMUTABLE，则表示你不希望这个 Intent 被修改。
             * 影响：这会提高安全性，因为可以防止 Intent 被篡改，但也意味着你需要确保所有需要的数据都已经设置在 Intent 中。
             * flags 设置为 FLAG_UPDATE_CURRENT:
             * 说明：如果相同的 PendingIntent 已经存在，那么使用FLAG_UPDATE_CURRENT，可以确保现有的 PendingIntent 被更新而不是创建一个新的实例。
             * 影响：当你频繁创建 PendingIntent 时，这可以避免产生多个具有相同请求码的 PendingIntent，从而减少内存占用和资源浪费。
             */
            PendingIntent pendingIntent = PendingIntent.getActivity(AppContext.getContext(), 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            ActivityOptions options = null;
            options = ActivityOptions.makeBasic();

            // From Android 14 (API 34), the sender must explicitly allow a background activity
            // start through ActivityOptions; older versions send without options.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                options.setPendingIntentBackgroundActivityStartMode(
                        ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                pendingIntent.send(options.toBundle());
            } else {
                pendingIntent.send();
            }
        } catch (Exception e) {
            // A failed send is only logged, and the float stays as it is.
            e.printStackTrace();
        }
    }

    /**
     * 后台唤起app界面直接弹出延迟弹框正在通话中
     */
    public final void showWaitingDialogDelayed() {
        // The 500 ms delay gives the task just moved forward time to put an activity on top before
        // showWaitingDialog reads the top activity.
        MainThreadExecutor.postDelayed(() -> {
            showWaitingDialog();
        }, 500);
    }

    /**
     * 后台唤起app界面直接弹出弹框正在通话中
     */
    public final void showWaitingDialog() {
        Activity context = ActivityUtils.getTopActivity();
        // If the top activity is not a FragmentActivity, null is passed on and what follows
        // depends on the dialog.
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        VoiceCallWaitingDialog.Companion.show(activity, waitingText, true);
    }

    /**
     * 是否为通话中悬浮窗
     */
    public final boolean isCallMode() {
        return showing && callType == 2;
    }

    /**
     * Register events.
     */
    public void registerEvents() {
        // Called on every show; the only subscriber method in this class is
        // onEventForegroundChange.
        BaseEventSubscriber.register(this);
    }

    /**
     * Unregister events.
     */
    public void unregisterEvents() {
        BaseEventSubscriber.unregister(this);
    }

    /**
     * 根据类型创建悬浮窗口
     *
     * @param context the context
     * @param type    the type
     * @param dataBean   the dataBean
     * @return the float view, or null
     */
    public final ScreenBaseFloatView createFloatView(Context context, int type, CallInfoBean dataBean) {
        // A null context or an unknown type yields null. Only the in-call view receives the call
        // data; the matching view is built without it.
        if (context == null) return null;
        ScreenBaseFloatView floatView = null;
        switch (type) {
            case 1:
                floatView = new ScreenVoiceCallMatchingFloatView(context);
                break;
            case 2:
                ScreenVoiceCallFloatView callFloatView = new ScreenVoiceCallFloatView(context);
                callFloatView.setData(dataBean);
                floatView = callFloatView;
                break;
            default:
                break;
        }
        return floatView;
    }

    /**
     * 初始化父窗口
     *
     * @param context
     * @return
     */
    public final WindowManager getWindowManager(Context context) {
        if (windowManager == null) {
            // Uses the application context, so the overlay does not depend on any single activity
            // staying alive.
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * 初始化布局参数
     *
     * @return
     */
    public final WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // An overlay window draws above other apps. NOT_FOCUSABLE keeps it from taking key focus,
        // and NOT_TOUCH_MODAL lets touches outside it reach the windows behind.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;

        // x and y then count from the top-left corner, which getSavedPosition and clampPosition
        // both assume.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        return layoutParams;
    }

    /**
     * New params get the size and the saved position. Reused params keep their place, and
     * clampPosition resizes them so the edge the view sits against stays where it is.
     */
    public final void updateLayoutParams(WindowManager.LayoutParams params, boolean isNew, int width, int height) {
        if (params == null) return;
        if (isNew) {
            params.width = width;
            params.height = height;

            int[] location = getSavedPosition(width, height);
            params.x = location[0];
            params.y = location[1];
        } else {
            clampPosition(params, width, height);
        }
    }

    /**
     * The saved JSON point marks one corner of the view ("lt", "lb", "rb" or "rt") and is turned
     * into a top-left origin. Example: "lb" with a saved y of 1800 and viewHeight 150 gives y =
     * 1650. Right corners subtract the width the same way, and every subtraction is floored at 0.
     */
    public final int[] getSavedPosition(int viewWidth, int viewHeight) {
        // In show the view is assigned before this runs, so the key is normally the view's own;
        // the fixed key is used only when there is no view.
        String key = floatView != null ? floatView.getFloatViewPositionKey() : "SKEY_CALL_VIDEO_FLOAT_VIEW_POSITION";
        int screenHeight = UIUtil.getScreenHeight();
        String sjson = SPUtils.getInstance().getString(key, "");

        // Defaults apply when the stored entry parses to nothing, fails to parse, or names no
        // known corner: 10 dp from the left and 100 dp above the screen bottom.
        int x = UIUtil.dpToPxFloat(10);
        int y = screenHeight - UIUtil.dpToPxFloat(100);

        VideoFloatViewPoint floatViewPoint = null;
        try {
            floatViewPoint = new Gson().fromJson(sjson, VideoFloatViewPoint.class);
        } catch (Exception ignored) {
        }
        if (floatViewPoint != null) {
            switch (floatViewPoint.getPointLocation()) {
                case "lt":
                    x = (int) floatViewPoint.getPointX();
                    y = (int) floatViewPoint.getPointY();
                    break;
                case "lb":
                    x = (int) floatViewPoint.getPointX();
                    y = Math.max(0, (int) floatViewPoint.getPointY() - viewHeight);
                    break;
                case "rb":
                    x = Math.max(0, (int) floatViewPoint.getPointX() - viewWidth);
                    y = Math.max(0, (int) floatViewPoint.getPointY() - viewHeight);
                    break;
                case "rt":
                    x = Math.max(0, (int) floatViewPoint.getPointX() - viewWidth);
                    y = (int) floatViewPoint.getPointY();
                    break;
            }
        }

        return new int[]{x, y};
    }

    /**
     * Resizes the window while keeping the edges it sits against. isLeft asks whether the left gap
     * is no larger than the right gap. Example: screenWidth 1080, x 900, width 150 gives 900 <=
     * 30, which is false, so the view counts as right-side. With newWidth 200, x becomes 900 + 150
     * - 200 = 850 and the right edge stays at 1050.
     */
    public final void clampPosition(WindowManager.LayoutParams params, int newWidth, int newHeight) {
        if (params == null) return;

        final int screenWidth = UIUtil.getScreenWidth();
        int newX = params.x;
        int newY = params.y;
        final int topLimit = 0;
        // y is compared against FLOAT_BOTTOM minus y and the height. When y is larger, the bottom
        // edge is kept with y + height - newHeight, floored at 0. A left-side view outside that
        // range keeps x and y unchanged.
        final int bottomLimit = ScreenBaseFloatView.FLOAT_BOTTOM - params.y - params.height;
        boolean isLeft = newX <= screenWidth - newX - params.width;

        if (isLeft) {
            if (params.y > bottomLimit) {
                // 当前在底部区域，错误贴边时修正的y
                newY = Math.max(topLimit, newY + params.height - newHeight);
            }
        } else {
            if (params.y <= bottomLimit) {
                // 当前在顶部区域，错误贴边时修正的x
                newX = Math.max(topLimit, newX + params.width - newWidth);
            } else {
                // 当前在底部区域，错误贴边时修正的x
                newX = Math.max(topLimit, newX + params.width - newWidth);
                // 当前在底部区域，错误贴边时修正的y
                newY = Math.max(topLimit, newY + params.height - newHeight);
            }
        }

        params.x = newX;
        params.y = newY;

        params.width = newWidth;
        params.height = newHeight;
    }

    /**
     * Close float view.
     */
    public void closeFloatView() {
        // Removes the window but keeps callInfo, and does not end the call or release the
        // connection.
        if (floatView != null) {
            floatView.close();
        }
        showing = false;
        callType = 0;
        removeFloatView();
    }

    /**
     * Hide float.
     */
    public void hideFloat() {
        // Same as closeFloatView, except that hidden is also cleared.
        if (floatView != null) {
            floatView.close();
        }
        showing = false;
        callType = 0;
        hidden = false;
        removeFloatView();
    }

    /**
     * Release with reason.
     *
     * @param msg the msg
     */
    public void releaseWithReason(String msg) {
        // Full teardown: events, connection, view, the server-side stop, audio state, fields,
        // window and status timer. The stop request runs before callInfo is cleared because it
        // needs the call id.
        HJLOG.INSTANCE.e("LIVE_FLOAT", "release: msg = " + msg);
        unregisterEvents();
        ConnectionUtil.getInstance().release();
        if (floatView != null) {
            floatView.release();
        }

        if (callInfo != null && !TextUtils.isEmpty(callInfo.getCallId())) {
            HJLOG.INSTANCE.e("LIVE_FLOAT", "release:callId = " + callInfo.getCallId());
            requestStopCall(callInfo.getCallId());
            // Audio is reset here only when a call id exists, whereas reset always does it.
            ConnectionUtil.getInstance().resetAudioState();
        }
        showing = false;
        callType = 0;
        callInfo = null;
        hidden = false;
        removeFloatView();
        VoiceCallStatusReportManager.INSTANCE.releaseTimer();
    }

    /**
     * Reset.
     */
    public void reset() {
        // Like releaseWithReason, but it sends no stop request to the server and leaves the status
        // timer running.
        unregisterEvents();
        ConnectionUtil.getInstance().release();
        ConnectionUtil.getInstance().resetAudioState();
        if (floatView != null) {
            floatView.release();
        }
        callInfo = null;
        showing = false;
        callType = 0;
        hidden = false;
        removeFloatView();
    }

    /**
     * Bind float click.
     */
    public final void bindFloatClick() {
        try {
            if (floatView != null) {
                // Runs on every show; an exception while binding tears the float down.
                floatView.setOnFloatClickListener(() -> {
                    onFloatClicked();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            releaseWithReason("addFloatEvent");
        }
    }

    /**
     * Remove float view.
     */
    public final void removeFloatView() {
        // Both fields are cleared in finally even when removeView throws, so the next show always
        // builds a fresh view. Events are unregistered only if removal succeeded.
        if (floatView != null) {
            try {
                getWindowManager(AppContext.getContext()).removeView(floatView);
                getInstance().unregisterEvents();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                windowManager = null;
                floatView = null;
            }
        }
    }

    /**
     * Gets float width.
     *
     * @param type the type
     * @return the float width
     */
    public int getFloatWidth(int type) {
        // Type 1 is 143 x 50 dp, type 2 is 113 x 60 dp, and any other type is 90 x 90 dp, matched
        // by getFloatHeight; every branch overwrites the initial value.
        int width = UIUtil.dpToPxFloat(90.0f);
        switch (type) {
            case 1:
                width = UIUtil.dpToPxFloat(143.0f);
                break;
            case 2:
                width = UIUtil.dpToPxFloat(113.0f);
                break;
            default:
                width = UIUtil.dpToPxFloat(90.0f);
                break;
        }

        return width;
    }

    /**
     * Gets float height.
     *
     * @param type the type
     * @return the float height
     */
    public int getFloatHeight(int type) {
        int height = UIUtil.dpToPxFloat(90.0f);
        switch (type) {
            case 1:
                height = UIUtil.dpToPxFloat(50.0f);
                break;
            case 2:
                height = UIUtil.dpToPxFloat(60.0f);
                break;
            default:
                height = UIUtil.dpToPxFloat(90.0f);
                break;
        }
        return height;
    }

    /**
     * 请求结束通话
     *
     * @param status the call id
     */
    public void requestStopCall(String status) {
        // Callers pass the call id despite the parameter name. No callback is given, so the
        // response is not handled here.
        StopCallRequest request = new StopCallRequest(status, "1");
        request.execute(null);
    }

    /**
     * 前后台切换事件，暂不处理
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventForegroundChange(ForegroundChangeEvent event) {
    }

    /**
     * Gets call info.
     *
     * @return the call info
     */
    public CallInfoBean getCallInfo() {
        return callInfo;
    }

    /**
     * Sets call info.
     *
     * @param callInfo the call info
     */
    public void setCallInfo(CallInfoBean callInfo) {
        // Changes what the next tap resumes without rebuilding the view, whose displayed data came
        // from show.
        this.callInfo = callInfo;
    }

    /**
     * Sets hidden.
     *
     * @param hidden the hidden
     */
    public void setHidden(boolean hidden) {
        // The only place hidden can become true.
        this.hidden = hidden;
    }

    /**
     * Is showing boolean.
     *
     * @return the boolean
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * Is hidden boolean.
     *
     * @return the boolean
     */
    public boolean isHidden() {
        return hidden;
    }
}
