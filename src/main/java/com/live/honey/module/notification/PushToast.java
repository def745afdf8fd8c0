/*
 * Shows push content as a custom toast pinned to the top of the screen, kept for five seconds and
 * dismissed by a swipe or opened by a tap. showToast inflates the view, replaces any previous
 * toast, then uses reflection on the toast's internal mTN object to widen its window and look up
 * its show and hide methods. When those lookups succeed, a main-thread handler shows the view
 * through mTN and schedules the hide; otherwise the plain Toast.show path is used. A tap that
 * stays within the slop starts NotificationTransferActivity with the push's goto string, user id
 * and type.
 */
package com.live.honey.module.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.live.honey.R;
import com.live.honey.util.DateUtil;
import com.live.honey.util.UIUtil;
import com.welvavik.core.app.AppContext;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

public class PushToast {
    private Context context;
    /**
     * Message codes for the handler: showWhat shows the view and schedules a hide, hideWhat hides
     * it.
     */
    public final int showWhat = 1;
    public final int hideWhat = 0;
    /**
     * How long the reflected show path keeps the toast before the scheduled hide; the fallback
     * Toast.show path uses LENGTH_LONG instead.
     */
    private long durationMs = 5000;

    private float downX;
    private float downY;
    /**
     * Movement beyond 50dp on either axis between down and up counts as a swipe dismiss rather
     * than a tap.
     */
    private int touchSlop;

    private Toast toast;
    /**
     * Filled by resolveTnMethods from the current toast; null when the lookup failed, which
     * switches showToast to the fallback path.
     */
    public Object toastTN;
    public Method showMethod;
    public Method hideMethod;
    public Field nextViewField;

    /**
     * Runs on the main looper, so reflected show and hide calls happen on the UI thread whatever
     * thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case hideWhat:
                    hideView();
                    break;
                case showWhat:
                    // The hide is queued before showing, so the toast is removed after durationMs
                    // even if the show call fails.
                    handler.sendEmptyMessageDelayed(hideWhat, durationMs);
                    showNextView();
                    break;
                default:
                    break;
            }
        }
    };

    public static PushToast instance;

    public PushToast() {
        context = AppContext.getContext();
        downY = 0;
        touchSlop = UIUtil.dpToPx(50);
    }

    /**
     * Lazily created single instance shared by all callers.
     */
    public static PushToast getInstance() {
        if (null == instance) {
            instance = new PushToast();
        }
        return instance;
    }

    /**
     * Displays one push payload; reads the keys title, body, userID, gotoStr and pushType from
     * data.
     */
    public void showToast(final Map<String, String> data) {
        // Nothing is shown if the app context was not yet set when the singleton was created.
        if (null == context || null == data) {
            return;
        }
        View view = View.inflate(context, R.layout.layout_push_toast, null);
        final TextView titleView = view.findViewById(R.id.view_title);
        final TextView contentView = view.findViewById(R.id.view_content);
        final TextView timeView = view.findViewById(R.id.view_time);
        timeView.setText(DateUtil.formatClockTime(new Date(System.currentTimeMillis())));
        if (!TextUtils.isEmpty(data.get("title"))) {
            titleView.setText(data.get("title"));
        }
        contentView.setText(data.get("body"));
        // A still-visible toast is hidden and cancelled first, and its pending hide is removed so
        // it cannot hide the new one early.
        if (null != toast) {
            handler.removeMessages(hideWhat);
            hideView();
            toast.cancel();
        }
        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 0);
        // Window params are changed on the new toast before it is shown, so the first show already
        // uses full width and the keep-screen-on flag.
        applyToastParams();
        resolveTnMethods();
        // Always returns false; an up event far from the down point dismisses, a nearby up opens
        // the target screen.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = motionEvent.getX();
                        downY = motionEvent.getY();

                        break;
                    case MotionEvent.ACTION_UP:
                        // Example: a 60dp horizontal drag exceeds the 50dp slop, so the toast is
                        // cancelled without opening anything.
                        if (Math.abs(motionEvent.getX() - downX) > touchSlop ||
                                Math.abs(motionEvent.getY() - downY) > touchSlop) {
                            if (null != toast) {
                                toast.cancel();
                            }
                            return false;
                        }
                        // Without a userID there is nothing to open, so the tap is ignored and the
                        // toast stays.
                        if (null == data || TextUtils.isEmpty(data.get("userID")) || null == context) {
                            return false;
                        }
                        Intent intent = new Intent(context, NotificationTransferActivity.class);
                        String gotoStr = data.get("gotoStr");
                        // userID must be a decimal integer string for parseInt to succeed.
                        int userID = Integer.parseInt(data.get("userID"));
                        // These extra keys differ from the ones PassThroughNotificationUtil uses
                        // for the same activity.
                        intent.putExtra("key_extra", gotoStr);
                        intent.putExtra("KEY_EXTRA_UID", userID);
                        intent.putExtra("KEY_EXTRA_TYPE", data.get("pushType"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        if (null != toast) {
                            toast.cancel();
                        }
                        if (null != handler) {
                            handler.sendEmptyMessage(hideWhat);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // If either reflected method is missing the system toast is shown normally, and the
        // five-second handler hide is not scheduled.
        if (null == showMethod || null == hideMethod) {
            toast.show();
        } else {
            handler.sendEmptyMessage(showWhat);
        }
    }

    /**
     * Invokes the toast's internal hide; a missing method or toast object surfaces as a caught
     * NullPointerException and is only printed.
     */
    public final void hideView() {
        try {
            hideMethod.invoke(toastTN);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the toast window full width, non-focusable and keeps the screen on while it shows.
     */
    public final void applyToastParams() {
        try {
            Object tn = readField(toast, "mTN");
            if (tn == null) return;
            Object params = readField(tn, "mParams");
            if (params == null) return;
            if (params instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) params;
                lp.flags =
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取属性值
     */
    public static Object readField(Object receiver, String fieldName)
            throws IllegalAccessException, NoSuchFieldException {
        // getDeclaredField only looks at fields declared on the receiver's exact class, not
        // inherited ones, and throws when the name is absent.
        Field midField = receiver.getClass().getDeclaredField(fieldName);
        if (midField != null) {
            midField.setAccessible(true); // 这句就是必需的，可以让jvm取消java的权限检查
            return midField.get(receiver);
        }
        return null;
    }

    /**
     * Caches the internal TN object of the current toast with its show and hide methods and its
     * mNextView field; must run after toast is created and before the show message is handled.
     */
    public void resolveTnMethods() {
        try {

            Field tnField = toast.getClass().getDeclaredField("mTN");

            tnField.setAccessible(true); // 这句就是必需的，可以让jvm取消java的权限检查

            toastTN = tnField.get(toast);
            showMethod = toastTN
                    .getClass().getDeclaredMethod("show");
            hideMethod = toastTN
                    .getClass().getDeclaredMethod("hide");
            nextViewField = toastTN
                    .getClass().getDeclaredField("mNextView");
            nextViewField.setAccessible(true);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the toast's view as TN's mNextView and then calls TN's show; any failure is printed and
     * the toast stays hidden.
     */
    public void showNextView() {
        try {

            Field tnField = toastTN
                    .getClass().getDeclaredField("mNextView");

            tnField.setAccessible(true);
            View v = toast.getView();

            tnField.set(toastTN, v);

            showMethod.invoke(toastTN);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
