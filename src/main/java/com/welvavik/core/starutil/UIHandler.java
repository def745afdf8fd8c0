/*
 * A Handler that holds its target only through a WeakReference, so getReference returns null once
 * the target has been garbage collected.
 */
package com.welvavik.core.starutil;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * UIHandler
 */
@Deprecated
public class UIHandler<T> extends Handler {
    public WeakReference<T> reference;

    /**
     * This implicitly calls the no-argument Handler constructor, which binds the handler to the
     * calling thread's Looper.
     */
    public UIHandler(T t) {
        reference = new WeakReference<>(t);
    }

    public T getReference() {
        return reference.get();
    }
}
