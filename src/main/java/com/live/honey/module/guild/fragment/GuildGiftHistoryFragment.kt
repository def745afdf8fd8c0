/*
 * Shows a paged list of gifts a guild received as one tab of a pager, kept in sync with a
 * GuildViewModel scoped to the host activity. Refresh and load-more both call
 * fetchRecentReceivedGifts: refresh uses the default argument and load-more passes false. Results
 * come back through two LiveData streams observed in initOnCreateView. The list stream carries a
 * pair whose items replace or extend the adapter data, and the status stream ends paging and
 * manages the end-of-list footer. Tapping a row or its avatar opens a goto action or a user
 * profile and sends a click report.
 */
package com.live.honey.module.guild.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.bean.guild.GuildInfo
import com.live.honey.bean.guild.GuildReceivedGiftData
import com.live.honey.databinding.FragmentFocusBaseListBinding
import com.live.honey.module.feed.view.MomentListFooterView
import com.live.honey.module.guild.GuildReport
import com.live.honey.module.guild.GuildViewModel
import com.live.honey.module.guild.GuildViewModelFactory
import com.live.honey.module.guild.adapter.GuildGiftHistoryAdapter
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.util.UIUtil
import com.welvavik.core.innergoto.GotoHelper
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GuildGiftHistoryFragment : KtxBaseRVFragment<FragmentFocusBaseListBinding>(
    FragmentFocusBaseListBinding::inflate
), IPagerFragment, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Created by updateFooter once paging ends, and dropped in onDestroyView so it does not
     * outlive the view it was built for.
     */
    private var footerView: MomentListFooterView? = null

    /**
     * Read from the "guild_info" argument; only its level is used, in click reports, with 0 when
     * it is null.
     */
    private var guildInfo: GuildInfo? = null

    override fun getFragment(): Fragment = this

    override fun getTitle(): CharSequence = UIUtil.getString(R.string.text_guild_gift_tab_gift_history)

    override fun getIconResId(): Int = 0

    /**
     * Tab index sent to GuildReport and to updateSayHiSource; the gift rank tab uses 3.
     */
    override fun getIndexType(): Int = 4

    /**
     * Because it is activity-scoped, every fragment in the same activity that asks for
     * GuildViewModel gets this same instance and its LiveData.
     */
    private val viewModel: GuildViewModel by activityViewModels {
        createViewModelFactory()
    }

    private val giftAdapter by lazy { createAdapter() }

    override fun initOnCreateView() {
        super.initOnCreateView()
        guildInfo = arguments?.getParcelable("guild_info")
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added on the next view creation.
        initViewModel()
    }

    override fun loadData() {
        super.loadData()
        doRefresh()
    }

    override fun doRefresh() {
        // Shows the refresh indicator; both LiveData handlers call closeRefresh, so whichever
        // stream delivers first hides it.
        openRefresh()
        viewModel.fetchRecentReceivedGifts()
    }

    override fun doLoadMore() {
        // Passing false asks for the next page, which handleGiftList appends instead of replacing.
        viewModel.fetchRecentReceivedGifts(false)
    }

    override fun onRetry() {
        doRefresh()
    }

    override fun onResume() {
        super.onResume()
        GuildReport.reportShowUserList(indexType)
        // The view model is shared, so the most recently resumed tab sets the say-hi source.
        viewModel.updateSayHiSource(indexType)
    }

    override val adapter: BaseQuickAdapter<*, BaseViewHolder>
        get() = giftAdapter

    override fun onListItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        super.onListItemChildClick(adapter, view, position)
        // A position with no item returns null here, and the click is ignored.
        val item = giftAdapter.getItem(position) ?: return
        when (view.id) {
            R.id.avatar_iv -> {
                val action = item.action
                // A non-empty goto action wins over the profile jump; the report key is 1 for the
                // goto and 7 for a profile.
                if (action?.isNotEmpty() == true) {
                    GotoHelper.openGoto(context, item.action)
                    reportGuildEvent(1, "avatar")
                } else {
                    OtherProfileJumpHelper.jumpToProfile(context, item.user?.uid)
                    reportGuildEvent(7, "avatar")
                }
            }
            else -> {
                OtherProfileJumpHelper.jumpToProfile(context, item.user?.uid)
                reportGuildEvent(7, "info")
            }
        }
    }

    override fun onListItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        super.onListItemClick(adapter, view, position)
        val item = giftAdapter.getItem(position) ?: return
        OtherProfileJumpHelper.jumpToProfile(context, item.user?.uid)
        reportGuildEvent(7, "info")    }

    override fun onDestroyView() {
        super.onDestroyView()
        footerView = null    }

    private fun initViewModel() {
        viewModel.mutableReceivedGifts.observe(viewLifecycleOwner) { pair ->
            handleGiftList(pair)
        }

        viewModel.mutableReceivedGiftsStatus.observe(viewLifecycleOwner) { integer ->
            handleLoadState(integer)
        }
    }

    /**
     * For example, (true, [a, b]) replaces the rows and hides the empty view, (true, []) or (true,
     * null) clears the rows and shows the empty view, (false, [c]) appends c, and (false, null) or
     * (null, …) with no items changes nothing.
     */
    private fun handleGiftList(pair: Pair<Boolean?, List<GuildReceivedGiftData>?>) {
        closeRefresh()
        if (pair.first == true) {
            if (!pair.second.isNullOrEmpty()) {
                hideEmptyView()
                giftAdapter.setNewData(pair.second)
            } else {
                // Clearing is skipped when there are no rows to remove.
                if (!giftAdapter.isEmpty) {
                    giftAdapter.clear()
                }
                showEmptyView(R.string.no_content, R.drawable.ic_empty, true)
            }
        } else {
            pair.second?.let { giftAdapter.addData(it) }
        }
    }

    /**
     * Only statuses 1 and 4 are handled: 1 finishes a page and removes the footer, 4 stops
     * load-more and shows the footer. Any other value only hides the refresh indicator.
     */
    private fun handleLoadState(integer: Int?) {
        closeRefresh()
        when (integer) {
            1 -> {
                giftAdapter.loadMoreComplete()
                // The footerLayoutCount check keeps an absent footer from being removed.
                footerView?.let { if (giftAdapter.footerLayoutCount > 0) giftAdapter.removeFooterView(it) }
            }
            4 -> {
                giftAdapter.loadMoreEnd(true)
                updateFooter()
            }
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return GuildViewModelFactory()
    }

    private fun updateFooter() {
        // Returns when detached, because building the footer needs a context.
        val context = this.context ?: return
        if (this.footerView == null) {
            this.footerView = MomentListFooterView(context)
        }

        footerView?.setViewText(UIUtil.getString(R.string.text_comments_no_more))
        val data: List<GuildReceivedGiftData> = giftAdapter.data

        // The footer appears only under a non-empty list, so an empty list shows just the empty
        // view. The count checks stop it being added twice.
        if (data.isNotEmpty()) {
            if (giftAdapter.footerLayoutCount == 0) {
                giftAdapter.addFooterView(this.footerView)
            }
        } else {
            if (giftAdapter.footerLayoutCount > 0) {
                giftAdapter.removeFooterView(this.footerView)
            }
        }
    }

    private fun createAdapter(): GuildGiftHistoryAdapter {
        return GuildGiftHistoryAdapter()
    }

    private fun reportGuildEvent(actionKey: Int, element: String?) {
        // Reports the current user's subIdentity, this tab's index, the guild level and which
        // element was tapped.
        GuildReport.reportClickAnchorRecommendedUsers(
            actionKey,
            SimpleUser.getUser()?.subIdentity,
            indexType,
            guildInfo?.level ?: 0,
            element
        )
    }

    fun refreshIfAttached(force: Boolean) {
        // Skipped unless a view exists and the fragment is added, since the observers and adapter
        // belong to the view.
        if (view != null && isAdded) {
            if (force) {
                openRefresh()
            }
            doRefresh()
        }
    }

    companion object {
        fun newInstance(info: GuildInfo?): GuildGiftHistoryFragment {
            return GuildGiftHistoryFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the key that initOnCreateView reads back; null is accepted.
                    putParcelable("guild_info", info)
                }
            }
        }
    }
}
