/*
 * Shows the profile of the uid from SimpleUser.getUid(): a cover carousel, a header (infoBinding)
 * and a stats body (statsBinding). initOnCreateView assigns the lateinit views, then starts
 * PersonInfoPresenter. The presenter calls back the IPersonalInfoView show methods, which fill or
 * hide sections. Cover data lives in the shared backgrounds list, which feeds both the ViewPager2
 * and the thumbnail strip; setCurrentPage keeps the two in step. A scroll listener on the stats
 * root switches the toolbar, fake status bar, nav icon and top name between a transparent and an
 * opaque state at scrollThreshold. The presenter and the entrance dialog are released in
 * onDestroyView.
 */
package com.live.honey.module.me.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.elmelin.hiui.shimmer.ShimmerTextView
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.base.ContainerToolbarActivity
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.EntranceEffect
import com.live.honey.bean.MomentWall
import com.live.honey.bean.PersonalInfo
import com.live.honey.bean.PersonalInfo.Background
import com.live.honey.bean.SimpleRoomInfo
import com.live.honey.bean.Tag
import com.live.honey.bean.User
import com.live.honey.live.bean.EntranceEffectData
import com.live.honey.live.bean.GiftWall
import com.live.honey.live.bean.GiftWallLevel
import com.live.honey.live.bean.LiveUserCard
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.ui.MomentCreateActivity
import com.live.honey.module.feed.ui.MomentListActivity
import com.live.honey.module.me.adapter.CoverAdapter
import com.live.honey.module.me.adapter.EntranceEffectAdapter
import com.live.honey.module.me.adapter.GiftWallAdapter
import com.live.honey.module.me.adapter.MedalWallAdapter
import com.live.honey.module.me.adapter.UserLevelsAdapter
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.view.animdialog.AnimDialog
import com.live.honey.account.SimpleUser
import com.live.honey.bean.UserDisplayCountry
import com.live.honey.databinding.FragmentMeBinding
import com.live.honey.databinding.ProfileStatsBinding
import com.live.honey.module.match.utils.playRotationShake
import com.live.honey.module.me.ProfileReport
import com.live.honey.module.me.adapter.ViewPagerAdapter
import com.live.honey.module.me.contract.IPersonalInfoView
import com.live.honey.module.me.listener.ProfileCoverOperateListener
import com.live.honey.module.me.presenter.PersonInfoPresenter
import com.live.honey.module.namestyle.NameStyleManager
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.live.bean.VipShareData
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.VibrateUtils

import java.lang.ref.WeakReference

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter


/**
 * KtxLazyFragment gets BindingInflater and supplies mBinding. As View.OnClickListener, the
 * fragment receives the clicks registered in onViewCreated and routes them by view id in onClick.
 */
