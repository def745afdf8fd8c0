/*
 * Shows one user's moment timeline on top of MomentListFragment, with a profile header and, on the
 * viewer's own profile, a publish row. loadData decides whether the profile belongs to the current
 * user, sends the matching report, sets the adapter display mode, then requests the profile and
 * the first page. initViewModel's observers feed the header from userProfile and fill or extend
 * the list from userMoments. isSelf stays false until loadData runs, while initSubViews checks the
 * current user itself.
 */
package com.live.honey.module.feed.ui

import android.os.Bundle
import android.view.View
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.feed.MomentHeaderUserData
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.adapter.ProfileMomentHeaderAdapter
import com.live.honey.module.feed.adapter.SelfMomentPublishAdapter
import com.live.honey.util.UIUtil

class MomentProfileFragment : MomentListFragment() {
    companion object {
        /**
         * Fields are set straight on the new instance; either may be null, and a null userId is
         * passed as is to every view model request.
         */
        fun newInstance(userId: String?, targetMomentId: String?): MomentProfileFragment {
            return MomentProfileFragment().apply {
                this.userId = userId
                this.targetMomentId = targetMomentId
            }
        }
    }

    /**
     * Both adapters are built on first access, from initSubViews or from an observer, so neither
     * exists before it is needed.
     */
    private val headerAdapter: ProfileMomentHeaderAdapter by lazy { createHeaderAdapter() }
    private val publishAdapter: SelfMomentPublishAdapter by lazy { createPublishAdapter() }

    private var userId: String? = null
    /**
     * Read through isPersonalMode, so the parent sees non-personal mode until loadData computes
     * this.
     */
    private var isSelf = false
    override val isPersonalMode: Boolean
        get() = isSelf

    override val isNavigationIconEnabled: Boolean get() = true
    override val isStartDark: Boolean get() = false

    /**
     * Paging passes false as the second argument, while onRefresh relies on the call's default for
     * the first page.
     */
    override fun loadMoreMoments() {
        momentViewModel.loadUserMoments(userId, false)
    }

    override fun onEmptyData() {
        // Scene 2 marks the viewer's own empty profile and 1 marks someone else's.
        MomentReport.reportActionScene("show_personalmoment_empty", if (isSelf) 2 else 1)
    }

    fun updateToolbarTitle(title: String?) {
        setToolbarTitle(title)
    }

    override fun initViewModel() {
        super.initViewModel()
        // Each emission replaces the header with a single item built from the profile, and
        // retitles the toolbar with the nickname.
        momentViewModel.userProfile.observe(viewLifecycleOwner) {
            momentAdapter.user = it.user
            updateToolbarTitle(it.user?.nickname)
            headerAdapter.setNewData(listOf(MomentHeaderUserData(it.user, it.labels, it.isLiving, it.live, it.distance)))
        }
        // The first value flags a first page; a null list only refreshes the empty view. For
        // example, a first page of 10 sets sourceType to 10, and a next page of 5 raises it to 15.
        momentViewModel.userMoments.observe(viewLifecycleOwner) { pair ->
            pair.second?.let {
                // A first page restarts sourceType at its item count; a later page adds its count.
                momentAdapter.sourceType = if (pair.first == true) it.size else momentAdapter.sourceType + it.size
                momentAdapter.enableFlag = momentViewModel.timelineHasNext
                if (pair.first == true) {
                    // A first page resets the publish row to one "today" label, which is seen only
                    // when initSubViews attached that adapter.
                    publishAdapter.setNewData(listOf(UIUtil.getString(R.string.text_today)))
                    momentAdapter.setNewData(it)
                    updateEmptyView()
                } else {
                    momentAdapter.addData(it)
                }
                // An empty page, first or later, triggers onDataChanged.
                if (it.isEmpty()) {
                    onDataChanged()
                }
            } ?: updateEmptyView()
        }
    }

    override fun loadData() {
        isSelf = SimpleUser.isCurrentUser(userId)
        if (isSelf) {
            MomentReport.reportMineMoments(targetMomentId)
        } else {
            MomentReport.send("show_personalmoment_other")
        }
        // Own profile uses display mode 2 and other users use 3.
        momentAdapter.displayMode = if (isSelf) 2 else 3
        momentViewModel.loadOtherUserProfile(userId)
        onRefresh()
    }

    /**
     * 205 dp minus the status bar; at density 3 with a 72 px bar this is 615 - 72 = 543 px.
     */
    override val scrollThreshold: Int get() = UIUtil.dpToPx(205) - UIUtil.getStatusBarHeight()

    override fun onRefresh() {
        super.onRefresh()
        // Spinner is shown before the request so the first load looks like a pull-to-refresh.
        mBinding.swipeRefreshLayout.isRefreshing = true
        momentViewModel.loadUserMoments(userId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun supportsCreateAction(): Boolean = false
    override fun initSubViews() {
        // The containment checks keep repeated initSubViews calls from adding the same adapter
        // twice.
        if (!mergeAdapter.containsAdapter(headerAdapter)) {
            mergeAdapter.addAdapter(headerAdapter)
        }
        // Only the owner gets the publish row; tapping one of its children opens moment creation
        // with source 2 and reports entry 2.
        if (SimpleUser.isCurrentUser(userId)) {
            if (!mergeAdapter.containsAdapter(publishAdapter)) {
                mergeAdapter.addAdapter(publishAdapter)
            }
            publishAdapter.setOnItemChildClickListener { _, _, _ ->
                MomentCreateActivity.start(context, 2)
                MomentReport.reportReleaseEntry(2)
            }
        }
    }

    private fun createHeaderAdapter() = ProfileMomentHeaderAdapter()
    private fun createPublishAdapter() = SelfMomentPublishAdapter(UIUtil.dpToPx(30))
}
