/*
 * Holds reflected show and hide handles for a toast's internal TN object and a main-thread handler
 * that shows it and hides it five seconds later. The toast, tn and method fields are public and
 * must be set before a show message is handled.
 */
package com.live.honey.module.notification;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.live.honey.util.UIUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TopNotificationView {
    public final int showWhat = 1;
    public final int hideWhat = 0;
    private int durationMs = 5000;
    public float offset = 0;
    public int gapPx = UIUtil.dpToPx(50);

    public Toast toast;
    public Object tn;
    public Method showMethod;
    public Method hideMethod;


    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case hideWhat:
                    hideView();
                    break;
                case showWhat:
                    // The hide is queued before showing, so removal happens after durationMs even
                    // if the show call throws.
                    handler.sendEmptyMessageDelayed(hideWhat, durationMs);
                    showNextView();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Calls TN's hide through reflection; with unset fields the NullPointerException is caught and
     * printed.
     */
    public final void hideView() {
        try {
            hideMethod.invoke(tn);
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
     * Copies the toast's view into TN's mNextView before invoking show, so TN displays that view.
     */
    public void showNextView() {
        try {

            Field tnField = tn
                    .getClass().getDeclaredField("mNextView");

            tnField.setAccessible(true);
            View v = toast.getView();

            tnField.set(tn, v);

            showMethod.invoke(tn);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
