/*
 * Hands the binding's root view to ViewRecycledHelper, tagged with the concrete class name, when
 * the fragment's view is destroyed; this happens before the superclass's onDestroyView runs.
 */
package com.live.honey.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.live.honey.base.ktx.KtxToolbarFragment
import com.live.honey.util.glide.ViewRecycledHelper

/**
 * 通过 ViewRecycledHelper 回收原始Fragment View 引用
 */
abstract class AbstractKtxBaseFragment<V : ViewBinding> : KtxToolbarFragment<V> {

    constructor(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V) : super(bindingBlock)

    override fun onDestroyView() {
        ViewRecycledHelper.recycle(mBinding.root, javaClass.simpleName)
        super.onDestroyView()
    }
}
