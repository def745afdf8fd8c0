/*
 * Extension helpers give a DialogFragment a lazily created ViewModel. It can be scoped to the host
 * activity, to the parent fragment, or to an owner the caller passes in, so the dialog shares one
 * instance with that scope. Each returned Lazy finds its owner only on first access. That access
 * must come after the dialog is attached, because requireActivity and requireParentFragment throw
 * before that. The owner's default factory and creation extras are used when the owner has them.
 * Otherwise the dialog's own factory and empty extras are used.
 */
package com.live.honey.live.component.voiceConnection

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

inline fun <reified VM : ViewModel> DialogFragment.activityLifecycleScopeViewModel(): Lazy<VM> {
    val ownerProducer: () -> ViewModelStoreOwner = { requireActivity() }

    // NONE skips locking, so the owner is resolved once on the accessing thread and shared by the
    // store, extras and factory producers below.
    val ownerProducerLazy = lazy(LazyThreadSafetyMode.NONE, ownerProducer)
    return createViewModelLazy(
        VM::class,
        { ownerProducerLazy.value.viewModelStore },
        {
            ownerProducerLazy.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        },
        {
            ownerProducerLazy.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        }
    )
}

inline fun <reified VM : ViewModel> DialogFragment.fragmentLifecycleScopeViewModel(owner: ViewModelStoreOwner): Lazy<VM> {
    return lazy {
        // ViewModelProvider(owner) returns the instance already held for this class in the owner's
        // store, and creates it only on the first request.
        ViewModelProvider(owner).get(VM::class.java)
    }
}

inline fun <reified VM : ViewModel> DialogFragment.fragmentLifecycleScopeViewModel(): Lazy<VM> {
    // requireParentFragment throws IllegalStateException when the dialog is attached straight to
    // an activity instead of to a fragment.
    val ownerProducer: () -> ViewModelStoreOwner = { requireParentFragment() }

    val ownerProducerLazy = lazy(LazyThreadSafetyMode.NONE, ownerProducer)
    return createViewModelLazy(
        VM::class,
        { ownerProducerLazy.value.viewModelStore },
        {
            ownerProducerLazy.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        },
        {
            ownerProducerLazy.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        }
    )
}
