/*
 * Dialog fragment base that keeps the inherited immersive system-UI setup and adds view recycling
 * once the view is destroyed.
 */
package com.live.honey.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.live.honey.util.glide.ViewRecycledHelper

/**
 * 抽象 BaseDialogFragment，销毁视图时回收视图
 */
abstract class AbstractBaseDialogFragment<V : ViewBinding>(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V) : AbstractImmersionBaseDialogFragment<V>(bindingBlock) {

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs after super so the parent's teardown finishes first.
        ViewRecycledHelper.recycle(mViewBinding.root, this.javaClass.simpleName)
    }
}
