/*
 * Hosts the guild gift tab as two pages, a rank page and a history page, in a ViewPager2 driven by
 * a custom tab layout. The pages are built from the index data of the activity-scoped
 * GuildViewModel. When the pair's first flag is true, the pages are rebuilt. An update through
 * setUpdating refreshes the visible page at once and marks the others in pendingPages; the
 * page-change callback refreshes each one when it is next selected. Selecting a page bolds its tab
 * title and shows its icon, and tapping the selected tab again opens an explanation dialog.
 */
package com.live.honey.module.guild.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.elmelin.hiui.viewpager2.setupViewPager
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.guild.GuildIndexBean
import com.live.honey.databinding.FragmentGuildAcceptGiftBinding
import com.live.honey.module.guild.GuildViewModel
import com.live.honey.module.guild.GuildViewModelFactory
import com.live.honey.module.main.listener.IUpdateAction
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory

class GuildGiftFragment : KtxLazyFragment<FragmentGuildAcceptGiftBinding>(FragmentGuildAcceptGiftBinding::inflate),
    IPagerFragment, IUpdateAction {

    /**
     * activityViewModels shares one GuildViewModel instance with the host activity and any other
     * fragment scoped the same way.
     */
    private val viewModel: GuildViewModel by activityViewModels { createViewModelFactory() }

    /**
     * Index into pageFragments. onPageSelected keeps it current, and refreshCurrentPage and the
     * tab click listener read it.
     */
    private var currentPage = 0

    private val pageFragments = mutableListOf<IPagerFragment>()

    // Pages that still need a refresh the next time they are selected
    private val pendingPages = mutableSetOf<Int>()

    private var selectedTitle: TextView? = null
    private var selectedIcon: ImageView? = null
    /**
     * currentPage is set before the pending check so that refreshCurrentPage acts on the newly
     * selected page.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            setTextStatus(position)
            if (position in pendingPages) {
                pendingPages.remove(position)
                refreshCurrentPage()
            }
        }
    }

    override fun getFragment() = this

    override fun getIconResId() = R.drawable.selector_guild_tab_gift

    override fun getTitle() = UIUtil.getString(R.string.text_guild_tab_gift)

    override fun initOnCreateView() {
        super.initOnCreateView()
        initViewModel()
        initListener()
    }

    override fun loadData() = Unit

    override fun onProgress(progress: Int) {

    }

    override fun onUpdateStart() {

    }

    override fun onUpdateFinished() {

    }

    /**
     * The updating flag is ignored. For example, with two pages and currentPage 1, page 0 is added
     * to pendingPages and page 1 refreshes now.
     */
    override fun setUpdating(updating: Boolean) {
        pendingPages.clear()
        for (index in pageFragments.indices) {
            if (index != currentPage) {
                pendingPages.add(index)
            }
        }
        refreshCurrentPage()
    }

    private fun setupPages(refresh: Boolean?, data: GuildIndexBean) {
        // Pages are rebuilt only on an explicit refresh or when the list is empty; any other index
        // emission leaves the existing pages in place.
        if (refresh == true || pageFragments.isEmpty()) {
            // The adapter is cleared first; setupViewPager then binds the pager to the refilled
            // list.
            mBinding.viewPager.adapter = null
            pageFragments.clear()
            pageFragments.add(GuildGiftRankFragment.newInstance(data.info))
            pageFragments.add(GuildGiftHistoryFragment.newInstance(data.info))
            mBinding.viewPager.setupViewPager(childFragmentManager, lifecycle, pageFragments)
            with(mBinding.tabLayout) {
                setOnPageChangeListener(pageChangeCallback)
                setViewPager(mBinding.viewPager)
                // Clicking the already selected tab shows its explanation dialog
                setOnTabClickListener {
                    if (currentPage == it) {
                        showTipDialog(it)
                    }
                }
            }
            // Each rebuild returns the pager to the rank page.
            mBinding.viewPager.setCurrentItem(0)
        }
    }

    private fun refreshCurrentPage() {
        // Guards the index lookup before any data has arrived and after onDestroyView has cleared
        // the list.
        if (CommonUtil.isNullOrEmpty(pageFragments)) return
        // Any other IPagerFragment type falls through without a refresh.
        when (val fragment = pageFragments[currentPage]) {
            is GuildGiftRankFragment -> fragment.refreshWithFlag(true)
            is GuildGiftHistoryFragment -> fragment.refreshIfAttached(true)
        }
    }

    /**
     * The previous tab's styling is undone before the new tab is styled. If the tab view lookup
     * returns null, no tab is marked.
     */
    private fun setTextStatus(position: Int) {
        selectedTitle?.paint?.isFakeBoldText = false
        selectedTitle = mBinding.tabLayout.getTabView(position)?.findViewById(R.id.custom_tv)
        selectedTitle?.paint?.isFakeBoldText = true

        selectedIcon?.visibility = View.GONE
        selectedIcon = mBinding.tabLayout.getTabView(position)?.findViewById(R.id.custom_iv)
        selectedIcon?.visibility = View.VISIBLE
    }

    private fun showTipDialog(position: Int) {
        // Position 0 is the rank page; every other position uses the history texts.
        val (title, message) = if (position == 0) {
            R.string.text_guild_gift_rank_dialog_title to R.string.text_guild_gift_rank_dialog_message
        } else {
            R.string.text_guild_gift_history_dialog_title to R.string.text_guild_gift_history_dialog_message
        }
        // If createDialog returns null, no dialog is shown.
        MaterialDialogFactory.createDialog(activity, R.string.button_ok)?.apply {
            title(title)
            message(message)
            show()
        }
    }

    override fun onDestroyView() {
        // The listeners are detached while the binding is still in use, so tab callbacks stop once
        // the view goes away.
        mBinding.tabLayout.setOnPageChangeListener(null)
        mBinding.tabLayout.setOnTabClickListener(null)
        super.onDestroyView()
        selectedTitle = null
        selectedIcon = null
        // Because the list is emptied, the next index emission rebuilds the pages even without the
        // refresh flag.
        pageFragments.clear()
    }

    private fun createViewModelFactory() = GuildViewModelFactory()

    private fun initViewModel() = with(viewModel) {
        index.observe(viewLifecycleOwner, {
            // Emissions without data are skipped. A null first flag counts as no refresh in
            // setupPages.
            if (it != null && it.second != null) {
                setupPages(it.first, it.second!!)
            }
        })
    }

    private fun initListener() {
        // This refresh reloads only the visible page and leaves pendingPages as it is.
        mBinding.refreshView.setOnThrottledClickListener {
            refreshCurrentPage()
        }
    }

}
