/*
 * Shows the ranking screen as a tabbed pager of rank-type container pages. The static start only
 * launches it when a rank config exists and is not empty. initBeforeOnCreate reads the intent
 * extras, then initOnCreate builds the pages from the extra rank config and selects the tab
 * matching the requested type. Each page change updates currentIndex and then calls highlightTab,
 * which bolds the tab title and reports the display. The current-page getters read
 * fragments[currentIndex], so currentIndex must stay a valid position in fragments.
 */
package com.live.honey.module.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.base.ktx.KtxBaseFragment
import com.live.honey.bean.RankExtraConfigData
import com.live.honey.databinding.ActivityRankBinding
import com.live.honey.live.LiveReport
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.message.focus.ui.adapter.SectionsPagerAdapter
import com.live.honey.module.rank.event.ShowDetailEvent
import com.live.honey.view.RtlViewPager

class RankActivity : KtxBaseActivity<ActivityRankBinding>() {
    companion object {
        @JvmStatic
        fun start(
            context: Context?,
            type: Int?,
            subTab: Int?,
            countryCode: String?
        ) {
            // A null context, or a rank config that is null or empty, returns without starting
            // anything.
            if (context == null) return
            val rankConfig = IndexUtil.getRankConfig()
            if (rankConfig == null || rankConfig.isEmpty()) {
                return
            }
            val intent = Intent(context, RankActivity::class.java)
            // type and subTab are nullable, so a null is stored as a null extra and getIntExtra
            // later reads it back as its default.
            intent.putExtra("type", type)
            intent.putExtra("sub_tab", subTab)
            intent.putExtra("country_code", countryCode)
            context.startActivity(intent)
        }
    }

    /**
     * The fragment fields below are assigned only when initViewPager builds the matching tab.
     */
    private lateinit var detailView: View
    private var viewPager: RtlViewPager? = null

    private lateinit var roomFragment: RoomGiftContainerFragment
    private lateinit var wealthFragment: WealthContainerFragment
    private lateinit var popularFragment: PopularContainerFragment
    private lateinit var countryFragment: CountryContainerFragment
    private lateinit var newUserFragment: NewUserContainerFragment

    private val pagerAdapter: SectionsPagerAdapter by lazy { SectionsPagerAdapter(supportFragmentManager) }

    private var selectedTitleView: TextView? = null

    /**
     * Page order; a position here is the pager position used by currentIndex and onPageSelected.
     */
    private val fragments = mutableListOf<KtxBaseFragment<*>>()

    /**
     * The default of 1 is only a starting guess; initCurrentTab falls back to 0 when there are
     * fewer pages.
     */
    private var currentIndex = 1
    private var subTab: Int = 1
    private var type: Int = 2
    private var countryCode: String = ""

    //当前选中的 type
    private fun getCurrentTypeIndex() : Int{
        if (fragments.isEmpty()) return 0
        // Returns the type number of the current page, for example 2 while the wealth page is
        // shown.
        return (fragments[currentIndex] as BaseRankTypeFragment<*>).getIndex()
    }

    //当前选中的 subtype
    private fun getCurrentSubtypeIndex() : Int{
        if (fragments.isEmpty()) return 0
        val target = fragments[currentIndex] as BaseRankTypeFragment<*>
        return target.reportSubType
    }

    // 获取当前国家代码
    private fun getCurrentCountryCode() : String{
        // Every page that is not the country page reports the country code "0".
        if (fragments.isEmpty()) return "0"
        val currentFragment = fragments[currentIndex]
        return if (currentFragment is CountryContainerFragment) {
            currentFragment.countryCodeOrDefault
        } else {
            "0"
        }
    }

    private fun bindDetailClick() {
        detailView.setOnClickListener {
            // The event carries the type number of whichever page is current when the click
            // happens.
            NotifyDispatcher.dispatchEvent(ShowDetailEvent(getCurrentTypeIndex()))
        }
    }

    private fun initCurrentTab() {
        // Links the tab strip to the pager, so it must run after initViewPager has set the
        // adapter.
        mBinding.slidingTabLayout.setViewPager(viewPager)
        currentIndex = 1
        for (i in fragments.indices) {
            val fragment = fragments[i]
            // Picks the page whose type matches the requested type; if none matches, currentIndex
            // stays at 1.
            if (fragment is BaseRankTypeFragment<*> && type == fragment.getIndex()) {
                currentIndex = i
                break
            }
        }
        // Example: type 4 with the country tab hidden and only one page gives no match, so 1 is
        // clamped to 0.
        if (currentIndex >= pagerAdapter.count) {
            currentIndex = 0
        }
        // Moving to another page highlights and reports it through onPageSelected; only a page
        // that is already current is highlighted here, so the display is reported once.
        val alreadyCurrent = this.viewPager?.currentItem == currentIndex
        this.viewPager?.currentItem = currentIndex
        if (alreadyCurrent) {
            highlightTab(currentIndex)
        }
    }

