/*
 * Shows a paged ranking of users as the gift-rank tab, built on GuildUserBaseFragment, which
 * provides getViewModel, footerView, updateFooterView and the refresh and empty-view helpers.
 * Refresh runs the base doRefresh and then fetchRecommendUserList, and load-more calls it with
 * false. Results come back through recommendUsers and recommendStatus, which are observed against
 * the view lifecycle. A list pair replaces the rows when its first value is true and appends them
 * otherwise. Status 4 ends paging and updates the footer.
 */
package com.live.honey.module.guild.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.live.honey.R
import com.live.honey.bean.guild.GuildInfo
import com.live.honey.bean.guild.GuildRecommendUser
import com.live.honey.module.guild.adapter.GuildGiftRankUserAdapter
import com.live.honey.util.UIUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GuildGiftRankFragment : GuildUserBaseFragment<GuildRecommendUser>() {

    override fun getFragment(): Fragment = this

    override fun getTitle(): CharSequence = UIUtil.getString(R.string.text_guild_gift_tab_gift_rank)

    override fun getIndexType(): Int = 3

    private val rankAdapter by lazy { createRankAdapter() }

    /**
     * Lazy, so the base class always receives the same adapter instance.
     */
    override fun getListAdapter(): BaseQuickAdapter<GuildRecommendUser, BaseViewHolder> {
        return rankAdapter
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        initViewModel()
    }

    override fun doRefresh() {
        // The base refresh runs before the new fetch is requested.
        super.doRefresh()
        getViewModel().fetchRecommendUserList()
    }

    override fun doLoadMore() {
        getViewModel().fetchRecommendUserList(false)
    }

    private fun initViewModel() {
        getViewModel().recommendUsers.observe(viewLifecycleOwner) { pair ->
            handleRankList(pair)
        }

        getViewModel().recommendStatus.observe(viewLifecycleOwner) { integer ->
            handleRankLoadState(integer)
        }
    }

    /**
     * For example, (true, [u1]) replaces the rows, (true, []) clears them and shows the empty
     * view, and (false, [u2]) appends u2.
     */
    private fun handleRankList(pair: Pair<Boolean?, List<GuildRecommendUser>?>) {
        closeRefresh()
        if (pair.first == true) {
            if (!pair.second.isNullOrEmpty()) {
                hideEmptyView()
                rankAdapter.setNewData(pair.second)
            } else {
                if (!rankAdapter.isEmpty) {
                    rankAdapter.clear()
                }
                showEmptyView(R.string.no_content, R.drawable.ic_empty, true)
            }
        } else {
            pair.second?.let { rankAdapter.addData(it) }
        }
    }

    /**
     * Status 1 completes a page and removes any footer; 4 stops load-more and adds the footer
     * through updateFooterView. Other values only hide the refresh indicator.
     */
    private fun handleRankLoadState(integer: Int?) {
        closeRefresh()
        when (integer) {
            1 -> {
                rankAdapter.loadMoreComplete()
                footerView?.let { if (rankAdapter.footerLayoutCount > 0) rankAdapter.removeFooterView(it) }
            }
            4 -> {
                rankAdapter.loadMoreEnd(true)
                updateFooterView()
            }
        }
    }

    private fun createRankAdapter(): GuildGiftRankUserAdapter {
        return GuildGiftRankUserAdapter()
    }

    companion object {
        fun newInstance(info: GuildInfo?): GuildGiftRankFragment {
            return GuildGiftRankFragment().apply {
                arguments = Bundle().apply {
                    // Uses the same "guild_info" key as the gift history tab.
                    putParcelable("guild_info", info)
                }
            }
        }
    }
}
