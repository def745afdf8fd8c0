/*
 * Wraps each kind of dialog listener in a proxy that holds it only weakly; every call builds a new
 * proxy, and a null listener yields a proxy whose callback does nothing.
 */
package com.elmelin.hiui.dialog.weak

import android.content.DialogInterface
import com.elmelin.hiui.dialog.weak.proxy.WeakOnCancelListener
import com.elmelin.hiui.dialog.weak.proxy.WeakOnDismissListener
import com.elmelin.hiui.dialog.weak.proxy.WeakOnShowListener

class Weak {

    fun wrapCancelListener(listener: DialogInterface.OnCancelListener?): WeakOnCancelListener? = WeakOnCancelListener(listener)

    fun wrapDismissListener(listener: DialogInterface.OnDismissListener?): WeakOnDismissListener? = WeakOnDismissListener(listener)

    fun wrapShowListener(listener: DialogInterface.OnShowListener?): WeakOnShowListener? = WeakOnShowListener(listener)
}
