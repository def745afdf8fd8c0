/*
 * WeakReference whose equality compares referents by identity, so wrappers of the same object are
 * equal. When both referents are cleared, equality falls back to comparing their hashCode values.
 */
package com.welvavik.core.lifeholder;

import java.lang.ref.WeakReference;

/**
 * 内存追踪器弱引用
 *
 * @param <T> 追踪的类（Callback，Handler等）
 */
public class WeakObject<T> extends WeakReference<T> {

    public WeakObject(T referent) {
        super(referent);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        WeakObject<?> wo = (WeakObject<?>) o;
        if (this.get() == null && wo.get() == null) {
            return this.hashCode() == wo.hashCode();
        } else {
            return this.get() == wo.get();
        }
    }
}
