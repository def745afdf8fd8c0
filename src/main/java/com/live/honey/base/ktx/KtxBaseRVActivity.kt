/*
 * Sets up a screen built around a RecyclerView list, with pull-to-refresh and an empty-state view
 * that is loaded from a ViewStub. initOnCreate finds the list, the swipe layout and the stub by id
 * and wraps the stub in a ViewStubProxy. It then registers this activity as the refresh listener
 * and calls initRVAndAdapter, which needs recyclerView to be set already. A swipe runs doRefresh,
 * scrolling near the end runs doLoadMore and a retry tap on the empty view runs doRetry. Every
 * IEmptyView call goes through getEmptyView and does nothing while that returns null.
 */
package com.live.honey.base.ktx

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.live.honey.R
import com.live.honey.view.EmptyView
import com.live.honey.view.IEmptyView
import com.live.honey.view.util.ViewStubProxy
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder
import thirdpart.com.chad.library.adapter.base.listener.OnItemClickListener
import thirdpart.com.chad.library.adapter.base.loadmore.LoadMoreView
import thirdpart.com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

/**
 * T is the item type of the adapter and V is the view binding type passed to KtxToolbarActivity.
 */
abstract class KtxBaseRVActivity<T, V : ViewBinding> : KtxToolbarActivity<V>(),
    SwipeRefreshLayout.OnRefreshListener, IEmptyView {
    var recyclerView: RecyclerView? = null
        private set
    var swipeRefreshLayout: SwipeRefreshLayout? = null
        private set
    var viewStub: ViewStub? = null
    private var emptyView: EmptyView? = null
    var viewStubProxy: ViewStubProxy<ViewStub>? = null
    var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null

    /**
     * 子类实现创建 adapter 的方法
     */
    abstract fun <B : BaseQuickAdapter<T, BaseViewHolder>> createAdapter(): B

    /**
     * 是否支持加载更多功能，决定是否在没有更多的时候出现没有更多了的FooterView
     */
    open fun isEnableLoadMore(): Boolean {
        return true
    }

    /**
     * 加载更多的 View
     */
    open fun createLoadMoreView(): LoadMoreView? {
        return SimpleLoadMoreView()
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)

        // The layout must contain these ids; if one is missing the field stays null and every
        // later safe call on it is skipped.
        this.recyclerView = findViewById<RecyclerView>(R.id.sc_recycler_view)
        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.sc_swipe_refresh_layout)
        viewStub = findViewById<ViewStub>(R.id.vs_empty_view)
        viewStubProxy = ViewStubProxy(viewStub)
        swipeRefreshLayout?.setOnRefreshListener(this)

        // This must come after the lookups, because the load-more listener and the layout manager
        // both use recyclerView.
        initRVAndAdapter()
    }

    /**
     * 创建 adapter 并绑定到 RecyclerView，设置加载更多和点击监听
     */
    fun initRVAndAdapter() {
        // createAdapter runs on every call, so calling initRVAndAdapter again replaces the adapter
        // and reattaches it.
        adapter = createAdapter()
        if (adapter == null) {
            throw IllegalArgumentException("adapter must not be null ! ")
        }
        // isEnableLoadMore is read twice, so an override should give the same answer each time or
        // the footer and the listener can disagree.
        adapter?.setEnableLoadMore(isEnableLoadMore())
        adapter?.setLoadMoreView(createLoadMoreView())
        if (isEnableLoadMore()) {
            adapter?.setOnLoadMoreListener({ doLoadMore() }, recyclerView)
        }
        recyclerView?.layoutManager = LinearLayoutManager(this)
        // Item clicks are caught by a touch listener on the RecyclerView, while child clicks are
        // set on the adapter below.
        recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                onListItemClick(adapter, view, position)
            }
        })
        adapter?.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                onListItemChildClick(
                    adapter,
                    view,
                    position
                )
            }
        // The adapter is attached last, after its load-more and click settings are in place.
        recyclerView?.adapter = adapter
    }

    open fun onEmptyViewInflated(emptyView: EmptyView?) {}
    /**
     * 获取空布局对象
     */
    fun getEmptyView(): EmptyView? {
        // The EmptyView is built once and cached; until the proxy reports an inflated view this
        // returns null and the show/hide methods below do nothing.
        if (emptyView == null && viewStubProxy?.inflatedView != null) {
            val empty_view = viewStubProxy?.inflatedView
            emptyView = empty_view?.findViewById(R.id.empty_view)
            // The hook runs once, after the view is linked to recyclerView and before the retry
            // listener is set.
            emptyView?.assignTargetListView(recyclerView)
            onEmptyViewInflated(emptyView)
            emptyView?.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
                override fun onRetryButtonClick() {
                    doRetry()
                }
            })
        }

        return emptyView
    }

    /**
     * Returns true only when this call starts the refresh animation; for example two calls with
     * true return true and then false, and a call with false or with no layout returns false.
     */
    fun setRefreshing(refreshing: Boolean): Boolean {
        if (swipeRefreshLayout != null) {
            if (refreshing) {
                if (!swipeRefreshLayout!!.isRefreshing()) {
                    if (swipeRefreshLayout != null) swipeRefreshLayout!!.setRefreshing(true)
                    return true
                }
            } else {
                swipeRefreshLayout!!.setRefreshing(false)
            }
        }
        return false
    }

    fun closeRefresh() {
        setRefreshing(false)
    }

    override fun showLoading() {
        getEmptyView()?.showLoading()
    }

    override fun showError(content: String) {
        getEmptyView()?.showError(content)
    }

    open fun showErrorWithCode(content: String, errorCode: Int) {
        getEmptyView()?.showErrorWithIcon(content, errorCode)
    }

    override fun hideLoading() {
        getEmptyView()?.hideLoading()
    }

    override fun showEmptyView(resId: Int, isBreakthroughLayout: Boolean) {
        // Gravity 0 is passed here; showEmptyViewAt lets callers choose a gravity.
        getEmptyView()?.showEmptyMessageWithOffset(resId, 0, isBreakthroughLayout)
    }

    open fun showEmptyViewAt(resId: Int, gravity: Int, isBreakthroughLayout: Boolean) {
        getEmptyView()?.showEmptyMessageWithOffset(resId, gravity, isBreakthroughLayout)
    }

    open fun showEmptyViewDetail(
        resId: String?, desc: String?,
        btnName: String?, gravity: Int, isBreakthroughLayout: Boolean
    ) {
        getEmptyView()?.showEmptyContent(resId, desc, btnName, gravity, isBreakthroughLayout)
    }

    override fun hideEmptyView() {
        getEmptyView()?.hideEmptyView()
    }

    abstract fun doRetry()
    abstract fun doRefresh()
    abstract fun doLoadMore()
    open fun onListItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    open fun onListItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
    }

     /**
      * Called by the swipe layout when the user pulls down.
      */
     override fun onRefresh() {
        doRefresh()
    }

}
