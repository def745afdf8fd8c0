/*
 * Wraps subscriber registration with the default EventBus. register and unregister first ask
 * isRegistered, so a repeated call changes nothing. Each real change is logged at debug level to
 * the LINK_CORE tracker under the NotifySubscriber tag. The type parameter T is not used in this
 * class.
 */
package com.lanritia.eventext.base;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件订阅者
 */
public abstract class BaseEventSubscriber<T> {

    public BaseEventSubscriber() {
		super();
	}

    /**
     * 查看某个订阅对象是否已经订阅
     */
    public static boolean isRegister(final Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    /**
     * 接收对象订阅事件派发
     * @param subscriber
     */
    public static void register(final Object subscriber) {
        // Skipping an object that is already registered keeps a second call away from
        // EventBus.register, which throws for a duplicate subscriber.
        if (!isRegister(subscriber)) {
            EventBus.getDefault().register(subscriber);

            Tracker.INSTANCE.getTracker(TrackType.LINK_CORE).tag("NotifySubscriber").log(LogLevel.DEBUG, "register subscriber [" + subscriber +"]");
        }
    }

    /**
     * 移除对象订阅事件派发
     * @param subscriber
     */
    public static void unregister(final Object subscriber) {
        if (isRegister(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
            Tracker.INSTANCE.getTracker(TrackType.LINK_CORE).tag("NotifySubscriber").log(LogLevel.DEBUG, "unregister subscriber [" + subscriber +"]");
        }
    }
}
