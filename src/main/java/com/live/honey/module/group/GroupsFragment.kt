/*
 * Shows a paged list of groups inside a pager, loading pages through GroupViewModel and displaying
 * them with GroupsAdapter. Both refresh and load-more go through fetchGroups, which asks the view
 * model for either the first page or the next one. The view model's groups, total and state
 * LiveData then update the adapter, the tab title and the load-more footer. Observers are tied to
 * the view lifecycle in initOnCreateView, and the EventBus subscription lasts from there until
 * onDestroyView, so removal events only reach the list while a view exists.
 */
package com.live.honey.module.group

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.group.GroupListData
import com.live.honey.databinding.FragmentFocusBaseListBinding
import com.live.honey.module.group.adapter.GroupsAdapter
import com.live.honey.module.group.viewmodel.GroupViewModel
import com.live.honey.module.group.viewmodel.GroupViewModelFactory
import com.live.honey.module.message.focus.ui.base.IUpdateTabTitle
import com.live.honey.module.privilege.UserPrivilegeManager
import com.live.honey.util.UIUtil
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GroupsFragment :
    KtxBaseRVFragment<FragmentFocusBaseListBinding>(FragmentFocusBaseListBinding::inflate),
    IPagerFragment {

    /**
     * The adapter is built through a companion factory and only on first access.
     */
    private val adapterLazy = lazy { createAdapter() }
    private val groupsAdapter: GroupsAdapter by adapterLazy

    private val viewModelLazy = viewModels<GroupViewModel> { createViewModelFactory() }
    private val groupViewModel: GroupViewModel by viewModelLazy

    override val adapter: BaseQuickAdapter<*, BaseViewHolder>
        get() = groupsAdapter

    override fun onListItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Assumes that the position is in range.
        val groupInfo = groupsAdapter.data[position]
        // Opens the chat for the tapped group and tags the source as "group_list".
        GroupChatActivity.start(context, groupInfo.info, "group_list")
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        // 注册 EventBus
        BaseEventSubscriber.register(this)
        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again when the view is recreated.
        groupViewModel.groups.observe(viewLifecycleOwner) { handleGroupList(it) }
        groupViewModel.total.observe(viewLifecycleOwner) { onCountChanged(it) }
        groupViewModel.state.observe(viewLifecycleOwner) { onLoadStateChanged(it) }
    }

    override fun doRefresh() {
        fetchGroups()
    }

    override fun doLoadMore() {
        fetchGroups(false)
    }

    override fun getTitle(): String {
        return UIUtil.getString(R.string.text_group_tab)
    }

    override fun onRetry() {
        // Shows the refresh indicator before reloading from the first page.
        setRefreshing(true)
        doRefresh()
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            mRecyclerView?.let { paddingNavigationBarWindowInsetsViews.add(it) }
        }
    }

    override fun getIndex(): Int {
        // The tab position moves by one when quietly-follow is enabled, giving 4 instead of 3.
        // updateTabTitle passes this index to the activity so that the correct tab is retitled.
        return if (UserPrivilegeManager.isQuietlyFollowEnabled()) 4 else 3
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun loadData() {
        super.loadData()
        HJLOG.debug("GroupsFragment", "BaseFocusListFragment_type : GROUP ---> loadData")
        refreshData()
    }

    override fun getIconResId(): Int {
        // The interface is named explicitly because both supertypes supply getIconResId, and this
        // picks IPagerFragment's default.
        return super<IPagerFragment>.getIconResId()
    }

    private fun refreshData() {
        openRefresh()
        doRefresh()
    }

    /**
     * firstPage defaults to true, and doLoadMore passes false so that the view model fetches the
     * following page.
     */
    private fun fetchGroups(firstPage: Boolean? = true) {
        groupViewModel.getGroups(firstPage)
    }

    private fun updateTabTitle(count: Int) {
        if (activity != null) {
            // A positive count fills the format string with the plain title and the count under
            // the English locale. A count of zero or less shows the plain title alone.
            val title = if (count > 0) {
                val titleGenerated = String.format(
                    Locale.ENGLISH,
                    UIUtil.getString(R.string.tab_title_focus_title_with_args),
                    getTitle(),
                    count
                )
                titleGenerated
            } else {
                getTitle()
            }
            (activity as? IUpdateTabTitle)?.updateTitle(index, title)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 注销 EventBus
        BaseEventSubscriber.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(param: MessageEvent) {
        // Only REMOVE_MESSAGE events are handled, only while the fragment is alive, and only when
        // the data is a String id.
        if (param.chatType == MessageEvent.REMOVE_MESSAGE && isAlive()) {
            (param.data as? String)?.let { groupsAdapter.removeGroupById(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With clipping off, items can scroll through the navigation-bar padding applied in
        // getSystemUiConfiguration.
        mRecyclerView?.clipToPadding = false
    }

    companion object {

        private fun createViewModelFactory(): ViewModelProvider.Factory {
            return GroupViewModelFactory()
        }

        private fun createAdapter(): GroupsAdapter {
            return GroupsAdapter()
        }

        private fun GroupsFragment.handleGroupList(list: List<GroupListData?>?) {
            closeRefresh()
            // The view model's firstPage flag chooses between replacing and appending. A
            // first-page result replaces the list, even when it is null. A later page is appended,
            // and a null later page is ignored.
            if (groupViewModel.firstPage) {
                groupsAdapter.setNewData(list)
            } else {
                list?.let { groupsAdapter.addData(it) }
            }
            // If the adapter is empty after either path, the empty view is shown.
            if (groupsAdapter.isEmpty) {
                showEmptyView(R.string.no_content, R.drawable.ic_empty, true)
            }
        }

        private fun GroupsFragment.onCountChanged(count: Int?) {
            // A null total from the view model throws here because of the non-null assertion.
            updateTabTitle(count!!)
        }

        private fun GroupsFragment.onLoadStateChanged(status: Int?) {
            closeRefresh()
            // Status 1 completes the current load-more and status 4 ends load-more. Any other
            // status only closes the refresh indicator.
            when (status) {
                1 -> groupsAdapter.loadMoreComplete()
                4 -> groupsAdapter.loadMoreEnd(true)
                else -> Unit
            }
        }
    }
}
