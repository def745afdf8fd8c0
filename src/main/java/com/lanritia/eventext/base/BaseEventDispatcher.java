/*
 * Abstract dispatcher base whose only member is a no-argument constructor.
 */
package com.lanritia.eventext.base;

/**
 * 事件发送器 基类，此处预留扩展接口
 */
public abstract class BaseEventDispatcher {
    public BaseEventDispatcher() {
        super();
    }
}
