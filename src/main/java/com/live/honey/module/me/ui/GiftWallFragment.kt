/*
 * Shows another user's gift wall as a four-column grid that is filled by a single request.
 * Pull-to-refresh and load-more are switched off and their hooks do nothing, so loadData, also
 * reached through onRetry, is the only path that fetches. The request reads remoteId, which stays
 * empty until initOnCreateView copies it from the arguments. The empty view shows the loading,
 * error and empty states, and the adapter receives data only on a non-empty success.
 */
package com.live.honey.module.me.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.databinding.FragmentFocusBaseListBinding
import com.live.honey.live.bean.GiftWall
import com.live.honey.live.bean.GiftWallList
import com.live.honey.live.request.GiftWallListRequest
import com.live.honey.module.me.adapter.GiftWallAdapter
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * @Description 其他人的礼物墙
 */
class GiftWallFragment :
    KtxBaseRVFragment<FragmentFocusBaseListBinding>(FragmentFocusBaseListBinding::inflate) {

    companion object {}

    private val mAdapter by lazy { GiftWallAdapter() }

    var remoteId = ""

    override fun initOnCreateView() {
        super.initOnCreateView()
        setRefreshEnabled(false)
        // A missing bundle or key leaves remoteId as an empty string rather than null.
        remoteId = arguments?.getString("remote_id").orEmpty()
        // The span count of 4 here matches the one in getLayoutManager, so the spacing lines up
        // with the grid columns.
        mRecyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                UIUtil.dpToPx(4),
                true,
            )
        )
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(mContext, 4)
    }

    override fun doLoadMore() {
        // do nothing
    }

    override val isEnableLoadMore: Boolean = false

    override fun doRefresh() {
        // do nothing
    }

    override val adapter: BaseQuickAdapter<GiftWall, BaseViewHolder>
        get() = mAdapter

    override fun onRetry() {
        loadData()
    }

    override fun loadData() {
        super.loadData()
        mEmptyView?.showLoading()
        GiftWallListRequest(remoteId).holdBy(this)
            .execute(object : RequestCallback<GiftWallList>() {
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    mEmptyView?.showError(message)
                }

                override fun onSuccess(code: Int, bean: GiftWallList) {
                    super.onSuccess(code, bean)
                    // On an empty result the adapter is not touched, so any rows it already held
                    // stay in place.
                    if (CommonUtil.isNullOrEmpty(bean.list)) {
                        mEmptyView?.showEmptyMessage(R.string.no_content)
                    } else {
                        mEmptyView?.hideEmptyView()
                        mAdapter.setNewData(bean.list)
                    }
                }
            })
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            paddingNavigationBarWindowInsetsViews.apply {
                // Registers the list among the views padded for navigation bar insets, and skips
                // this when the view is null.
                mRecyclerView?.let { add(it) }
            }
        }
    }
}
