/*
 * A base class for voice call list fragments, built on a view-binding recycler fragment and also
 * acting as a swipe-refresh listener and empty-view provider. setupList is an empty hook that
 * subclasses may override. Each read of loadMoreView builds a new LiveRoomListLoadMoreView.
 */
package com.live.honey.module.voice.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.module.hot.live.collect.LiveRoomListLoadMoreView
import com.live.honey.view.IEmptyView

import thirdpart.com.chad.library.adapter.base.loadmore.LoadMoreView

abstract class VoiceCallListBaseFragment< V: ViewBinding>(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V) :
    KtxBaseRVFragment<V>(bindingBlock), SwipeRefreshLayout.OnRefreshListener,IEmptyView{

    open fun setupList(){
    }

    override val loadMoreView: LoadMoreView?
        get() = LiveRoomListLoadMoreView()
}
