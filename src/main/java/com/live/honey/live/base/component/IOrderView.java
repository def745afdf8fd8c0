/*
 * Marks a view that is sorted among display points and can be linked back to its component.
 */
package com.live.honey.live.base.component;

import com.welvavik.core.common.component.AbsComponent;
import com.welvavik.core.common.component.IView;

/**
 * View类 参与展示的点时，排序使用
 */
public interface IOrderView<T extends AbsComponent> extends IView {

    void setOrderIComponent(T component);

}
