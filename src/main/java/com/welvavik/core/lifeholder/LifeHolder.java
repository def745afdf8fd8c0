/*
 * Tracks objects tied to a page's lifetime through weak references: dialogs, popup windows,
 * Handlers and ILifeDelegateable callbacks. release tears them down in a fixed order. First
 * showing dialogs are dismissed, then showing popups, then each delegate's onLifeEnd runs, and
 * finally every Handler loses all pending callbacks and messages. Entries whose referent has been
 * collected are dropped from their set along the way. Live entries stay, so release does not empty
 * the holder.
 */
package com.welvavik.core.lifeholder;

import android.app.Dialog;
import android.os.Handler;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

/**
 * 页面声明周期
 */
public class LifeHolder {
    public static final String TAG = "LifeHolder";
    // 弹出框
    public HashSet<WeakObject<Dialog>> dialogs = new HashSet<WeakObject<Dialog>>();
    public HashSet<WeakObject<PopupWindow>> popupWindows = new HashSet<WeakObject<PopupWindow>>();
    // 事件
    public HashSet<WeakObject<Handler>> handlers = new HashSet<WeakObject<Handler>>();
    // 生命周期结束回调
    public HashSet<WeakObject<ILifeDelegateable>> delegates = new HashSet<WeakObject<ILifeDelegateable>>();

    /**
     * 追踪Handler
     *
     * @param handler Handler对象
     * @return 原Handler对象
     */
    public Handler trackHandler(Handler handler) {
        // Returns the same handler so registration can wrap creation, for example handler =
        // holder.trackHandler(new Handler()).
        addHandler(handler);
        return handler;
    }

    public void addHandler(Handler handler) {
        // Only a weak reference is kept, so a tracked Handler can still be garbage collected; its
        // wrapper is then pruned at the next release.
        handlers.add(new WeakObject<Handler>(handler));
    }

    public void addDelegate(ILifeDelegateable delegate) {
        delegates.add(new WeakObject<ILifeDelegateable>(delegate));
    }

    public void release() {
        Tracker.INSTANCE.getTracker(TrackType.CORE).tag(TAG).log(LogLevel.DEBUG, "lifeEnd");
        // 释放弹出框
        if (dialogs.size() > 0) {
            // Loops over a copy because cleared entries are removed from dialogs inside the loop,
            // and removing from a HashSet while iterating it directly would throw
            // ConcurrentModificationException.
            List<WeakObject<Dialog>> listDialogs = new ArrayList<WeakObject<Dialog>>(dialogs);
            for (int i = listDialogs.size() - 1; i >= 0; i--) {
                WeakObject<Dialog> dialogInfo = listDialogs.get(i);
                // A collected referent cannot be dismissed, so its wrapper is only pruned.
                if (dialogInfo.get() == null) {
                    dialogs.remove(dialogInfo);
                    continue;
                }
                if (dialogInfo.get().isShowing()) {
                    dialogInfo.get().dismiss();
                    Tracker.INSTANCE.getTracker(TrackType.CORE).tag(TAG).log(LogLevel.DEBUG, "dismiss Dialog:" + dialogInfo.get());
                }
            }
        }

        // 释放弹出框
        if (popupWindows.size() > 0) {
            List<WeakObject<PopupWindow>> listPopupWindows = new ArrayList<WeakObject<PopupWindow>>(popupWindows);
            for (int i = listPopupWindows.size() - 1; i >= 0; i--) {
                WeakObject<PopupWindow> popInfo = listPopupWindows.get(i);
                if (popInfo.get() == null) {
                    popupWindows.remove(popInfo);
                    continue;
                }
                if (popInfo.get().isShowing()) {
                    popInfo.get().dismiss();
                    Tracker.INSTANCE.getTracker(TrackType.CORE).tag(TAG).log(LogLevel.DEBUG, "dismiss PopupWindow:" + popInfo.get());
                }
            }
        }

        // 释放生命周期结束回调
        if (delegates.size() > 0) {
            List<WeakObject<ILifeDelegateable>> listDelegates = new ArrayList<WeakObject<ILifeDelegateable>>(delegates);
            for (int i = listDelegates.size() - 1; i >= 0; i--) {
                WeakObject<ILifeDelegateable> delegateInfo = listDelegates.get(i);
                if (delegateInfo.get() == null) {
                    delegates.remove(delegateInfo);
                    continue;
                }
                // Delegates run before the Handlers are cleared, so any message a delegate posts
                // to a tracked Handler during onLifeEnd is removed as well.
                delegateInfo.get().onLifeEnd();
                Tracker.INSTANCE.getTracker(TrackType.CORE).tag(TAG).log(LogLevel.DEBUG, "cancel Requeset:" + delegateInfo.get());
            }
        }

        // 释放Handler事件
        if (handlers.size() > 0) {
            List<WeakObject<Handler>> listHandlers = new ArrayList<WeakObject<Handler>>(handlers);
            for (int i = listHandlers.size() - 1; i >= 0; i--) {
                WeakObject<Handler> handlerInfo = listHandlers.get(i);
                if (handlerInfo.get() == null) {
                    handlers.remove(handlerInfo);
                    continue;
                }
                // Passing null removes every pending callback and message of this Handler, not
                // just those with one token.
                handlerInfo.get().removeCallbacksAndMessages(null);
                Tracker.INSTANCE.getTracker(TrackType.CORE).tag(TAG).log(LogLevel.DEBUG, "clear Handler:" + handlerInfo.get());
            }
        }
    }
}