    private fun initViewPager() {
        val rankConfig = IndexUtil.getRankExtraConfig()

        val tabConfigMap = mutableMapOf<Int, RankExtraConfigData>()

        rankConfig?.apply {
            // Keys 1 to 5 are the tab type numbers that the container pages return from getIndex.
            roomGift?.let { tabConfigMap[1] = it }
            wealth?.let { tabConfigMap[2] = it }
            popular?.let { tabConfigMap[3] = it }
            country?.let { tabConfigMap[4] = it }
            newUser?.let { tabConfigMap[5] = it }
        }

        // associate builds a map that keeps insertion order, so tabs follow each config's index;
        // if wealth has index 1 and roomGift has index 3, wealth comes first.
        val sortedTabConfigMap = tabConfigMap.entries
            .sortedBy { it.value.index }
            .associate { it.toPair() }

        for ((tabIndex, config) in sortedTabConfigMap) {
            when (tabIndex) {
                1 -> {
                    roomFragment = RoomGiftContainerFragment.newInstance(subTab)
                    fragments.add(roomFragment)
                }
                2 -> {
                    wealthFragment = WealthContainerFragment.newInstance(subTab)
                    fragments.add(wealthFragment)
                }
                3 -> {
                    popularFragment = PopularContainerFragment.newInstance(subTab)
                    fragments.add(popularFragment)
                }
                4 -> {
                    // Country and new-user tabs need isShow to be true, so a null isShow hides
                    // them; the first three tabs ignore isShow.
                    if (config.isShow == true) {
                        countryFragment = CountryContainerFragment.newInstance(subTab, countryCode)
                        fragments.add(countryFragment)
                    }
                }
                5 -> {
                    if (config.isShow == true) {
                        newUserFragment = NewUserContainerFragment()
                        fragments.add(newUserFragment)
                    }
                }
            }
        }

        pagerAdapter.setData(fragments)

        viewPager?.apply {
            // Keeping every page offscreen means switching tabs never destroys and rebuilds a
            // page.
            offscreenPageLimit = fragments.size
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
                override fun onPageSelected(p0: Int) {
                    // currentIndex is set before highlightTab because its report reads the current
                    // page through currentIndex.
                    currentIndex = p0
                    highlightTab(p0)
                }
                override fun onPageScrollStateChanged(p0: Int) {}
            })
        }
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val configuration = super.getSystemUiConfiguration()
        val paddingStatusBarWindowInsetsViews = configuration.paddingStatusBarWindowInsetsViews
        // Adds the edge view to the views that receive status-bar inset padding.
        statusBarEdgeView?.let {
            paddingStatusBarWindowInsetsViews.add(it)
        }
        return configuration
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        isDark = false
        intent?.let {
            // With no extras, the screen opens on type 2 with sub tab 1.
            type = it.getIntExtra("type", 2)
            subTab = it.getIntExtra("sub_tab", 1)
            // 如果需要传递国家代码参数
             if (type == 4) {
                 // The country code is read only for type 4; a missing extra becomes an empty
                 // string.
                 countryCode = it.getStringExtra("country_code") ?: ""
             }
        }
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        viewPager = findViewById(R.id.view_pager)
        detailView = findViewById(R.id.detail_view)

        // The order matters: the pages must exist before initCurrentTab searches them, and before
        // a detail click reads the current page.
        initViewPager()
        initCurrentTab()
        bindDetailClick()

        // Back goes through the dispatcher, so any registered back callbacks still run.
        mBinding.backView.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun highlightTab(position: Int) {
        // Un-bolds the previous title before the new one is bolded, so only one title is bold at a
        // time.
        selectedTitleView?.paint?.isFakeBoldText = false

        // The as? cast gives null when the tab view is not a TextView; bolding is then skipped,
        // but the report still runs.
        selectedTitleView = mBinding.slidingTabLayout.getTabAt(position) as? TextView

        selectedTitleView?.paint?.isFakeBoldText = true
        // 上报榜单展示
        LiveReport.reportShowRanking(getCurrentTypeIndex(),getCurrentSubtypeIndex(),getCurrentCountryCode())
    }

    override fun getViewBinding(): ActivityRankBinding {
        return ActivityRankBinding.inflate(layoutInflater)
    }
}
