/*
 * Shows a paged list of called guild users on top of GuildUserBaseFragment. Refresh and load-more
 * ask the view model to fetch the call list, and nothing is returned directly. Two LiveData
 * observers route results back: one replaces or extends the adapter data, and the other ends the
 * load-more state and toggles the footer. The observers are registered in initOnCreateView against
 * the view lifecycle, so results only reach the adapter after that step.
 */
package com.live.honey.module.guild.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.live.honey.R
import com.live.honey.bean.guild.GuildCalledUser
import com.live.honey.bean.guild.GuildInfo
import com.live.honey.module.guild.adapter.GuildCalledUserAdapter
import com.live.honey.util.UIUtil

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GuildCalledFragment : GuildUserBaseFragment<GuildCalledUser>() {

    /**
     * Held as a Lazy so the adapter is built on first use, and getListAdapter and the observers
     * share that one instance.
     */
    private val adapterLazy = lazy { GuildCalledUserAdapter() }

    companion object {
        fun newInstance(info: GuildInfo?): GuildCalledFragment {
            return GuildCalledFragment().apply {
                // The optional guild info is stored in the arguments under guild_info, so it
                // survives fragment re-creation.
                arguments = Bundle().apply {
                    putParcelable("guild_info", info)
                }
            }
        }
    }

    override fun hasChatCallHeader(): Boolean = true

    override fun getTitle(): CharSequence {
        return UIUtil.getString(R.string.text_guild_chat_tab_called)
    }

    override fun getListAdapter(): BaseQuickAdapter<GuildCalledUser, BaseViewHolder> = calledUserAdapter

    val calledUserAdapter: GuildCalledUserAdapter by adapterLazy

    override fun getFragment(): Fragment {
        return this
    }

    override fun getIndexType(): Int {
        return 2
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        initViewModel()
    }

    override fun doRefresh() {
        super.doRefresh()
        // Loads the first page with the default isRefresh, and the reply arrives through the
        // observers in initViewModel.
        getViewModel().fetchMemberCallList()
    }

    override fun doLoadMore() {
        // Unlike doRefresh, this passes isRefresh false and does not call the base refresh.
        getViewModel().fetchMemberCallList(isRefresh = false)
    }

    private fun initViewModel() {
        getViewModel().mutableCalledUsers.observe(viewLifecycleOwner) {
            closeRefresh()
            // When first is true, a null or empty list clears any old rows and shows the empty
            // state, and any other list replaces the adapter data. Any other value of first
            // appends the list, and a null list is skipped.
            if (it.first == true) {
                if (it.second.isNullOrEmpty()) {
                    if (!calledUserAdapter.isEmpty) {
                        calledUserAdapter.clear()
                    }
                    showEmptyState()
                } else {
                    hideEmptyView()
                    calledUserAdapter.setNewData(it.second)
                }
            } else {
                it.second?.let { list -> calledUserAdapter.addData(list) }
            }
        }
        getViewModel().mutableCalledStatus.observe(viewLifecycleOwner) {
            closeRefresh()
            // 1: page loaded, 4: no more pages
            if (it == 1) {
                calledUserAdapter.loadMoreComplete()
                // The footer is removed only while the adapter holds one, so repeated page loads
                // do no extra work.
                footerView?.let { if (calledUserAdapter.footerLayoutCount > 0) calledUserAdapter.removeFooterView(it) }
            } else if (it == 4) {
                calledUserAdapter.loadMoreEnd(true)
                updateFooterView()
            }
        }
    }
}
