/*
 * Base component that hands itself to its ordered view during construction, so the view can reach
 * the component.
 */
package com.live.honey.live.base.component;

import android.app.Activity;

import com.live.honey.live.component.AbstractComponent;

public abstract class OrderIComponent<V extends IOrderView> extends AbstractComponent<V> {

    public OrderIComponent(Activity activity, V view) {
        super(activity, view);
        view.setOrderIComponent(this);
    }
}
