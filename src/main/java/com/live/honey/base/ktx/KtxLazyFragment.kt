/*
 * Defers the fragment's first data load until its lifecycle reaches RESUMED, and tells registered
 * listeners when it becomes visible or hidden. A lifecycle observer is added in onAttach and
 * removed in onDetach. For each event it sets mIsVisible from the event's target state, notifies
 * the listeners, and on resume calls loadData at most once per attachment. onPause also notifies
 * the listeners with false.
 */
package com.live.honey.base.ktx

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import com.live.honey.view.AbstractKtxBaseFragment

abstract class KtxLazyFragment<V : ViewBinding>(
        bindingBlock: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> V
) : AbstractKtxBaseFragment<V>(bindingBlock) {

    var mIsVisible = false

    private var mIsLoadData = false
    private var mFragmentVisibleListenerSet: MutableSet<KtxOnFragmentVisibleListener>? = null

    /**
     * Only ON_RESUME has RESUMED as its target state, so every other event marks the fragment
     * invisible. Example: the first ON_RESUME notifies true and loads, ON_PAUSE notifies false,
     * and a second ON_RESUME notifies true but skips loadData.
     */
    private val lifecycleEventObserver =
            LifecycleEventObserver { _, event ->
                mIsVisible = event.targetState == Lifecycle.State.RESUMED
                notifyOnFragmentVisible(mIsVisible)
                if (mIsVisible) {
                    preLoadData()
                }
            }

    private fun notifyOnFragmentVisible(visible: Boolean) {
        mFragmentVisibleListenerSet?.forEach { it.onFragmentVisible(this, visible) }
    }

    private fun preLoadData() {
        if (!mIsLoadData) {
            loadData()
            mIsLoadData = true
        }
    }

    /**
     * 添加fragment可见性变化的监听器
     * @param listener
     */
    fun addOnFragmentVisibleListener(listener: KtxOnFragmentVisibleListener?) {
        // The set is created even when listener is null, and because it is a HashSet, adding the
        // same listener twice keeps one entry.
        if (mFragmentVisibleListenerSet == null) {
            mFragmentVisibleListenerSet = HashSet()
        }

        listener?.let {
            mFragmentVisibleListenerSet?.add(it)
        }
    }

    /**
     * 清空fragment可见性变化的监听器
     */
    fun clearOnFragmentVisibleListener() {
        mFragmentVisibleListenerSet?.clear()
        mFragmentVisibleListenerSet = null
    }

    /**
     * 加载数据的方法，只有真实切换到页面上后会执行
     */
    abstract fun loadData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycle.addObserver(lifecycleEventObserver)
    }

    override fun onDetach() {
        super.onDetach()
        //在Fragment detach的时候重置flag
        mIsLoadData = false
        // Removing the observer here pairs with the add in onAttach, so a reattached fragment does
        // not keep the old observer; with the reset flag, it loads again on its next resume.
        lifecycle.removeObserver(lifecycleEventObserver)
    }

    override fun onPause() {
        super.onPause()
        notifyOnFragmentVisible(false)
    }

}
