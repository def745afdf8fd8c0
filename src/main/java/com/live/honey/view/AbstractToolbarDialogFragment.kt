/*
 * After the superclass's onDestroyView runs, passes the binding's root view to ViewRecycledHelper,
 * tagged with the concrete class name.
 */
package com.live.honey.view

import com.live.honey.util.glide.ViewRecycledHelper

/**
 * 通过 ViewRecycledHelper 回收原始Fragment View 引用
 */
abstract class AbstractToolbarDialogFragment : AbstractImmersionToolbarDialogFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
        ViewRecycledHelper.recycle(mViewBinding.root, javaClass.simpleName)
    }
}
