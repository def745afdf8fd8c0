/*
 * Base view that inserts child views into a shared parent FrameLayout by an integer order tag.
 * Views with a higher order sit later in the child list and so draw above lower ones. It learns
 * its component through setOrderIComponent and reaches the activity through that component.
 */
package com.live.honey.live.base.component;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.live.honey.R;
import com.welvavik.core.common.component.AbsComponent;
import com.welvavik.core.lifeholder.ILifeHoldable;

/**
 * 拥有 排序the 权限的component，可通过add 方法进行排序
 * <p>
 */
public abstract class OrderIView<T extends AbsComponent> extends AbsComponentInsetsView implements IOrderView<T> {

    /**
     * Stays 0 when the single-argument constructor is used.
     */
    protected int mOrder;
    public FrameLayout mParentLayout;
    protected T mIComponent;

    public OrderIView(FrameLayout parentLayout) {
        this.mParentLayout = parentLayout;
    }

    public OrderIView(FrameLayout parentLayout, int order) {
        this.mParentLayout = parentLayout;
        this.mOrder = order;
    }

    @Override
    public void setOrderIComponent(T component) {
        mIComponent = component;
    }

    public void addChildView(View view) {
        if (mParentLayout == null) {
            return;
        }
        if (mOrder >= 0) {
            view.setTag(R.id.component_child, mOrder);
            // Inserts before the first child whose tag is at least mOrder; untagged children count
            // as 0. Example: tags [2, 4, 5] and mOrder 3 put the view at index 1, giving [2, 3, 4,
            // 5]. When a tag is equal, the new view goes before the existing one.
            for (int i = 0, size = mParentLayout.getChildCount(); i < size; i++) {
                int tag = 0;
                View temp = mParentLayout.getChildAt(i);
                if (temp.getTag(R.id.component_child) != null) {
                    tag = (int) temp.getTag(R.id.component_child);
                }
                if (mOrder <= tag) {
                    if (view.getParent() == null) {
                        mParentLayout.addView(view, i);
                        return;
                    }
                }
            }
        }
        // No child with an equal or higher order: append at the end
        view.setTag(R.id.component_child, mOrder);
        // A negative order skips the search and appends the view. A view that already has a parent
        // is not moved, only retagged.
        if (view.getParent() == null) {
            mParentLayout.addView(view);
        }
    }

    public void removeChildView(View view) {
        if (mParentLayout == null || view == null) {
            return;
        }
        if (view.getParent() != null) {
            mParentLayout.removeView(view);
        }
    }

    public ILifeHoldable getLifeHoldable() {
        return getActivity() instanceof ILifeHoldable ? (ILifeHoldable) getActivity() : null;
    }

    public FragmentActivity getActivity() {
        // Null until the component's constructor has called setOrderIComponent.
        if (mIComponent == null) {
            return null;
        }
        return mIComponent.getActivity() instanceof FragmentActivity ? (FragmentActivity) mIComponent.getActivity() : null;
    }
}
