/*
 * Base for rank pages that show one child fragment per RankSubtype in a ViewPager linked to a
 * SmartTabLayout. initOnCreateView reads "sub_index" from the arguments and finds the views, then
 * setupPager builds the adapter and calls the subclass's setupFragments. Tab titles come from
 * subTypes and the pages come from fragments, and reportSubType indexes subTypes by subIndex, so
 * both lists must be in the same order. Each page change updates subIndex, restyles the selected
 * tab and reports the ranking view.
 */
package com.live.honey.module.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseFragment
import com.live.honey.bean.RankSubtype
import com.live.honey.live.LiveReport
import com.live.honey.module.message.focus.ui.adapter.SectionsPagerAdapter
import com.live.honey.util.UIUtil
import com.live.honey.view.RtlViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout

abstract class BaseContainerFragment<V : ViewBinding>(
    bindingBlock: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> V
) : BaseRankDefaultFragment<V>(bindingBlock) {

    private var tabLayout: SmartTabLayout? = null
    private var viewPager: RtlViewPager? = null
    var topShadowView: View? = null
        private set
    /**
     * Its order must match fragments, because page position N is looked up here for both the tab
     * title and the report subtype.
     */
    abstract val subTypes: List<RankSubtype>?
    private var selectedTitleView: TextView? = null //当前选中的tab title view

    /**
     * Gives 0 when subTypes is null. When subTypes is non-null, subIndex must be a valid index
     * into it.
     */
    override val reportSubType: Int
        get() = subTypes?.get(subIndex)?.subType ?: 0

    private var pagerAdapter: SectionsPagerAdapter? = null
    var fragments = ArrayList<KtxBaseFragment<*>>()
        private set
    var subIndex: Int = 0

    abstract fun setupFragments()

    override fun initOnCreateView() {
        super.initOnCreateView()
        val rootView = mBinding.root
        subIndex = arguments?.getInt("sub_index") ?: 0

        viewPager = rootView.findViewById(R.id.rank_viewpager)
        tabLayout = rootView.findViewById(R.id.slide_tab_layout)
        topShadowView = rootView.findViewById(R.id.rank_top_shadow_bg_view)
        setupPager()
    }

    /**
     * Returns an empty list when subTypes is null, which gives the adapter no titles.
     */
    fun getSubtypeNames(): List<String> {
        val list = ArrayList<String>()
        subTypes?.forEach {
            list.add(it.name)
        }
        return list
    }

    fun setupPager() {
        // Titles are read here before setupFragments runs, so subTypes must already be available.
        pagerAdapter = SectionsPagerAdapter(childFragmentManager, getSubtypeNames())
        setupFragments()
        //推给 pager
        pagerAdapter?.setData(fragments)
        viewPager?.adapter = pagerAdapter
        // Setting the limit to the page count keeps every child fragment alive instead of
        // recreating them on swipe.
        viewPager?.offscreenPageLimit = fragments.size
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // subIndex is updated before reporting so reportSubType reflects the newly selected
                // page.
                subIndex = position
                updateTabTextStatus(position)
                LiveReport.reportShowRanking(index, reportSubType, "0")
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        //推给 tabLayout
        tabLayout?.setViewPager(viewPager)
        // Clamps a stale or out-of-range argument. For example, sub_index 4 with 3 fragments
        // starts on page 0.
        if (subIndex >= fragments.size) {
            subIndex = 0
        }
        viewPager?.currentItem = subIndex

        // Called directly because setting the current item does not fire onPageSelected when the
        // item is already selected, for example when subIndex is 0.
        updateTabTextStatus(subIndex)
    }

    /**
     * Resets the previously selected title to white and normal weight, then bolds the new one and
     * colors it by index 1, 2 or 3. Any other index leaves its color unchanged. The cast requires
     * each tab view to be a TextView.
     */
    private fun updateTabTextStatus(position: Int) {
        selectedTitleView?.paint?.isFakeBoldText = false
        selectedTitleView?.setTextColor(UIUtil.getColor(R.color.white))
        selectedTitleView = (tabLayout?.getTabAt(position) as TextView)
        selectedTitleView?.paint?.isFakeBoldText = true
        when (index) {
            1 -> {
                selectedTitleView?.setTextColor(UIUtil.getColor(R.color.color_1b4dfa))
            }
            2 -> {
                selectedTitleView?.setTextColor(UIUtil.getColor(R.color.color_017739))

            }
            3 -> {
                selectedTitleView?.setTextColor(UIUtil.getColor(R.color.color_fe3666))
            }
        }
    }

    companion object
}
