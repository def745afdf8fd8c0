/*
 * Shows a paged, pull-to-refresh list of GuildNewBossUser entries for the guild discover tab.
 * Refresh and load-more both call the view model's fetchNewBossUserList. Results come back through
 * two LiveData streams that initOnCreateView observes: newBossUsers carries (isRefresh, list)
 * pairs and newBossStatus carries an integer load state. A refresh that returns no users clears
 * the adapter, shows the empty state and sends a report event.
 */
package com.live.honey.module.guild.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.live.honey.R
import com.live.honey.bean.guild.GuildInfo
import com.live.honey.bean.guild.GuildNewBossUser
import com.live.honey.module.guild.GuildReport
import com.live.honey.module.guild.adapter.GuildDiscoverUserAdapter
import com.live.honey.util.UIUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * 公会-发现模块
 */
class GuildDiscoverFragment : GuildUserBaseFragment<GuildNewBossUser>() {

    /**
     * Built lazily on first access, so getListAdapter and both observers work on the same
     * instance.
     */
    override val adapter : GuildDiscoverUserAdapter by lazy { createAdapter() }

    companion object {

        /**
         * A null info is still stored under the "guild_info" key.
         */
        fun newInstance(info: GuildInfo?): GuildDiscoverFragment {
            return GuildDiscoverFragment().apply {
                val args = Bundle()
                args.putParcelable("guild_info", info)
                arguments = args
            }
        }
    }

    override fun getTitle(): CharSequence = UIUtil.getString(R.string.text_guild_discover_title)

    override fun getListAdapter(): BaseQuickAdapter<GuildNewBossUser, BaseViewHolder> {
        return adapter
    }

    private fun createAdapter(): GuildDiscoverUserAdapter {
        return GuildDiscoverUserAdapter()
    }

    override fun initOnCreateView() {
        super.initOnCreateView()

        // The observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again on each view creation.
        initViewModel()
    }

    override fun getIndexType(): Int = 0

    private fun initViewModel() {
        getViewModel().newBossUsers.observe(viewLifecycleOwner) {
            onListUpdated(it)
        }

        getViewModel().newBossStatus.observe(viewLifecycleOwner) {
            onLoadStateChanged(it)
        }
    }

    override fun doLoadMore() {
        // False marks this as an append; doRefresh leaves the argument at its default.
        getViewModel().fetchNewBossUserList(false)
    }

    override fun doRefresh() {
        super.doRefresh()
        getViewModel().fetchNewBossUserList()
    }


    /**
     * Each call stops the refresh indicator. State 1 finishes load-more and removes the footer
     * only if the adapter holds one. State 4 ends load-more and updates the footer text. Null and
     * any other value only stop the indicator.
     */
    private fun onLoadStateChanged(state: Int?) {
        closeRefresh()
        when (state) {
            1 -> {
                adapter.loadMoreComplete()
                footerView?.let { if (adapter.footerLayoutCount > 0) adapter.removeFooterView(it) }
            }

            4 -> {
                adapter.loadMoreEnd(true)

                // 列表底部文案
                updateFooterView()
            }
        }
    }


    /**
     * For example, (true, []) clears the list and shows the empty state, (true, [a, b]) replaces
     * the data, and (false, [c]) appends c. (false, null) changes nothing, and a null first value
     * is handled as an append.
     */
    private fun onListUpdated(pair: Pair<Boolean?, List<GuildNewBossUser>?>) {
        closeRefresh()

        val isRefresh = pair.first
        if (isRefresh == true) {
            // 刷新列表
            if (pair.second.isNullOrEmpty()) {
                // Clearing happens only when rows exist, so an already empty list is left
                // untouched.
                if (!adapter.isEmpty) {
                    adapter.clear()
                }
                // 展示空情况
                showEmptyState()

                GuildReport.send("show_anchorhome_discover_empty")
            } else {
                // 展示内容
                hideEmptyView()

                pair.second?.let {
                    adapter.setNewData(it)
                }
            }
        } else {
            // 追加列表
            pair.second?.let {
                adapter.addData(it)
            }
        }
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun hasChatCallHeader(): Boolean {
        return true
    }
}
