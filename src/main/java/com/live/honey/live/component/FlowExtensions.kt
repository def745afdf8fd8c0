/*
 * Shortcuts that attach an action to each value of a Flow and collect it in a scope tied to a
 * lifecycle, so collection ends when that scope is cancelled. Activity and view model variants
 * launch into lifecycleScope or viewModelScope. Fragment variants use viewLifecycleOwner, and one
 * restarts collection each time the view lifecycle re-enters a given state.
 */
package com.live.honey.live.component

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * FragmentActivity中collect flow的扩展函数，生命周期为activity
 * Fragment使用的时候，需要使用view的lifecycleScope
 */
fun <T> FragmentActivity.onEach(flow: Flow<T>, action: suspend (T) -> Unit) {
    flow.onEach(action)
            .launchIn(lifecycleScope)
}

/**
 * 在fragment中调用，使用viewLifecycleOwner的lifecycleScope收集flow
 */
fun <T> Fragment.onEachLifecycleScope(flow: Flow<T>, action: suspend (T) -> Unit) {
    // viewLifecycleOwner throws when the fragment has no view, so call this only while its view
    // exists.
    flow.onEach(action).launchIn(viewLifecycleOwner.lifecycleScope)
}

/**
 * 在fragment中调用 lifecycleState默认为lifecycle started状态，进入后台lifecycle stop的时候会暂停收集事件或状态，直到进入前台才开始新一轮运行
 */
fun <T> Fragment.onEachLifecycleState(flow: Flow<T>, lifecycleState: Lifecycle.State = Lifecycle.State.STARTED, action: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled when the lifecycle drops below the state and starts afresh on
        // re-entry, so a cold flow runs again from its start.
        viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
            // 收集事件流
            flow.onEach(action).collect()
        }

    }
}

/**
 * 在viewModel中调用
 * flow.onEach(action)每次生成新的flow，非共享
 */
fun <T> ViewModel.onEach(flow: Flow<T>, action: suspend (T) -> Unit): Job {
    // The returned Job lets the caller cancel this collection before viewModelScope ends.
    return flow.onEach(action).launchIn(viewModelScope)
}
