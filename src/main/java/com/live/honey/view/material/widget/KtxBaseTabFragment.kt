package com.live.honey.view.material.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.live.honey.view.AbstractKtxBaseFragment

/**
 * Page of a tab layout. loadData runs the first time the page is resumed after its view was
 * created, so pages that are never shown load nothing.
 */
abstract class KtxBaseTabFragment<V : ViewBinding>(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V) :
    AbstractKtxBaseFragment<V>(bindingBlock) {

    var tabInfo: FragmentTabInfo? = null

    private var dataLoaded = false

    open fun loadData() {}

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            dataLoaded = true
            loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dataLoaded = false
    }
}
