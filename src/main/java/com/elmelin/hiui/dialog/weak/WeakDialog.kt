/*
 * Hands each cancel, dismiss and show listener to the base dialog wrapped in a weak proxy, so the
 * callbacks stop once the caller drops its own reference to the listener.
 */
package com.elmelin.hiui.dialog.weak

import android.content.Context
import android.content.DialogInterface
import com.elmelin.hiui.dialog.BaseDialog

/**
 * Dialog that passes its listeners on only through weak references.
 */
class WeakDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {
    /**
     * Built on first use; later setters reuse the same helper, which keeps no state.
     */
    private val weakHolder: Lazy<Weak> = lazy {
        Weak()
    }

    val weak: Weak
        get() = weakHolder.value

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(weak.wrapCancelListener(listener))
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(weak.wrapDismissListener(listener))
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        super.setOnShowListener(weak.wrapShowListener(listener))
    }
}
