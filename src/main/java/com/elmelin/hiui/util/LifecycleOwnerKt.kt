package com.elmelin.hiui.util

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/**
 * Walks the ContextWrapper chain and returns the first context that is a LifecycleOwner, e.g. the
 * activity behind a view's themed context; null when there is none.
 */
fun Context?.findLifecycleOwner(): LifecycleOwner? {
    var context = this
    while (context != null) {
        if (context is LifecycleOwner) {
            return context
        }
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}

@JvmName("findLifecycleOwnerOf")
fun findLifecycleOwner(context: Context?): LifecycleOwner? = context.findLifecycleOwner()

fun Context?.getLifecycleOwner(): LifecycleOwner? = findLifecycleOwner()

@JvmName("getLifecycleOwnerOf")
fun getLifecycleOwner(context: Context?): LifecycleOwner? = context.findLifecycleOwner()

fun Context?.ownerFromContext(): LifecycleOwner? = findLifecycleOwner()
