/*
 * Shows the honor tab of a profile: level badges, rank labels, medal, gift and entrance-effect
 * grids, a gift-wall level, room info and a VIP share entry. The parent pushes data in through
 * setProfile, setLevels and setLabels. Each show method sets a section's title and grid to VISIBLE
 * or GONE depending on whether its data is null or empty. The views come from two bindings made
 * over the same scroll container in onViewCreated and cleared in onDestroyView, and view updates
 * are skipped while those bindings are null. Levels and labels are cached so they can be shown
 * once the view exists, and the three grid adapters last for the fragment's whole life.
 */
package com.live.honey.module.me.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.SimpleRoomInfo
import com.live.honey.bean.User
import com.live.honey.databinding.FragmentPersonalHonorBinding
import com.live.honey.databinding.LayoutPersonInfoHonorSectionsBinding
import com.live.honey.databinding.LayoutProfileHonorLevelRankBinding
import com.live.honey.live.bean.EntranceEffectData
import com.live.honey.live.bean.GiftWall
import com.live.honey.live.bean.GiftWallLevel
import com.live.honey.live.bean.LiveUserCard
import com.live.honey.live.bean.ProfileExtBean
import com.live.honey.live.bean.VipShareData
import com.live.honey.module.me.adapter.EntranceEffectAdapter
import com.live.honey.module.me.adapter.GiftWallAdapter
import com.live.honey.module.me.adapter.MedalWallAdapter
import com.live.honey.module.me.adapter.UserLevelsAdapter
import com.live.honey.module.me.contract.IUserInfoView
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.perf.level.QualityFallback
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.welvavik.core.innergoto.GotoHelper

