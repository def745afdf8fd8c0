/*
 * Shows two drama list tabs, "my_list" and "history", and bolds the label of the selected tab.
 * initOnCreateView reads the arguments, wires the back button and the page callback, and builds
 * the pager. The channel id only chooses the starting tab, while source is passed on to both child
 * lists. The page callback registered there is unregistered in onDestroyView before the base class
 * tears the view down.
 */
package com.live.honey.module.drama

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.elmelin.hiui.viewpager2.IPagerFragment
import androidx.viewpager2.widget.ViewPager2
import com.elmelin.hiui.viewpager2.setupViewPager
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.databinding.FragmentDramaCollectListBinding
import com.live.honey.util.UIUtil

class DramaCollectFragment :
    KtxLazyFragment<FragmentDramaCollectListBinding>(FragmentDramaCollectListBinding::inflate),
    View.OnClickListener {

    var channelId: String? = null

    var source: String? = null

    /**
     * Holds the label currently shown in bold, so setTextStatus can remove the bold from it when
     * another tab is selected.
     */
    var tabTextView: TextView? = null

    override fun initOnCreateView() {
        super.initOnCreateView()
        channelId = arguments?.getString("channel_id")
        source = arguments?.getString("source")
        mBinding.dramaBackIv.setOnClickListener(this)
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        setupViewPager()
    }

    /**
     * Left empty: each child list fragment loads its own data.
     */
    override fun loadData() {

    }

    override fun onDestroyView() {
        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        systemUiConfiguration.applyNavigationBarWindowInsets = false
        return systemUiConfiguration
    }

    private fun setupViewPager() {
        // Drops any adapter already set before setupViewPager attaches the new one.
        mBinding.viewPager.adapter = null
        //titles
        val titles = arrayListOf(UIUtil.getString(R.string.text_drama_my_list_title),
            UIUtil.getString(R.string.text_drama_history_title))
        //fragments
        val dataSource: MutableList<IPagerFragment> = ArrayList()
        // The order here sets the tab indexes: 0 is "my_list" and 1 is "history", which the index
        // choice below relies on.
        dataSource.add(DramaCollectListFragment.newInstance("my_list", source))
        dataSource.add(DramaCollectListFragment.newInstance("history", source))

        mBinding.viewPager.setupViewPager(childFragmentManager,
            lifecycle,
            dataSource,
            titles)

        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        //channelId 为 history 时打开观看历史页
        val index = if (TextUtils.equals(channelId, "history")) {
            1
        } else {
            0
        }
        mBinding.viewPager.currentItem = index
        // Bolds the starting tab directly, in addition to whatever onPageSelected does for this
        // change.
        setTextStatus(index)
    }

    /**
     * For example, moving from tab 0 to tab 1 removes the bold from the stored label 0, then finds
     * label 1 and bolds it. If getTabView returns null, tabTextView becomes null and no label is
     * bold.
     */
    private fun setTextStatus(position: Int) {
        //取消之前的加粗
        tabTextView?.paint?.isFakeBoldText = false

        tabTextView = getTabView(position)?.findViewById(R.id.custom_text)

        //设置当前的加粗
        tabTextView?.paint?.isFakeBoldText = true
    }

    private fun getTabView(position: Int): View? {
        return mBinding.tabLayout.getTabView(position)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setTextStatus(position)
        }
    }

    companion object {

        fun newInstance(channelId: String?, source: String?): DramaCollectFragment {
            val fragment = DramaCollectFragment()
            fragment.arguments = Bundle().apply {
                putString("channel_id", channelId)
                putString("source", source)
            }
            return fragment
        }
    }

    /**
     * The back icon finishes the hosting activity; a detached fragment with no activity does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.drama_back_iv -> {
                activity?.run {
                    finish()
                }
            }
        }
    }
}
