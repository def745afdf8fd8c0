/*
 * Empty common supertype that dispatchEvent in NotifyDispatcher requires for its argument.
 */
package com.lanritia.eventext.base;

/**
 * 事件 基类
 */
public class BaseEvent {
    public BaseEvent() {
        super();
    }
}
