/*
 * Posts objects to the default EventBus with two static methods: dispatchEvent accepts only
 * BaseEvent instances, while dispatchObject accepts any object, so subscribers receive whatever
 * type was posted.
 */
package com.lanritia.eventext;

import com.lanritia.eventext.base.BaseEvent;
import com.lanritia.eventext.base.BaseEventDispatcher;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知中心
 */
public class NotifyDispatcher extends BaseEventDispatcher{
    public NotifyDispatcher() {
        super();
    }

    /**
     * 抛出事件到具体弟子
     * @param event
     */
    public static void dispatchEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 抛出任意的对象
     * @param event
     */
    public static void dispatchObject(Object event) {
        EventBus.getDefault().post(event);
    }

}
