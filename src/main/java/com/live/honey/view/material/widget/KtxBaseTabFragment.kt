package com.live.honey.view.material.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.live.honey.base.ktx.KtxLazyFragment

/**
 * Page of a tab layout. loadData runs the first time the page is resumed (KtxLazyFragment), so
 * pages that are never shown load nothing.
 */
abstract class KtxBaseTabFragment<V : ViewBinding>(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V) :
    KtxLazyFragment<V>(bindingBlock) {

    var tabInfo: FragmentTabInfo? = null

    override fun loadData() {}
}
