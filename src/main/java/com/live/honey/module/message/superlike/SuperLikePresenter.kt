package com.live.honey.module.message.superlike

import com.live.honey.base.mvp.MVPPresenter
import com.live.honey.bean.BasePaging
import com.live.honey.bean.SuperLikeBean
import com.live.honey.module.message.api.SuperLikeListRequest
import com.welvavik.core.api.base.RequestCallback

/**
 * Loads the super-like list page by page through SuperLikeListRequest; a refresh starts again at
 * offset 0, and a load-more asks for the offset the last page gave.
 */
class SuperLikePresenter : MVPPresenter<SuperLikeView>() {

    private var nextOffset = 0

    fun start() {
        mvpView?.provideLoadingView()?.showLoading()
        loadPage(true)
    }

    fun doRefresh() {
        loadPage(true)
    }

    fun doLoadMore() {
        loadPage(false)
    }

    fun onRetry() {
        start()
    }

    private fun loadPage(refresh: Boolean) {
        val offset = if (refresh) 0 else nextOffset
        SuperLikeListRequest(offset).execute(object : RequestCallback<BasePaging<SuperLikeBean>>() {
            override fun onSuccess(code: Int, data: BasePaging<SuperLikeBean>?) {
                super.onSuccess(code, data)
                val view = mvpView ?: return
                view.closeRefresh()
                nextOffset = data?.nextOffset ?: 0
                view.showData(data?.lists, refresh)
                // Load-more stays on only while the server says more pages follow.
                if (data?.isHasNext == true) {
                    view.getListAdapter().loadMoreComplete()
                } else {
                    view.getListAdapter().loadMoreEnd(true)
                }
                if (refresh) {
                    view.scrollToTop()
                }
            }

            override fun onError(code: Int, em: String?) {
                super.onError(code, em)
                val view = mvpView ?: return
                view.closeRefresh()
                // A failed first page with nothing shown gets the error page with its retry
                // button; otherwise the list stays as it is.
                if (!refresh) {
                    view.getListAdapter().loadMoreFail()
                } else if (view.getListAdapter().isEmpty) {
                    view.provideLoadingView().showError(em)
                }
            }
        })
    }
}
