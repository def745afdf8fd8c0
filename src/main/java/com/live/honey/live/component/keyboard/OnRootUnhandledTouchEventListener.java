/*
 * Single no-argument callback with no result for implementers.
 */
package com.live.honey.live.component.keyboard;

/**
 * 根布局触摸未被消费事件回调接口
 */
public interface OnRootUnhandledTouchEventListener {
    void onUnhandledEvent();
}
