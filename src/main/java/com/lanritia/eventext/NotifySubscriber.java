/*
 * Concrete subscriber type that only inherits the static EventBus registration helpers.
 */
package com.lanritia.eventext;

import com.lanritia.eventext.base.BaseEventSubscriber;

/**
 * 事件订阅者
 */
public class NotifySubscriber extends BaseEventSubscriber{
    public NotifySubscriber() {
        super();
    }
}
