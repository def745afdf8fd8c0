/*
 * Shows the followed-users tab in two phases: special-follow pages come first, then the regular
 * list. loadPage requests special-follow pages from FocusListFactory, tags each item, and adds a
 * title row on the first page. When no pages remain, it sets hasMore false, resets offset and
 * calls doLoadMore, which from then on calls requestPage. offset and hasMore are the state shared
 * between the two phases, and doRefresh resets both.
 */
package com.live.honey.module.message.focus.ui

import androidx.fragment.app.Fragment

import com.live.honey.R
import com.live.honey.bean.BasePaging
import com.live.honey.bean.FriendBean
import com.live.honey.module.message.api.FocusListFactory
import com.live.honey.module.message.api.FocusType
import com.live.honey.module.message.focus.ui.base.BaseFocusListFragment
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback

class FollowListFragment : BaseFocusListFragment() {

    // True while special-follow pages remain to be loaded before the regular list
    private var hasMore = true

    override fun getFragment(): Fragment = this

    override fun getTitle(): String = UIUtil.getString(R.string.personal_center_text_following)

    override fun getIndex(): Int = 1

    override val focusType: FocusType get() = FocusType.FOLLOWED

    /**
     * While hasMore is true, this fetches the next special-follow page; after that it hands paging
     * to requestPage, starting from the offset that loadPage reset to 0.
     */
    override fun doLoadMore() {
        if (hasMore) {
            loadPage()
        } else {
            requestPage()
        }
    }

    override fun doRefresh() {
        // Both values are reset so a refresh restarts the special-follow phase from its first
        // page, not the regular list.
        offset = 0
        hasMore = true
        loadPage()
    }

    override fun onRetry() {
        setRefreshing(true)
        doRefresh()
    }

    private fun loadPage() {
        // The factory is created on the first load and then reused.
        if (factory == null) {
            factory = FocusListFactory()
        }
        factory?.createSpecialFollowRequest(offset)?.holdBy(this)?.execute(object :
            RequestCallback<BasePaging<FriendBean>>() {
            override fun onFinish() {
                super.onFinish()
                // This sits in onFinish rather than onSuccess, so the isAlive early return below
                // does not skip it.
                closeRefresh()
            }

            override fun onSuccess(code: Int, data: BasePaging<FriendBean>?) {
                super.onSuccess(code, data)
                if (!isAlive()) {
                    return
                }
                data?.let { paging ->
                    paging.lists?.forEach { bean ->
                        bean.isSpecialFollowData = 1
                    }
                    // The title row is added only on the first page and only if the page has
                    // items. For example, 3 special follows become 4 rows, with the title at index
                    // 0.
                    if (isFirstPage) {
                        if (!isDataEmpty(paging)) {
                            paging.lists.add(0, FriendBean().apply {
                                listShowType = 1
                                listTitle = UIUtil.getString(R.string.text_special_follow)
                            })
                        }
                        listAdapter.setNewData(paging.lists)
                    } else {
                        listAdapter.addData(paging.lists)
                    }

                    if (paging.isHasNext) {
                        offset = paging.nextOffset
                        listAdapter.loadMoreComplete()
                    } else {
                        // offset returns to 0 because the regular list pages from its own start.
                        // The doLoadMore call then loads its first page right away, now that
                        // hasMore is false.
                        offset = 0
                        hasMore = false
                        listAdapter.loadMoreEnd()
                        doLoadMore()
                    }
                }
            }
        })
    }

}
