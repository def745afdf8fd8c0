package com.live.honey.module.feed.ui

import com.live.honey.account.SimpleUser
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.adapter.FollowingMomentHeaderAdapter
import com.live.honey.util.UIUtil

/**
 * 关注的人的动态：顶部是自己的头像，下面是时间线
 */
class MomentFollowingFragment : MomentListFragment() {

    private val headerAdapter: FollowingMomentHeaderAdapter by lazy { createHeaderAdapter() }

    override val isNavigationIconEnabled: Boolean get() = true
    override val isStartDark: Boolean get() = false

    override val scrollThreshold: Int get() = UIUtil.dpToPx(205) - UIUtil.getStatusBarHeight()

    override fun supportsCreateAction(): Boolean = true

    override fun initSubViews() {
        // Checking before adding keeps the header in the merged list once if this runs again.
        if (!mergeAdapter.containsAdapter(headerAdapter)) {
            mergeAdapter.addAdapter(headerAdapter)
        }
    }

    /**
     * Passing false asks for a follow-up page, which the timelineMoments observer appends.
     */
    override fun loadMoreMoments() {
        momentViewModel.loadTimelineMoments(false)
    }

    override fun onEmptyData() {
        MomentReport.send("show_followingmoment_empty")
    }

    override fun initViewModel() {
        super.initViewModel()
        momentViewModel.timelineMoments.observe(viewLifecycleOwner) { pair ->
            pair.second?.let {
                // A first page restarts sourceType at its item count; a later page adds its count.
                momentAdapter.sourceType = if (pair.first == true) it.size else momentAdapter.sourceType + it.size
                momentAdapter.enableFlag = momentViewModel.timelineHasNext
                // A true first flag means a fresh first page, which replaces the list. Any other
                // page is appended.
                if (pair.first == true) {
                    momentAdapter.setNewData(it)
                    updateEmptyView()
                } else {
                    momentAdapter.addData(it)
                }
                if (it.isEmpty()) {
                    onDataChanged()
                }
            } ?: updateEmptyView()
        }
    }

    override fun loadData() {
        momentAdapter.displayMode = 1
        headerAdapter.setNewData(listOf(SimpleUser.getUser()))
        onRefresh()
    }

    override fun onRefresh() {
        super.onRefresh()
        // The spinner is shown by hand because loadData also calls this without any swipe gesture.
        mBinding.swipeRefreshLayout.isRefreshing = true
        momentViewModel.loadTimelineMoments()
    }

    private fun createHeaderAdapter() = FollowingMomentHeaderAdapter()
}
