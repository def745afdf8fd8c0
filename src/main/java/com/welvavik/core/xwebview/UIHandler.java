/*
 * Handler that holds its target weakly, so getReference returns null once the target is collected;
 * it binds to the constructing thread's Looper.
 */
package com.welvavik.core.xwebview;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class UIHandler<T> extends Handler {
    public WeakReference<T> reference;

    public UIHandler(T t){
        reference = new WeakReference<>(t);
    }

    public T getReference(){
        return reference.get();
    }

}
