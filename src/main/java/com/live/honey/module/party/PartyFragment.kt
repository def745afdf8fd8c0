/*
 * Shows the party tab: a pager of room-list pages, one per room category, plus header buttons and
 * two optional entrances. initOnCreateView wires the click listener and registers for bus events,
 * and onDestroyView unregisters. loadData then reads the user's room id, rebuilds the pages from
 * the index data, and shows the charge package and anchor entrance. The fields cache the room id
 * and the goto targets so that onClick can act on them later. Two main-thread events can change
 * this state afterwards: one moves the pager to a page, and a room-created event switches the room
 * button.
 */
package com.live.honey.module.party

import android.text.TextUtils
import android.view.View
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.elmelin.hiui.viewpager2.setupViewPager
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.ChargePackage
import com.live.honey.bean.PersonalAnchor
import com.live.honey.bean.RoomCategory
import com.live.honey.databinding.FragmentPartyBinding
import com.live.honey.live.LiveActivity
import com.live.honey.live.LiveReport
import com.live.honey.live.event.CreateRoomSucceedEvent
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.hot.PartySelectTabEventData
import com.live.honey.module.hot.live.hot.BaseLivingRoomTabFragment
import com.live.honey.module.hot.live.hot.RoomSearchActivity
import com.live.honey.perf.level.QualityLevel
import com.live.honey.util.glide.ImgLoadUtil
import com.welvavik.core.innergoto.GotoHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Party tab: one room list page per room category, a header with rank, own room and search, the
 * room charge package and the personal anchor entrance.
 */
