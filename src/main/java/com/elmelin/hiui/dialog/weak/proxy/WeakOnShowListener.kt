/*
 * Forwards show events to a weakly held listener, doing nothing if the listener was null or has
 * since been garbage collected.
 */
package com.elmelin.hiui.dialog.weak.proxy

import android.content.DialogInterface
import java.lang.ref.WeakReference

class WeakOnShowListener(listener: DialogInterface.OnShowListener?) : DialogInterface.OnShowListener {
    private var listenerRef: WeakReference<DialogInterface.OnShowListener>? = null

    init {
        listener?.let {
            listenerRef = WeakReference(it)
        }
    }

    override fun onShow(di: DialogInterface?) {
        listenerRef?.get()?.onShow(di)
    }

}
