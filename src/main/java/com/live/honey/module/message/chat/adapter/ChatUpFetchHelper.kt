/*
 * Scroll listener that asks the listener once for older messages when the first visible row
 * reaches position 0 or 1, then stays silent until finishLoading is called. Nothing fires until
 * setUpFetchEnable(true) and a listener are both set, and reset clears enabled, loading and the
 * listener again.
 */
package com.live.honey.module.message.chat.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.module.message.chat.IChatContract

class ChatUpFetchHelper : RecyclerView.OnScrollListener() {

    private val threshold = 1

    private var enabled: Boolean = false
    private var loading: Boolean = false
    private var listener: IChatContract.UpFetchListener? = null

    fun setUpFetchEnable(enable: Boolean) {
        this.enabled = enable
    }

    fun setUpFetchListener(listener: IChatContract.UpFetchListener?) {
        this.listener = listener
    }

    fun finishLoading() {
        loading = false
    }

    fun reset() {
        enabled = false
        loading = false
        listener = null
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!enabled || loading || listener == null) return
        // Any other layout manager turns the check off.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = manager.findFirstVisibleItemPosition()
        // 滑动到顶部附近时触发加载更早的消息
        if (firstVisible in 0..threshold) {
            loading = true
            listener?.onUpFetch()
        }
    }
}
