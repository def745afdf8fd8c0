/*
 * Exposes an integer order used to sort a model component among display points.
 */
package com.live.honey.live.base.component;

/**
 * Model类 参与展示的点时，排序使用
 */
public interface IOrderComponent {

    int getOrder();
}