class PartyFragment : KtxLazyFragment<FragmentPartyBinding>(FragmentPartyBinding::inflate),
    View.OnClickListener {

    /**
     * Null or empty means the user has no room, which decides both the room button's icon and what
     * a click on it opens.
     */
    private var currentRoomId: String? = null
    /**
     * Held in pager order, so a position in this list is also the page index.
     */
    private var categories: List<RoomCategory> = ArrayList()
    /**
     * Set only while a shown package exists and read when the recharge icon is clicked.
     */
    private var chargePackageGoto: String? = null
    /**
     * Set only while an anchor is shown and opened when the entrance icon is clicked.
     */
    private var anchorAction: String? = null

    override fun initOnCreateView() {
        super.initOnCreateView()
        mBinding.itemRank.setOnClickListener(this)
        mBinding.itemRoom.setOnClickListener(this)
        mBinding.itemSearch.setOnClickListener(this)
        mBinding.selectTabIv.setOnClickListener(this)
        mBinding.roomRechargeIv.setOnClickListener(this)
        mBinding.genderEntranceIv.setOnClickListener(this)
        // Paired with the unregister in onDestroyView, so the handlers that touch mBinding run
        // while the view exists.
        BaseEventSubscriber.register(this)
    }

    override fun loadData() {
        // Must run before updateRoomButton, which reads currentRoomId to choose its icon.
        loadMyRoomId()
        updateRoomButton()
        refreshHeaderViews()
        showChargePackage(IndexUtil.getRoomAccumulateChargePackage())
        showAnchorEntry(IndexUtil.getPersonalAnchor())
    }

    fun loadMyRoomId() {
        currentRoomId = ConfigUtil.roomId
    }

    /**
     * With no room id the button offers room creation, otherwise entering the user's own room.
     */
    fun updateRoomButton() {
        mBinding.itemRoom.setImageResource(
            if (TextUtils.isEmpty(currentRoomId)) R.drawable.m_room_create_icon else R.drawable.icon_party_header_back
        )
    }

    /**
     * Rebuilds the pages from the room categories of the index data and opens the selected one.
     */
    fun refreshHeaderViews() {
        val indexData = IndexUtil.getIndexDataBean()
        mBinding.itemRank.visibility = if (indexData?.showRank == true) View.VISIBLE else View.GONE
        // A null category list becomes empty, which gives a pager with no pages and tabs.
        categories = IndexUtil.getCateLists() ?: ArrayList()
        val pages: List<IPagerFragment> = categories.map { BaseLivingRoomTabFragment.newInstance(it) }
        mBinding.viewPager.setupViewPager(childFragmentManager, lifecycle, pages, categories.map { it.title })
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        mBinding.partyTabSelectView.refreshData()
        // selectTab is a category id, not a page index. For example, with category ids [3, 7, 9]
        // and selectTab 7, the index is 1; an id that is missing gives -1, which falls back to
        // page 0.
        val selectTab = indexData?.selectTab ?: 0
        val index = categories.indexOfFirst { it.id == selectTab }
        // Without the scroll animation: the pages are set up on the tab's first showing, before
        // the pager has been laid out, and an animated scroll started then never settles, so no
        // page would be resumed to load its rooms.
        mBinding.viewPager.setCurrentItem(if (index == -1) 0 else index, false)
    }

    fun hideTabSelect() {
        mBinding.partyTabSelectView.visibility = View.GONE
    }

    fun showChargePackage(cp: ChargePackage?) {
        // takeIf turns a package with isShow false into null, so a hidden package and a missing
        // one take the same path.
        val chargePackage = cp?.takeIf { it.isShow }
        if (chargePackage == null) {
            mBinding.roomRechargeIv.visibility = View.GONE
            return
        }
        chargePackageGoto = chargePackage.goto
        mBinding.roomRechargeIv.visibility = View.VISIBLE
        // The SVGA animation is used only at full quality level and with a non-empty svga;
        // otherwise the static icon is loaded.
        if (QualityLevel.isFullyEnabled() && !TextUtils.isEmpty(chargePackage.svga)) {
            mBinding.roomRechargeIv.startSVGAAnim(chargePackage.svga, 0)
        } else {
            ImgLoadUtil.loadIntoViewNone(this, mBinding.roomRechargeIv, chargePackage.icon)
        }
    }

    /**
     * An anchor with isShow false is treated the same as no anchor and hides the entrance.
     */
    fun showAnchorEntry(anchor: PersonalAnchor?) {
        val personalAnchor = anchor?.takeIf { it.isShow }
        if (personalAnchor == null) {
            mBinding.genderEntranceGroupView.visibility = View.GONE
            return
        }
        anchorAction = personalAnchor.action
        mBinding.genderEntranceGroupView.visibility = View.VISIBLE
        ImgLoadUtil.loadIntoViewNone(this, mBinding.genderEntranceIv, personalAnchor.icon)
        mBinding.genderEntranceTv.text = personalAnchor.title
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSelectTab(event: PartySelectTabEventData) {
        // Here the position is used directly as a page index, and the scroll is animated, unlike
        // in refreshHeaderViews.
        mBinding.viewPager.currentItem = event.position
        hideTabSelect()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCreateRoomSucceed(event: CreateRoomSucceedEvent?) {
        // Events without a room id are dropped, so a known room id is never replaced by an empty
        // one.
        if (event == null || TextUtils.isEmpty(event.roomId)) {
            return
        }
        currentRoomId = event.roomId
        updateRoomButton()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // rankAction is read from the index data at click time, not cached.
            R.id.item_rank -> GotoHelper.openGoto(activity, IndexUtil.getIndexDataBean()?.rankAction)
            R.id.item_room ->
                if (TextUtils.isEmpty(currentRoomId)) {
                    LiveReport.send("click_create_myroom")
                    LiveActivity.startForCreate(activity)
                } else {
                    LiveActivity.startForLive(activity, currentRoomId, "enterRoom", "myRoom")
                }
            R.id.item_search -> RoomSearchActivity.start(activity)
            // Toggles the category selector, which onEventSelectTab also hides after a choice.
            R.id.select_tab_iv -> mBinding.partyTabSelectView.visibility =
                if (mBinding.partyTabSelectView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            R.id.room_recharge_iv -> GotoHelper.openGoto(activity, chargePackageGoto)
            R.id.gender_entrance_iv -> GotoHelper.openGoto(activity, anchorAction)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BaseEventSubscriber.unregister(this)
    }
}
