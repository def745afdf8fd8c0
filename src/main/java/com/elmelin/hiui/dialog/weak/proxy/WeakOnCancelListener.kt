/*
 * Forwards cancel events to a listener held only through a weak reference; with a null or
 * collected listener, onCancel silently does nothing.
 */
package com.elmelin.hiui.dialog.weak.proxy

import android.content.DialogInterface
import java.lang.ref.WeakReference

class WeakOnCancelListener(listener: DialogInterface.OnCancelListener?) : DialogInterface.OnCancelListener {

    private var listenerRef: WeakReference<DialogInterface.OnCancelListener>? = null

    init {
        listener?.let {
            listenerRef = WeakReference(it)
        }
    }

    override fun onCancel(di: DialogInterface?) {
        listenerRef?.get()?.onCancel(di)
    }
}
