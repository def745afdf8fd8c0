/*
 * Forwards dismiss events to a listener held only weakly; when the listener was null or has been
 * garbage collected, onDismiss does nothing.
 */
package com.elmelin.hiui.dialog.weak.proxy

import android.content.DialogInterface
import java.lang.ref.WeakReference

class WeakOnDismissListener(listener: DialogInterface.OnDismissListener?) : DialogInterface.OnDismissListener {
    private var listenerRef: WeakReference<DialogInterface.OnDismissListener>? = null

    init {
        listener?.let {
            listenerRef = WeakReference(it)
        }
    }

    override fun onDismiss(di: DialogInterface?) {
        listenerRef?.get()?.onDismiss(di)
    }
}
