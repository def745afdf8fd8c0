/*
 * Callback for changes in a KtxLazyFragment's visibility.
 */
package com.live.honey.base.ktx

/**
 * fragment可见性变化的回调
 */

interface KtxOnFragmentVisibleListener {
    fun onFragmentVisible(fragment: KtxLazyFragment<*>, isVisible: Boolean)
}
