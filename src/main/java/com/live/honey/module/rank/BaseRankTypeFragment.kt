/*
 * Root of the rank fragment chain: a view-binding fragment that also supplies a pager title and
 * makes each subclass provide its report subtype.
 */
package com.live.honey.module.rank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.live.honey.module.message.focus.ui.base.IPagerTitle
import com.live.honey.view.AbstractKtxBaseFragment

/**
 * 榜单基类
 *
 */
abstract class BaseRankTypeFragment<V : ViewBinding>(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V) :
    AbstractKtxBaseFragment<V>(bindingBlock), IPagerTitle {

    open abstract val reportSubType: Int

    companion object
}
