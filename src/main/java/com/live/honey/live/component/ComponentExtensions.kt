/*
 * Lazy delegate for components: on first read, ViewModelProvider returns the owner's existing VM
 * instance or creates one.
 */
package com.live.honey.live.component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.welvavik.core.common.component.AbsComponent

inline fun <reified VM : ViewModel> AbsComponent<*>.fragmentLifecycleScopeViewModel(owner: ViewModelStoreOwner) = lazy {
    ViewModelProvider(owner).get(VM::class.java)
}
