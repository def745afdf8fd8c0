/*
 * Hosts three room-background pages (picture, GIF and custom) in a ViewPager with a tab strip, and
 * forwards calls from its owner to those child fragments. initOnCreateView builds the children in
 * the same order as titleList, so tab positions 0, 1 and 2 map to image, gif and custom, matching
 * CUSTOM_INDEX. Page changes are reported through changeBtnStatusListener. onDestroyView tears
 * down the pager, drops both listeners and broadcasts a RoomBackgroundChangeEvent.
 */
package com.live.honey.live.component.setting

import android.net.Uri
import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseFragment
import com.live.honey.databinding.FragmentChangeBackgroundBinding
import com.live.honey.live.component.bottombar.listener.OnRoomCoverClickListener
import com.live.honey.live.event.RoomBackgroundChangeEvent
import com.live.honey.module.message.focus.ui.adapter.SectionsPagerAdapter
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractKtxBaseFragment
import com.ogaclejapan.smarttablayout.SmartTabLayout

class RoomBackgroundDialogFragment :
    AbstractKtxBaseFragment<FragmentChangeBackgroundBinding>(FragmentChangeBackgroundBinding::inflate) {
    var changeBtnStatusListener: ChangeStatusListener? = null
    /**
     * Must be set before initOnCreateView, because each child fragment copies this reference when
     * it is created and a later assignment never reaches them.
     */
    var onClickListener: OnRoomCoverClickListener? = null

    private var fragmentPagerAdapter: SectionsPagerAdapter? = null
    private var tabLayout: SmartTabLayout? = null
    private var viewPager: ViewPager? = null
    private var fragmentList: ArrayList<KtxBaseFragment<*>> = arrayListOf()
    /**
     * Order must match the fragmentList built in initOnCreateView; index 2 is the custom tab.
     */
    private val titleList: ArrayList<String> = arrayListOf(
        UIUtil.getString(R.string.text_Picture),
        UIUtil.getString(R.string.text_Gif),
        UIUtil.getString(R.string.text_custom)
    )

    /**
     * Assigned only in onPageSelected, so it stays 0 until a page selection is reported.
     */
    private var mCurrentPosition = 0

    private var mImageBgFragment: RoomBackgroundFragment? = null
    private var mGifBgFragment: RoomBackgroundFragment? = null
    private var mCustomBgFragment: RoomCustomBackgroundFragment? = null

    /**
     * The variant travels in the "type" argument; the calls below pass "image" and "gif".
     */
    private fun createRoomBackgroundFragment(type: String): RoomBackgroundFragment {
        val fragment = RoomBackgroundFragment()
        val bundle = Bundle()
        bundle.putString("type", type)
        fragment.arguments = bundle
        fragment.onClickListener = onClickListener
        return fragment
    }

    private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            mCurrentPosition = position
            notifyShowFragment()
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    private fun notifyShowFragment() {
        changeBtnStatusListener?.notifyShowFragment(mCurrentPosition)
    }

    /**
     * 自定义背景切换
     */
    fun changeCustomBg() {
        mCustomBgFragment?.changeCustomBg()
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        val root = mBinding.root
        tabLayout = root.findViewById(R.id.slide_tab_layout)
        viewPager = root.findViewById(R.id.view_pager)
        fragmentPagerAdapter = SectionsPagerAdapter(childFragmentManager, titleList)
        mImageBgFragment = createRoomBackgroundFragment("image")
        fragmentList.add(mImageBgFragment!!)
        mGifBgFragment = createRoomBackgroundFragment("gif")
        fragmentList.add(mGifBgFragment!!)
        mCustomBgFragment = RoomCustomBackgroundFragment()
        mCustomBgFragment!!.onClickListener = onClickListener
        fragmentList.add(mCustomBgFragment!!)
        fragmentPagerAdapter?.setData(fragmentList)
        viewPager?.setAdapter(fragmentPagerAdapter)
        // The limit equals the page count, 3, which keeps all three pages alive instead of
        // recreating them on swipe.
        viewPager?.setOffscreenPageLimit(fragmentList.size)
        tabLayout?.setViewPager(viewPager)
        viewPager?.addOnPageChangeListener(onPageChangeListener)
    }

    override fun onDestroyView() {
        // Exceptions during pager teardown are swallowed, so super.onDestroyView and the cleanup
        // after it still run.
        try {
            viewPager?.let {
                it.removeOnPageChangeListener(onPageChangeListener)
                it.clearOnPageChangeListeners()
                it.removeAllViews()
                it.setAdapter(null)
            }
        } catch (e: Exception) {
        }
        super.onDestroyView()
        changeBtnStatusListener = null
        onClickListener = null
        // Dispatched on every view teardown after the listeners are cleared, whether or not a
        // background was changed.
        NotifyDispatcher.dispatchEvent(RoomBackgroundChangeEvent(false, "", null))
    }

    /**
     * 刷新自定义背景及当前页数据
     */
    fun refreshData() {
        // The custom page is refreshed whatever tab is shown; the image or GIF page is refreshed
        // only when it is current, and position 2 adds nothing more.
        if (mCustomBgFragment != null && mCustomBgFragment!!.isAdded && mCustomBgFragment!!.isAlive()) {
            mCustomBgFragment?.refreshData()
        }
        when (mCurrentPosition) {
            0 -> {
                if (mImageBgFragment != null && mImageBgFragment!!.isAdded && mImageBgFragment!!.isAlive()) {
                    mImageBgFragment?.refreshData()
                }
            }

            1 -> {
                if (mGifBgFragment != null && mGifBgFragment!!.isAdded && mGifBgFragment!!.isAlive()) {
                    mGifBgFragment?.refreshData()
                }
            }
        }
    }

    /**
     * 改变选中的item
     */
    fun setSelectItem(backgroundType: String, selectUrl: String?) {
        // Every page receives the selection, not just the current one; only the custom page also
        // gets the background type.
        mImageBgFragment?.setSelectItem(selectUrl)
        mGifBgFragment?.setSelectItem(selectUrl)
        mCustomBgFragment?.setSelectItem(backgroundType,selectUrl)
    }

    fun updateCustomBg(sourceUri : Uri?){
        // The image and GIF pages get the fixed value "1" instead of a URL, while the custom page
        // receives the picked Uri.
        mImageBgFragment?.setSelectItem("1")
        mGifBgFragment?.setSelectItem("1")
        mCustomBgFragment?.updateCustomBg(sourceUri)
    }

    companion object {
        /**
         * Position of the custom page in fragmentList and titleList.
         */
        const val CUSTOM_INDEX: Int = 2
    }
}