class PersonalInfoFragment : KtxLazyFragment<FragmentMeBinding>(BindingInflater), IPersonalInfoView,
    View.OnClickListener {

    // 是否处于 onStop 之后
    private var isStopped = false

    /**
     * Computed once, when the companion is first used. For example, if the two dp values give 1404
     * px and 135 px and the status bar is 72 px, the header counts as scrolled away past 1197 px.
     */
    companion object {
        // 超过此滚动距离时显示顶部栏：468dp - 45dp - 状态栏高度
        val scrollThreshold = UIUtil.dpToPx(468) -
                UIUtil.dpToPx(45) -
                UIUtil.getStatusBarHeight()
    }

    /**
     * Last nav icon state applied by updateNavIcon; compared on each call to skip redundant icon
     * changes.
     */
    private var isNavIconDark: Boolean = false
    /**
     * Starts true so the first updateNavIcon call applies an icon even when isDark equals the
     * initial false.
     */
    private var isToolbarStyleDirty: Boolean = true
    /**
     * Index of the cover shown in both the pager and the strip; only setCurrentPage writes it, and
     * the cover-switch listener uses it to detect the edges.
     */
    private var currentPage: Int = 0
    /**
     * Read once in onViewCreated to decide whether the edit button shows; a later call to
     * setEditConfig changes nothing already shown.
     */
    private var editConfig: ProfileParams? = null
    private lateinit var toolbar: Toolbar
    private lateinit var mNameTv: ShimmerTextView
    private lateinit var mTopFakeStatusBar: View
    private lateinit var mTopNameTv: TextView
    private lateinit var mBackgroundViewpager: ViewPager2
    private lateinit var mCoverRecycleView: RecyclerView
    /**
     * Built lazily in showEntranceDialog and reused across calls; set to null in onDestroyView so
     * a new view gets a fresh dialog.
     */
    private var entranceDialog: AnimDialog? = null
    private var presenter: PersonInfoPresenter? = null
    private var isDarkMode = false
    // ViewBinding 访问
    private val infoBinding by lazy { mBinding.personInfoHeaderTwo }
    /**
     * The first access inflates the stats layout and attaches it to profileBodyContainer, so it
     * must come after mBinding exists. Its root also receives the scroll listener.
     */
    private val statsBinding by lazy { ProfileStatsBinding.inflate(layoutInflater, mBinding.profileBodyContainer, true) }

    // 数据列表
    private val backgrounds = ArrayList<PersonalInfo.Background>()
    private val coverAdapter by lazy { CoverAdapter(context) }
    private val pagerAdapter by lazy { ViewPagerAdapter(requireContext()) }

    /**
     * One-shot flag: showEntranceEffect pops the dialog automatically at most once per fragment
     * instance.
     */
    private var shouldShowEntrance = true


    private val entranceAdapter by lazy { EntranceEffectAdapter() }
    private val giftWallAdapter by lazy { GiftWallAdapter() }
    private val medalWallAdapter by lazy {MedalWallAdapter()}

    /**
     * giftWalls and entranceEffects keep the latest non-empty lists; a null or empty update leaves
     * the previous contents in place.
     */
    private var giftWalls: ArrayList<GiftWall> = ArrayList<GiftWall>()
    private var entranceEffects: ArrayList<EntranceEffectData> = ArrayList<EntranceEffectData>()

    /**
     * A null name leaves both name views untouched. The same wrapped text goes to the header and
     * the toolbar title, and the shimmer colour is applied only to the header.
     */
    override fun showLocation(name: String?, color: String?) {
        name?.let {
            mNameTv.setText(BidiFormatter.wrapWithDefaultFormatter(it))
            mTopNameTv.setText(BidiFormatter.wrapWithDefaultFormatter(it))
            NameStyleManager.setShimmerStyle(WeakReference(mNameTv), color)
        }
    }

    /**
     * The report fires only for a positive count; a null wall or a count of 0 just passes data to
     * the view.
     */
    fun showMoments(momentWall: MomentWall?) {
        statsBinding.momentWall.setData(momentWall)
        if ((momentWall?.count ?: 0) > 0) {
            MomentReport.reportActionScene("show_personalmoment", 2)
        }
    }

    override fun showCountry(country: UserDisplayCountry?) {
        infoBinding.userCountryView.setImageUrl(country?.countryIcon)
    }

    /**
     * 更新导航栏图标
     * @param isDark 是否深色模式
     */
    fun updateNavIcon(isDark: Boolean) {
        // The scroll listener calls this on every scroll event, so unchanged state returns here
        // without touching the toolbar.
        if (isNavIconDark == isDark && !isToolbarStyleDirty) {
            return
        }
        // 仅在PersonalInfoActivity中设置toolbar图标
        val isInPersonalInfoActivity = isPersonalInfoActivity()
        // Outside PersonalInfoActivity the icon is left alone, but the state below is still
        // recorded.
        if (isInPersonalInfoActivity) {
            val iconResId = if (isDark) R.drawable.ic_back_light else R.drawable.ic_back_gray
            toolbar.setNavigationIcon(iconResId)
        }
        // 更新状态
        this.isNavIconDark = isDark
        this.isToolbarStyleDirty = false
    }

    /**
     * 检查是否在PersonalInfoActivity中
     */
    fun isPersonalInfoActivity(): Boolean {
        return activity is PersonalInfoActivity
    }

    fun dismissEntranceDialog() {
        entranceDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * A null or empty list hides the title and grid. The more button follows only hasMore, so it
     * can show while the grid is hidden.
     */
    override fun showEntranceEffects(entranceEffectData: ArrayList<EntranceEffectData>?, hasMore: Boolean) {
        val shown = entranceEffectData?.takeIf { it.isNotEmpty() }?.let {
            entranceEffects.clear()
            entranceEffects.addAll(it)
            statsBinding.entranceTitle.visibility = View.VISIBLE
            statsBinding.entranceRecycler.visibility = View.VISIBLE
            entranceAdapter.setNewData(entranceEffectData)
            true
        } ?: false

        if (!shown) {
            statsBinding.entranceTitle.visibility = View.GONE
            statsBinding.entranceRecycler.visibility = View.GONE
        }

        // The more button depends only on hasMore
        statsBinding.entranceMore.visibility = if (hasMore) View.VISIBLE else View.GONE
    }

    override fun showRoomInfo(simpleRoomInfo: SimpleRoomInfo?) {
        simpleRoomInfo?.let {
            statsBinding.liveRoomTitle.visibility = View.VISIBLE
            statsBinding.liveRoomView.visibility = View.VISIBLE
            statsBinding.liveRoomView.setData(it)
        } ?: run {
            statsBinding.liveRoomTitle.visibility = View.GONE
            statsBinding.liveRoomView.visibility = View.GONE
        }
    }

    /**
     * A null user leaves every header and signature view as it was. A blank sign hides both the
     * signature title and its text.
     */
    override fun setUser(user: User?) {
        user?.let {
            AvatarProxy.setAvatarUrl(this, infoBinding.avatarView, it.avatar)
            AvatarProxy.setAvatarFrame(this, infoBinding.avatarBorder, it)

            if (!TextUtils.isEmpty(it.sign)) {
                statsBinding.signTitle.visibility = View.VISIBLE
                statsBinding.signView.visibility = View.VISIBLE
                statsBinding.signView.text = it.sign
            } else {
                statsBinding.signTitle.visibility = View.GONE
                statsBinding.signView.visibility = View.GONE
            }
            pagerAdapter.setUser(it)
            // Only the exact string "M" selects the male icon; any other value, including null,
            // gets the female icon.
            val genderIconId = if (TextUtils.equals("M", it.getGender())) {
                R.drawable.icon_user_male
            } else {
                R.drawable.icon_user_female
            }
            infoBinding.userGenderAndAgeView.setImageId(genderIconId)
            infoBinding.userGenderAndAgeView.setTextAndColor(it.age, UIUtil.getColor(R.color.white))

            // countryText is true only when homeCountry is non-null; the also block has already
            // made the view visible with that text.
            val countryText = it.homeCountry?.also {
                infoBinding.userCountryView.visibility = View.VISIBLE
                infoBinding.userCountryView.setTextAndColor(it, UIUtil.getColor(R.color.white))
            } != null
            if (!countryText) infoBinding.userCountryView.visibility = View.GONE

            infoBinding.displayIdView.setImageId(R.drawable.bg_user_id)
            infoBinding.displayIdView.bindLightNumber(UIUtil.dpToPx(20), it.displayEncryptId, it.lightNumber)

            // medal
            if (!TextUtils.isEmpty(it.dynamicMedal)) {
                infoBinding.medalIv.visibility = View.VISIBLE
                infoBinding.medalIv.startSVGAAnim(it.dynamicMedal, 0)
            } else {
                infoBinding.medalIv.visibility = View.GONE
            }
        }
    }

    /**
     * Skipped for covers coming back from the edit screen. Otherwise "F" picks the female default,
     * and any other gender, or no presenter or user, picks the male one.
     */
    fun loadDefaultBackground(isFromUpdate: Boolean) {
        if (isFromUpdate) return
        val gender = presenter?.getUser()?.getGender()
        val defaultBgResId = if (TextUtils.equals("F", gender)) {
            R.drawable.icon_default_female
        } else {
            R.drawable.icon_default_male
        }
        ImgLoadUtil.loadIntoViewFromLocal(context, mBinding.headerZoomView.userAvatarEmptyIv, defaultBgResId, false, UIUtil.dpToPx(12))
    }

    /**
     * Called once from onViewCreated; calling it again would stack a second spacing decoration on
     * the same recycler.
     */
    fun setupMedalWall() {
        val decoration = GridSpacingItemDecoration(4, UIUtil.dpToPx(8), true)
        statsBinding.medalWallRecycler.addItemDecoration(decoration)
        statsBinding.medalWallRecycler.layoutManager = GridLayoutManager(context, 4)
        statsBinding.medalWallRecycler.adapter = medalWallAdapter
    }

    /**
     * Fills the medal wall grid with gift-wall entries; null or empty hides both the group and the
     * recycler.
     */
    override fun showGiftWallPreview(giftWall: ArrayList<GiftWall>?) {
        if (giftWall != null && giftWall.isNotEmpty()) {
            statsBinding.medalWallGroup.visibility = View.VISIBLE
            statsBinding.medalWallRecycler.visibility = View.VISIBLE
            medalWallAdapter.setNewData(giftWall)
        } else {
            statsBinding.medalWallGroup.visibility = View.GONE
            statsBinding.medalWallRecycler.visibility = View.GONE
        }
    }

    /**
     * attachView runs before start so that callbacks triggered by start already have a view to
     * update.
     */
    fun startPresenter() {
        presenter = PersonInfoPresenter(requireActivity(), SimpleUser.getUid(), null)
        presenter!!.attachView(this)
        presenter?.start()
    }

    /**
     * The back handler is set only inside PersonalInfoActivity. The toolbar gets a white
     * background at alpha 0, so it stays transparent until the scroll listener raises the alpha to
     * 255.
     */
    fun setupToolbar() {
        val isPersonal = isPersonalInfoActivity()
        if (isPersonal) {
            val icon = if (isPersonalInfoActivity()) R.drawable.ic_back_light else R.drawable.ic_back_gray
            toolbar.setNavigationIcon(icon)
            toolbar.setNavigationOnClickListener { v: View? ->
                this.onBackClick(
                    v
                )
            }
        }
        mTopNameTv.setVisibility(View.GONE)
        toolbar.setBackgroundColor(Color.WHITE)
        toolbar.getBackground().setAlpha(0)
    }

    /**
     * Only a non-null empty list hides the tag section and returns early; any other input shows it
     * and installs a new TagFlowAdapter.
     */
    override fun showTags(tags: ArrayList<Tag>?) {
        if (tags != null && tags.isEmpty()) {
            statsBinding.tagsTitle.visibility = View.GONE
            statsBinding.tagsRecycler.visibility = View.GONE
            return
        }
        statsBinding.tagsTitle.visibility = View.VISIBLE
        statsBinding.tagsRecycler.visibility = View.VISIBLE
        statsBinding.tagsRecycler.adapter = TagFlowAdapter(tags)
    }

    /**
     * Same rules as showEntranceEffects: the list is hidden on null or empty input, and the more
     * button follows hasMore alone.
     */
    override fun showGiftWalls(
        giftWallData: ArrayList<GiftWall>?,
        hasMore: Boolean
    ) {
        val shown = giftWallData?.takeIf { it.isNotEmpty() }?.let {
            giftWalls.clear()
            giftWalls.addAll(it)
            statsBinding.giftWallTitle.visibility = View.VISIBLE
            statsBinding.giftWallRecycler.visibility = View.VISIBLE
            giftWallAdapter.setNewData(giftWallData)
            true
        } ?: false

        if (!shown) {
            statsBinding.giftWallTitle.visibility = View.GONE
            statsBinding.giftWallRecycler.visibility = View.GONE
        }

        // The more button depends only on hasMore
        statsBinding.giftWallMore.visibility = if (hasMore) View.VISIBLE else View.GONE
    }

    /**
     * isFromUpdate is false here, so an empty list also loads the gender-based default image.
     */
    override fun showBackgrounds(backgrounds: List<Background>?) {
        setBackgrounds(
            backgrounds, false
        )
    }

    /**
     * The parameter shadows the field, so only statements written with this.backgrounds touch the
     * shared list. For example, 3 covers give 3 pager pages and 3 thumbnails plus the add icon,
     * while 6 covers remove the add icon. A null list changes nothing.
     */
    fun setBackgrounds(backgrounds: List<Background>?, isFromUpdate: Boolean) {
        if (backgrounds == null) {
            return
        }

        // An empty list swaps the thumbnail strip for the placeholder image.
        if (backgrounds.isEmpty()) {
            mCoverRecycleView.visibility = View.GONE
            mBinding.headerZoomView.userAvatarEmptyIv.visibility = View.VISIBLE
            loadDefaultBackground(isFromUpdate)
        } else {
            mCoverRecycleView.visibility = View.VISIBLE
            mBinding.headerZoomView.userAvatarEmptyIv.visibility = View.GONE
        }

        this.backgrounds.clear()

        // The strip gets the list exactly as passed (possibly empty), while the pager gets
        // this.backgrounds with its placeholder.
        coverAdapter.setNewData(backgrounds)

        if (backgrounds.isEmpty()) {
            this.backgrounds.add(Background())
        } else {
            this.backgrounds.addAll(backgrounds)
        }

        // The footerLayoutCount check stops repeated updates from adding a second add icon.
        if (backgrounds.size < 6) {
            if (coverAdapter.footerLayoutCount == 0) {
                val padding: Int = UIUtil.dpToPxFloat(1.5f)
                val addIcon = ImageView(context)
                addIcon.setPadding(padding, padding, padding, padding)
                addIcon.layoutParams = RecyclerView.LayoutParams(
                    UIUtil.dpToPx(35),
                    UIUtil.dpToPx(35)
                )
                addIcon.setImageResource(R.drawable.ic_add_cover)
                coverAdapter.addFooterView(addIcon, 0, LinearLayout.HORIZONTAL)
                addIcon.setOnClickListener { v: View? ->
                    this.onBackgroundUploadClick(
                        v
                    )
                }
            }
        } else {
            coverAdapter.removeAllFooterView()
        }

        // update current page
        coverAdapter.setSelectedPosition(0)
        mBackgroundViewpager.setCurrentItem(0)
        pagerAdapter.setData(this.backgrounds)
    }

    /**
     * Order matters: initView assigns the lateinit views that initStatusBar, setupToolbar and
     * everything after them use.
     */
    override fun initOnCreateView() {
        super.initOnCreateView()
        initView()
        initStatusBar()
        setupToolbar()
        startPresenter()
        // 设置Adapter
        mBackgroundViewpager.setAdapter(pagerAdapter)
        val linearLayoutManager =
            SCLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL)
        mCoverRecycleView.setLayoutManager(linearLayoutManager)

        // item space
        mCoverRecycleView.addItemDecoration(GridSpacingItemDecoration(6, UIUtil.dpToPx(2), false))
        mCoverRecycleView.setAdapter(coverAdapter)
        // Tapping a thumbnail moves both the highlight and the pager to that position.
        coverAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            setCurrentPage(
                position
            )
        }

        // 左右切换，联动
        mBackgroundViewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // A swipe in the pager updates currentPage and the strip highlight through the same
            // path as a tap.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentPage(position)
            }
        })

        pagerAdapter.setListener(object : ProfileCoverOperateListener {
            // At the first cover the pager shakes instead of moving. Otherwise it steps back one,
            // clamped at 0; for example, page 2 goes to 1.
            override fun onPreviousCover() {
                val previousPosition = mBackgroundViewpager.getCurrentItem() - 1

                if (currentPage == 0) {
                    playRotationShake(mBackgroundViewpager, true)
                    vibrateIfCovers()
                } else {
                    // 1. If not at edge, try to move to previous page
                    // The index should not be negative
                    val targetPosition = if (previousPosition < 0) 0 else previousPosition
                    setCurrentPage(targetPosition)
                }
            }

            override fun onNextCover() {
                val nextPosition = mBackgroundViewpager.getCurrentItem() + 1
                // Example: 3 covers give maxPosition 2, and page 2 counts as the last page; the
                // add footer is not a page.
                val maxPosition = backgrounds.size - 1

                // With no covers, backgrounds holds only the placeholder, so maxPosition is 0 and
                // every next request shakes.
                if (currentPage >= maxPosition) {
                    playRotationShake(mBackgroundViewpager, false)
                    vibrateIfCovers()
                } else {
                    // 2. If not at edge, try to move to next page
                    // The index should not exceed the last item position
                    val targetPosition = if (nextPosition > maxPosition) maxPosition else nextPosition
                    setCurrentPage(targetPosition)
                }
            }


        })
    }

    /**
     * Sizes the fake status bar to the real status bar height and starts it fully transparent.
     */
    fun initStatusBar() {
        val layoutParams = mTopFakeStatusBar.layoutParams
        layoutParams.height = UIUtil.getStatusBarHeight()
        mTopFakeStatusBar.layoutParams = layoutParams
        setStatusBarAlpha(false)
    }

    /**
     * Must run before any member that reads these lateinit fields; it is also the first access to
     * infoBinding.
     */
    fun initView() {
        // ViewBinding 初始化
        toolbar = mBinding.root.findViewById(R.id.toolbar)
        mNameTv = infoBinding.tvName
        mTopFakeStatusBar = mBinding.root.findViewById(R.id.status_bar_edge_view)
        mTopNameTv = mBinding.root.findViewById(R.id.toolbar_title)
        mBackgroundViewpager = mBinding.headerZoomView.backgroundViewpager
        mCoverRecycleView = infoBinding.coverRecycleView
    }

    fun setEditConfig(config: ProfileParams?) {
        this.editConfig = config
    }

    /**
     * The only work done on lazy load is enabling the options menu.
     */
    override fun loadData() {
        setHasOptionsMenu(true)
    }

    /**
     * Applies no bounds check; callers clamp the position, as the cover-switch listener does.
     */
    fun setCurrentPage(position: Int) {
        this.currentPage = position
        coverAdapter.setSelectedPosition(currentPage)

        // 更新ViewPager当前页
        mBackgroundViewpager.setCurrentItem(currentPage)
    }

    /**
     * Pushes the flag into a KtxBaseActivity host; the scroll listener calls this before
     * changeStatusBarTextColor.
     */
    fun setDarkMode(isDark: Boolean) {
        if (getActivity() != null && getActivity() is KtxBaseActivity<*>) {
            (getActivity() as KtxBaseActivity<*>).isDark = isDark
        }
        this.isDarkMode = isDark
    }

    /**
     * Null or empty hides the level grid. A non-empty call installs a new 3-column layout manager,
     * a spacing decoration and an adapter each time.
     */
    override fun showUserLevels(levels: List<LiveUserCard.Level>?) {
        if (levels.isNullOrEmpty()) {
            infoBinding.levelRecyclerView.visibility = View.GONE
        } else {
            infoBinding.levelRecyclerView.visibility = View.VISIBLE

            // 设置 RecyclerView：每行3个卡片 + 间距
            infoBinding.levelRecyclerView.setLayoutManager(
                GridLayoutManager(
                    context, 3
                )
            ) // 3 columns

            // 添加最小间距（单位：dp）
            val spacingInDp = 7
            infoBinding.levelRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3, UIUtil.dpToPx(spacingInDp), false
                )
            )

            val adapter = UserLevelsAdapter()
            // The click looks up the position in the levels list this call received; an item with
            // an empty action does nothing.
            adapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>?, view1: View?, position: Int ->
                val item = levels?.get(position)
                item?.let {
                    if (TextUtils.isEmpty(it.action)) {
                        return@setOnItemClickListener
                    }
                    GotoHelper.openGoto(context, it.action)
                }
            }
            infoBinding.levelRecyclerView.setAdapter(adapter)
            adapter.setNewData(levels)
        }
    }

    /**
     * A showing dialog is dismissed first. A dialog is created only when none exists and the
     * activity passes isAlive; otherwise showEffect is skipped.
     */
    fun showEntranceDialog(effect: EntranceEffect?) {
        entranceDialog?.takeIf { it.isShowing }?.dismiss()
        if (entranceDialog == null) {
            activity?.takeIf { isAlive() }?.let { activity ->
                entranceDialog = AnimDialog.newInstance(activity)
            }
        }
        entranceDialog?.showEffect(effect)
    }

    /**
     * Only RESULT_OK with request 531 is handled: the cover list is read from "imgData" inside the
     * "data" bundle. isFromUpdate true keeps the default image from being reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == 531) {
            val bundle = result?.getBundleExtra("data")
            if (bundle != null) {
                val bgs = bundle.getParcelableArrayList<Background>("imgData")!!
                setBackgrounds(bgs, true)
            }
        }
    }

    /**
     * The click is passed to ViewClickInjector before anything else, and nothing is routed once
     * the host activity is no longer alive.
     */
    override fun onClick(v: View?) {
        ViewClickInjector.viewOnClick(this, v)
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        when (v?.id) {
            R.id.root_moment_create -> {
                openMomentCreate()
            }

            R.id.root_moment -> {
                openMomentList()
            }

            R.id.gift_wall_level_view, R.id.tv_more_wall -> {
                val bundle = Bundle()
                bundle.putString("remote_id", SimpleUser.getUid())
                ContainerToolbarActivity.launch(
                    requireActivity(), GiftWallFragment::class.java.getName(), UIUtil.getString(
                        R.string.user_gift_wall
                    ), bundle
                )
            }
        }
    }

    /**
     * Detaching stops presenter callbacks from reaching views that are gone; the dialog reference
     * is cleared so a later view builds its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
        dismissEntranceDialog()
        entranceDialog = null
    }

    override fun onStart() {
        super.onStart()
        isStopped = false
    }

    /**
     * Leaving the screen closes any entrance dialog so it does not stay over other screens.
     */
    override fun onStop() {
        super.onStop()
        isStopped = true
        dismissEntranceDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, with a threshold of 1197 px, scrollY 1200 makes the toolbar and fake status
        // bar opaque, shows the top name, sets the non-dark nav icon and sets dark mode to true;
        // scrolling back below reverses every step.
        statsBinding.root.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val isScrollUp = scrollY > scrollThreshold  // 是否向上滚动超过阈值

            // 设置透明度、导航图标、顶部名称和深色模式
            setStatusBarAlpha(isScrollUp)
            toolbar.getBackground().setAlpha(if (isScrollUp) 255 else 0)
            updateNavIcon(!isScrollUp)
            setTopNameVisible(isScrollUp)
            setDarkMode(isScrollUp)
            // 状态栏文字变色
            if (activity is KtxBaseActivity<*>) {
                (activity as KtxBaseActivity<*>?)?.changeStatusBarTextColor()
            }
        })

        // A null config, or a null flag, leaves the edit button visible; only an explicit false
        // hides it.
        infoBinding.editView.visibility = if (editConfig?.isEditButtonVisible != false) View.VISIBLE else View.GONE
        infoBinding.editView.setOnClickListener { v: View? ->
            ViewClickInjector.viewOnClick(null, v)
            // Opens the editor with mode 1 and the current cover list, which may be the single
            // placeholder.
            ProfileEditActivity.start(
                getActivity(), 1, backgrounds
            )
        }
        // Setup entrance effects recycler - using 4 columns
        statsBinding.entranceRecycler.addItemDecoration(GridSpacingItemDecoration(4, UIUtil.dpToPx(4), true))
        statsBinding.entranceRecycler.setLayoutManager(GridLayoutManager(context, 4))
        statsBinding.entranceRecycler.setAdapter(entranceAdapter)

        // Setup gift wall recycler - using 4 columns
        statsBinding.giftWallRecycler.addItemDecoration(GridSpacingItemDecoration(4, UIUtil.dpToPx(4), true))
        statsBinding.giftWallRecycler.setLayoutManager(GridLayoutManager(context, 4))
        statsBinding.giftWallRecycler.setAdapter(giftWallAdapter)

        // Tapping an effect previews its previewAction in the shared entrance dialog.
        entranceAdapter.setOnItemClickListener { adapter, view1, position ->
            val item = entranceAdapter.getData().get(position)
            if (item != null) {
                showEntranceDialog(item.previewAction)
            }
        }

        // Set click listeners
        statsBinding.giftWallMore.setOnClickListener(this)
        statsBinding.entranceMore.setOnClickListener(this)
        statsBinding.momentWall.setOnClickListener(this)
        mBinding.personInfoHeaderTwo.backTwoView.setOnClickListener(this)
        setupMedalWall()
    }

    /**
     * If the fragment is not visible, the flag stays true, so a later call can still show the
     * dialog once.
     */
    override fun showEntranceEffect(effect: EntranceEffect?) {
        if (this.shouldShowEntrance && isVisible()) {
            showEntranceDialog(effect)
            this.shouldShowEntrance = false
        }
    }


    /**
     * Visibility is set only when it changes. Hiding uses INVISIBLE so the toolbar layout keeps
     * its space, unlike the GONE set in setupToolbar.
     */
    fun setTopNameVisible(visibility: Boolean) {
        if (visibility) {
            if (mTopNameTv.getVisibility() != View.VISIBLE) {
                mTopNameTv.setVisibility(View.VISIBLE)
            }
        } else {
            if (mTopNameTv.getVisibility() != View.INVISIBLE) {
                mTopNameTv.setVisibility(View.INVISIBLE)
            }
        }
    }

    override fun showLabels(labels: ArrayList<User.LabelsBean>?) {
        infoBinding.rankLabelsView.setData(labels, 2)
    }

    /**
     * Finishes the host activity; does nothing once the fragment is detached.
     */
    fun onBackClick(v: View?) {
        ViewClickInjector.viewOnClick( null, v)
        val activity = getActivity()
        if (activity != null) {
            activity.finish()
        }
    }

    /**
     * 设置状态栏透明度
     */
    fun setStatusBarAlpha(visibility: Boolean) {
        // Switches between fully transparent and fully opaque with no fade in between.
        mTopFakeStatusBar.setAlpha(if (visibility) 1f else 0f)
    }

    /**
     * Reports the tap, then opens the editor with mode 2 and the current cover list.
     */
    fun onBackgroundUploadClick(v: View?) {
        ViewClickInjector.viewOnClick( null, v)
        ProfileReport.send("click_background_button_upload")
        ProfileEditActivity.start(
            getActivity(), 2, backgrounds
        )
    }

    /**
     * 如果有封面，则震动
     */
    fun vibrateIfCovers() {
        // A 70 ms vibration, given only when the cover strip reports at least one item.
        if (coverAdapter.itemCount > 0) {
            VibrateUtils.vibrate(70L)
        }
    }

    /**
     * Returns early when the context's activity is no longer alive; the list opens for the current
     * uid.
     */
    fun openMomentList() {
        if (!ActivityUtils.isActivityAlive(context)) {
            return
        }
        MomentListActivity.start(
            context, SimpleUser.getUid(), "personal_moment", "2"
        )
    }

    /**
     * Opens the composer and reports the entry, passing 3 to both calls.
     */
    fun openMomentCreate() {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        MomentCreateActivity.start(getActivity(), 3)
        MomentReport.reportReleaseEntry(3)
    }

    override fun showGiftWallLevel(level: GiftWallLevel?) {
        statsBinding.giftWallLevelView.setData(level, SimpleUser.getUid())
    }

    // This screen has no tabs, no admin lines and no vip share entry to show these in.
    override fun showFollowState(follow: Boolean, gmtCreateYear: Int) {}

    override fun showPhotos(photos: List<String>?) {}

    override fun showVipShare(msg: VipShareData?) {}

    /**
     * Maps the presenter's loading flag onto the base fragment's dialog loader.
     */
    override fun showLoading(isLoading: Boolean) {
        if (isLoading) showDialogLoading() else hideDialogLoading()
    }
}
