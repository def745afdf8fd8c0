/*
 * Shows drama channels as tabs over a ViewPager2, with one BaseDramaListFragment page per channel
 * and a free-entrance view above them. Data comes from DramaViewModel. loadData asks it for the
 * index, and the indexLiveData observer rebuilds the tabs and pages and selects the default
 * channel. The entranceLiveData observer updates only the entrance view. setUpdating reloads on
 * demand but throttles unforced reloads by the time since the last request. The ViewModel is
 * registered and the page callback attached when the view is created, and both are released in
 * onDestroyView.
 */
package com.live.honey.module.drama

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.elmelin.hiui.viewpager2.setupViewPager
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.drama.DramaChannel
import com.live.honey.bean.drama.DramaEntranceData
import com.live.honey.bean.drama.DramaIndexData
import com.live.honey.databinding.FragmentDramaListBinding
import com.live.honey.module.drama.viewmodel.DramaViewModel
import com.live.honey.module.drama.viewmodel.DramaViewModelFactory
import com.live.honey.module.main.listener.IUpdateAction
import com.live.honey.util.ContactsUtils

class DramaListFragment :
    KtxLazyFragment<FragmentDramaListBinding>(FragmentDramaListBinding::inflate), View.OnClickListener,
    IUpdateAction {
    /**
     * Built by the companion's factory and scoped to the fragment by viewModels, so it outlives
     * view recreation while the observers in initViewModel are re-added for each view.
     */
    private val dramaViewModel: DramaViewModel by viewModels { createViewModelFactory() }
    /**
     * Tab text currently drawn bold; setTextStatus clears it before bolding the next one.
     */
    private var selectedTabView: TextView? = null
    private var defaultChannelId: String? = null
    private var source: String? = null
    /**
     * elapsedRealtime of the last loadData call, and 0 before the first one, so an unforced check
     * made well after boot loads.
     */
    private var lastLoadTime: Long = 0
    override fun onProgress(progress: Int) {
        isAlive()
    }

    override fun onUpdateStart() {
        loadData()
    }

    override fun onUpdateFinished() {

    }
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setTextStatus(position)
        }
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().also {
            it.applyStatusBarWindowInsets = true
            it.applyNavigationBarWindowInsets = false
        }
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        source = arguments?.getString(ARG_SOURCE)

        getViewModel().register()
        // Only the "room" source shows the top selector; any other value or null hides it.
        if (TextUtils.equals(source, "room")) {
            mBinding.dramaSelectTopView.visibility = View.VISIBLE
        } else {
            mBinding.dramaSelectTopView.visibility = View.GONE
        }
        initViewModel()
        // The back button appears only when hosted in DramaListActivity, which a click then
        // finishes.
        if (activity is DramaListActivity) {
            mBinding.dramaBackIv.visibility = View.VISIBLE
            mBinding.dramaBackIv.setOnClickListener(this)

        } else {
            mBinding.dramaBackIv.visibility = View.GONE
        }
        mBinding.dramaCollectIv.setOnClickListener(this)
        mBinding.dramaHistoryIv.setOnClickListener(this)
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun loadData() {
        // The timestamp is taken when the request starts, not when data arrives, so the throttle
        // in setUpdating counts from the request.
        lastLoadTime = SystemClock.elapsedRealtime()
        getViewModel().loadDramaIndex()
    }

    /**
     * true always reloads; false reloads only once REFRESH_INTERVAL has passed. For example, with
     * 180_000, a last load at 1_000_000 and now at 1_100_000 gives 100_000, so it returns without
     * loading.
     */
    override fun setUpdating(updating: Boolean) {
        if (!updating) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastLoadTime < REFRESH_INTERVAL) {
                return
            }
        }
        loadData()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.drama_collect_iv -> {
                // Both buttons open DramaCollectActivity, differ only in the list key and forward
                // source.
                DramaCollectActivity.start(activity, "my_list", source)
            }
            R.id.drama_history_iv -> {
                DramaCollectActivity.start(activity, "history", source)
            }
            R.id.drama_back_iv -> {
                activity?.finish()
            }
        }

    }

    override fun onDestroyView() {
        // Releases the page callback and the ViewModel subscription set up in initOnCreateView
        // before the base class tears down the view.
        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        getViewModel().unsubscribe()
        super.onDestroyView()
    }

    fun getTabView(position: Int): View? {
        return mBinding.tabLayout.getTabView(position)
    }

    /**
     * Moves bold from the previous tab to the tab at position; if that tab has no custom_text
     * view, no tab stays bold.
     */
    fun setTextStatus(position: Int) {
        selectedTabView?.run {
            paint?.isFakeBoldText = false
        }
        selectedTabView = getTabView(position)?.findViewById(R.id.custom_text)
        selectedTabView?.run {
            paint?.isFakeBoldText = true
        }
    }
    fun getViewModel(): DramaViewModel {
        return dramaViewModel
    }

    private fun initViewModel() {
        // Observers are bound to viewLifecycleOwner, so each recreated view observes afresh and
        // old observers are dropped with their view.
        getViewModel().indexLiveData.observe(viewLifecycleOwner, ::bindIndexData)
        getViewModel().entranceLiveData.observe(viewLifecycleOwner, ::bindEntranceData)
    }
    private fun setupChannels(data: DramaIndexData?) {
        // Null data, a null list or an empty list leaves the existing tabs and pages as they are,
        // while bindIndexData still passes the entrance data on.
        data ?: return
        val channels: List<DramaChannel> = data.dramaChannelList ?: return
        if (channels.isEmpty()) {
            return
        }
        this.defaultChannelId = data.defaultChannel
        // Stays -1 when no channel carries the default id.
        var defaultIndex = -1
        for ((index, channel) in channels.withIndex()) {
            if (channel.channelId == this.defaultChannelId) {
                defaultIndex = index
                break
            }
        }
        val titles = ArrayList<String>(channels.size)
        for (channel in channels) {
            // Null titles become empty strings, and titles and fragments are both built in channel
            // order, so tab i maps to page i.
            titles.add(channel.title.orEmpty())
        }

        val fragments = ArrayList<IPagerFragment>()
        for (channel in channels) {
            fragments.add(BaseDramaListFragment.newInstance(channel.channelId, this.source))
        }
        mBinding.viewPager.setupViewPager(childFragmentManager, lifecycle, fragments, titles)
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        // Selecting the page after the adapter is set lets onPageSelected bold the matching tab.
        // It jumps without the scroll animation, which stops on a pager not yet laid out and
        // leaves no page resumed, so the default channel would never load.
        mBinding.viewPager.setCurrentItem(defaultIndex, false)
    }

    private fun bindIndexData(data: DramaIndexData?) {
        setupChannels(data)
        mBinding.dramaFreeEntranceView.setData(data?.dramaEntrance)
    }

    private fun bindEntranceData(data: DramaEntranceData?) {
        mBinding.dramaFreeEntranceView.setData(data)
    }

    companion object {
        // Minimum time in milliseconds between reloads that are not forced
        private val REFRESH_INTERVAL = if (ContactsUtils.isEnabled()) 10_000 else 180_000
        private const val ARG_SOURCE = "source"
        /**
         * Puts source into the arguments, where initOnCreateView reads it back.
         */
        fun newInstance(source: String?): DramaListFragment {
            val fragment = DramaListFragment()
            val args = Bundle()
            args.putString(ARG_SOURCE, source)
            fragment.arguments = args
            return fragment
        }
        /**
         * Supplies the factory used by the viewModels delegate above.
         */
        fun createViewModelFactory(): ViewModelProvider.Factory {
            return DramaViewModelFactory()
        }
    }
}
