/*
 * Holds a Context through a weak reference only, so this object doesn't keep the context from
 * being collected.
 */
package com.lanritia.linkcore.util;

import android.content.Context;

import java.lang.ref.WeakReference;

public class NetUtil {

    /**
     * get() can return null once the context has been collected.
     */
    public WeakReference<Context> contextRef;

    public NetUtil(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

}