class PersonalHonorFragment :
    KtxLazyFragment<FragmentPersonalHonorBinding>(FragmentPersonalHonorBinding::inflate),
    IPagerFragment {
    /**
     * Both bindings wrap the same honor_scroll_content view. They are null before onViewCreated
     * and after onDestroyView, so every rankBinding?. and sectionsBinding?. update does nothing at
     * those times.
     */
    private var rankBinding: LayoutProfileHonorLevelRankBinding? = null
    private var sectionsBinding: LayoutPersonInfoHonorSectionsBinding? = null
    /**
     * Holds the last values given to setLevels and setLabels, so onViewCreated can show them if
     * they arrived before the view existed; values that come through setProfile are not stored
     * here.
     */
    private var levels: List<LiveUserCard.Level>? = null
    private var labels: ArrayList<User.LabelsBean>? = null
    /**
     * Read from the arg_profile_uid argument in onCreate and used only by showGiftWallLevel.
     */
    private var profileUid: String? = null
    /**
     * Set in onViewCreated to the parent when it is a PersonalBaseInfoFragment, otherwise null; it
     * opens the entrance effect dialog and decides whether the VIP share entry shows.
     */
    private var baseInfoFragment: PersonalBaseInfoFragment? = null

    /**
     * The adapters are created on first use and outlive the view, so their data survives view
     * recreation; onDestroyView detaches them from the old RecyclerViews.
     */
    val entranceEffectAdapter by lazy { createEntranceEffectAdapter() }
    val giftWallAdapter by lazy { createGiftWallAdapter() }
    /**
     * Holds a copy of the last non-empty entrance effect list, as giftWalls does for gifts; a null
     * or empty list leaves the previous copy in place.
     */
    private val entranceEffects = ArrayList<EntranceEffectData>()
    val medalWallAdapter by lazy {
        createMedalWallAdapter()
    }
    private val giftWalls = ArrayList<GiftWall>()

    override fun getFragment(): Fragment {
        return this
    }

    override fun getTitle(): CharSequence {
        return UIUtil.getString(R.string.text_profile_tab_honor)
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            // Adds the honor scroll content to the views padded by the navigation bar insets and
            // keeps the rest of the base configuration.
            paddingNavigationBarWindowInsetsViews.add(mBinding.honorScrollContent)
        }
    }

    /**
     * A null profile hides each section the same way an empty one would, and nothing from the
     * profile is cached for a later view.
     */
    fun setProfile(profile: ProfileExtBean?) {
        if (profile != null) {
            bindProfile(profile)
        } else {
            clearProfile()
        }
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newInstance writes; if the argument is missing, the uid stays
        // null.
        profileUid = arguments?.getString("arg_profile_uid")
    }

    override fun onDestroyView() {
        // The adapters live as long as the fragment, so they are detached here before the bindings
        // are dropped; otherwise they would keep this view's RecyclerViews.
        sectionsBinding?.effectRv?.adapter = null
        sectionsBinding?.giftRv?.adapter = null
        sectionsBinding?.medalRv?.adapter = null
        sectionsBinding = null
        rankBinding = null
        baseInfoFragment = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rank and sections layouts are both bound over this one container, so each binding
        // finds its children inside it.
        val root = view.findViewById<View>(R.id.honor_scroll_content)
        rankBinding = LayoutProfileHonorLevelRankBinding.bind(root)
        sectionsBinding = LayoutPersonInfoHonorSectionsBinding.bind(root)
        baseInfoFragment = parentFragment as? PersonalBaseInfoFragment
        initRecyclers()
        // The grids get their layout managers and adapters before this fragment registers with the
        // parent.
        baseInfoFragment?.attachHonorFragment(this)
        // Shows the levels and labels cached by setLevels and setLabels; if nothing is cached,
        // both sections are hidden.
        showLevels(levels)
        showLabels(labels)
    }

    private fun bindProfile(bean: ProfileExtBean) {
        showMedalWall(bean.medalWall)
        showGiftWalls(bean.giftWall, bean.giftWallHasMore)
        showEntranceEffects(bean.entranceEffectWall, bean.entranceEffectWallHasMore)
        showLevels(bean.levels?.toList())
        showGiftWallLevel(bean.giftWallLevel)
        showRoomInfo(bean.roomInfo)
        // Only an explicit false from the parent hides the entry; with no PersonalBaseInfoFragment
        // parent, showEntry is true.
        showVipShare(bean.vipShare, baseInfoFragment?.allowsVipShare() != false)
        (parentFragment as? IUserInfoView)?.showPhotos(bean.adminShowData)
    }

    fun setLevels(levels: List<LiveUserCard.Level>?) {
        this.levels = levels
        showLevels(levels)
    }

    fun setLabels(labels: ArrayList<User.LabelsBean>?) {
        this.labels = labels
        showLabels(labels)
    }

    private fun showLevels(levels: List<LiveUserCard.Level>?) {
        // With no view there is nothing to update; the list reaches the screen later only if it
        // came through setLevels.
        val recyclerView = rankBinding?.honorLevelRecyclerView ?: return
        if (CommonUtil.isNullOrEmpty(levels)) {
            rankBinding?.levelTitleText?.visibility = View.GONE
            recyclerView.visibility = View.GONE
            return
        }
        rankBinding?.levelTitleText?.visibility = View.VISIBLE
        recyclerView.visibility = View.VISIBLE
        // Uses three columns with 7 dp gaps. The decoration is added only once because this method
        // runs on every update, and each extra decoration would add more spacing.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(3, UIUtil.dpToPx(7), false)
            )
        }
        // A new adapter is built on each call. Its click listener reads the levels passed to this
        // call, so positions match the data given to setNewData below, and items with an empty
        // action do nothing.
        recyclerView.adapter = UserLevelsAdapter().also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                levels?.get(position)?.let { level ->
                    if (!TextUtils.isEmpty(level.action)) {
                        GotoHelper.openGoto(requireContext(), level.action)
                    }
                }
            }
        }
        (recyclerView.adapter as UserLevelsAdapter).setNewData(levels)
    }

    private fun showLabels(labels: ArrayList<User.LabelsBean>?) {
        if (labels == null || labels.isEmpty()) {
            rankBinding?.rankLabelsTitleText?.visibility = View.GONE
            rankBinding?.rankLabelsView?.visibility = View.GONE
        } else {
            rankBinding?.rankLabelsTitleText?.visibility = View.VISIBLE
            rankBinding?.rankLabelsView?.visibility = View.VISIBLE
            rankBinding?.rankLabelsView?.setData(labels, 2, true)
        }
    }

    private fun initRecyclers() {
        // The effect and gift grids use 4 columns with 4 dp spacing and the medal grid uses 4
        // columns with 8 dp; this runs once per view on fresh RecyclerViews, so decorations do not
        // pile up.
        sectionsBinding?.effectRv?.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                UIUtil.dpToPx(4),
                true
            )
        )
        sectionsBinding?.effectRv?.layoutManager = GridLayoutManager(requireContext(), 4)
        sectionsBinding?.effectRv?.adapter = entranceEffectAdapter
        sectionsBinding?.giftRv?.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                UIUtil.dpToPx(4),
                true
            )
        )
        sectionsBinding?.giftRv?.layoutManager = GridLayoutManager(requireContext(), 4)
        sectionsBinding?.giftRv?.adapter = giftWallAdapter
        // The listener sits on the lasting adapter, so it carries across view recreations. A click
        // opens the parent's preview dialog only when QualityFallback.checkMemoryWithToast()
        // passes.
        entranceEffectAdapter.setOnItemClickListener { _, _, position ->
            val item = entranceEffectAdapter.data[position]
            if (item != null && QualityFallback.checkMemoryWithToast()) {
                baseInfoFragment?.showEntranceEffectDialog(item.previewAction)
            }
        }
        sectionsBinding?.medalRv?.addItemDecoration(
            GridSpacingItemDecoration(4, UIUtil.dpToPx(8), true)
        )
        sectionsBinding?.medalRv?.layoutManager = GridLayoutManager(requireContext(), 4)
        sectionsBinding?.medalRv?.adapter = medalWallAdapter
    }

    private fun clearProfile() {
        showMedalWall(null)
        showGiftWalls(null, false)
        showEntranceEffects(null, false)
        showLevels(null)
        showGiftWallLevel(null)
        showRoomInfo(null)
        showVipShare(null, baseInfoFragment?.allowsVipShare() != false)
    }

    private fun showEntranceEffects(list: ArrayList<EntranceEffectData>?, showAll: Boolean) {
        // The adapter call below does not depend on the view, so data given before onViewCreated
        // is already in the adapter when initRecyclers attaches it; the title and grid visibility
        // are not set in that case.
        if (list.isNullOrEmpty()) {
            sectionsBinding?.profileEffectTitle?.visibility = View.GONE
            sectionsBinding?.effectRv?.visibility = View.GONE
        } else {
            entranceEffects.clear()
            entranceEffects.addAll(list)
            sectionsBinding?.profileEffectTitle?.visibility = View.VISIBLE
            sectionsBinding?.effectRv?.visibility = View.VISIBLE
            entranceEffectAdapter.setNewData(list)
        }
        // The more view depends on showAll alone, so it can show even when the list is empty; the
        // same holds for the gift wall.
        sectionsBinding?.profileEffectMoreView?.visibility =
            if (showAll) View.VISIBLE else View.GONE
    }

    private fun showGiftWalls(list: ArrayList<GiftWall>?, showAll: Boolean) {
        if (list.isNullOrEmpty()) {
            sectionsBinding?.profileGiftTitle?.visibility = View.GONE
            sectionsBinding?.giftRv?.visibility = View.GONE
        } else {
            giftWalls.clear()
            giftWalls.addAll(list)
            sectionsBinding?.profileGiftTitle?.visibility = View.VISIBLE
            sectionsBinding?.giftRv?.visibility = View.VISIBLE
            giftWallAdapter.setNewData(list)
        }
        sectionsBinding?.profileGiftMoreView?.visibility =
            if (showAll) View.VISIBLE else View.GONE
    }

    /**
     * Unlike gifts and effects, the medal list is not copied and has no more view.
     */
    private fun showMedalWall(list: ArrayList<GiftWall>?) {
        if (list.isNullOrEmpty()) {
            sectionsBinding?.profileMedalTitle?.visibility = View.GONE
            sectionsBinding?.medalRv?.visibility = View.GONE
        } else {
            sectionsBinding?.profileMedalTitle?.visibility = View.VISIBLE
            sectionsBinding?.medalRv?.visibility = View.VISIBLE
            medalWallAdapter.setNewData(list)
        }
    }

    private fun showVipShare(data: VipShareData?, showEntry: Boolean) {
        sectionsBinding?.profileVipShareInfoView?.setData(data, showEntry)
    }

    private fun showRoomInfo(roomInfo: SimpleRoomInfo?) {
        // The room view is shown and filled only when both roomInfo and the view exist; every
        // other case falls through and hides both the label and the view.
        if (roomInfo != null) {
            sectionsBinding?.roomInfoViewTv?.visibility = View.VISIBLE
            sectionsBinding?.roomInfoView?.visibility = View.VISIBLE
            sectionsBinding?.roomInfoView?.let {
                it.setData(roomInfo)
                return
            }
        }
        sectionsBinding?.roomInfoViewTv?.visibility = View.GONE
        sectionsBinding?.roomInfoView?.visibility = View.GONE
    }

    private fun showGiftWallLevel(level: GiftWallLevel?) {
        // A null or empty uid falls back to SimpleUser.getUid(), which is also what a null
        // newInstance argument ends in.
        val targetUid = profileUid?.takeIf { it.isNotEmpty() } ?: SimpleUser.getUid()
        sectionsBinding?.profileGiftWallLevelView?.setData(level, targetUid)
    }

    fun getSectionsBinding(): LayoutPersonInfoHonorSectionsBinding? {
        return sectionsBinding
    }

    companion object {
        /**
         * Stores the uid under the same key that onCreate reads back.
         */
        fun newInstance(uid: String?): PersonalHonorFragment {
            return PersonalHonorFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_profile_uid", uid)
                }
            }
        }

        /**
         * These factories are called by the lazy adapter fields.
         */
        fun createEntranceEffectAdapter(): EntranceEffectAdapter =
            EntranceEffectAdapter()

        fun createGiftWallAdapter(): GiftWallAdapter =
            GiftWallAdapter()

        fun createMedalWallAdapter(): MedalWallAdapter =
            MedalWallAdapter()
    }
}
