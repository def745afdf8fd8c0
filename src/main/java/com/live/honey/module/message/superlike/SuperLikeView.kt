package com.live.honey.module.message.superlike

import com.live.honey.base.mvp.MvpView
import com.live.honey.bean.SuperLikeBean
import com.live.honey.view.EmptyView
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The super-like list screen as SuperLikePresenter sees it.
 */
interface SuperLikeView : MvpView {
    fun provideLoadingView(): EmptyView

    fun getListAdapter(): BaseQuickAdapter<*, *>

    /**
     * clearAndAdd true replaces the list, false appends a page.
     */
    fun showData(resList: MutableList<SuperLikeBean>?, clearAndAdd: Boolean)

    fun scrollToTop()

    fun showEmpty(emptyInfo: String)

    fun closeRefresh()
}
