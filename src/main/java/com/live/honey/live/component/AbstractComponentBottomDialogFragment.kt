/*
 * Bottom dialog fragment base for components. It shows itself on a Fragment or FragmentActivity
 * owner and holds a component lifecycle owner and context for callers to assign.
 */
package com.live.honey.live.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.elmelin.hiui.HJLOG
import com.live.honey.view.AbstractBottomDialogFragment

abstract class AbstractComponentBottomDialogFragment<V : ViewBinding>(
        bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V
) : AbstractBottomDialogFragment<V>(bindingBlock) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var componentLifecycleOwner: LifecycleOwner
    var componentContext: Context? = null

    fun showInLifecycle(owner: ViewModelStoreOwner) {
        HJLOG.debug("Ui_Dialog", "showInLifecycle: owner=${owner}")
        // Any other owner is only logged, and nothing is shown.
        when (owner) {
            is Fragment -> this.show(owner)
            is FragmentActivity -> this.show(owner)
            else -> {}
        }
    }
}
