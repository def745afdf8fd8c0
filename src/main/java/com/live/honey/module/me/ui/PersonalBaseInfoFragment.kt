package com.live.honey.module.me.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.elmelin.hiui.viewpager2.setupViewPager
import com.google.android.material.appbar.AppBarLayout
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.EntranceEffect
import com.live.honey.bean.PersonalInfo
import com.live.honey.bean.SimpleRoomInfo
import com.live.honey.bean.Tag
import com.live.honey.bean.User
import com.live.honey.bean.UserDisplayCountry
import com.live.honey.live.bean.VipShareData
import com.live.honey.databinding.FragmentMeBinding
import com.live.honey.live.bean.EntranceEffectData
import com.live.honey.live.bean.GiftWall
import com.live.honey.live.bean.GiftWallLevel
import com.live.honey.live.bean.LiveUserCard
import com.live.honey.live.bean.ProfileExtBean
import com.live.honey.module.feed.event.PublishFeedSucceedEvent
import com.live.honey.module.me.adapter.CoverAdapter
import com.live.honey.module.me.adapter.ViewPagerAdapter
import com.live.honey.module.me.contract.IUserInfoView
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.view.animdialog.AnimDialog
import com.blankj.utilcode.util.VibrateUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the profile screens, for the signed-in user (SelfPersonalInfoFragment) and for other
 * users (OtherPersonalInfoFragment). It owns the cover pager with its thumbnail strip, the header,
 * the collapsing app bar and the two tabs: the profile (PersonalProfileFragment) and the honours
 * (PersonalHonorFragment). Subclasses bring the presenter and decide the toolbar and the buttons.
 */
abstract class PersonalBaseInfoFragment : KtxLazyFragment<FragmentMeBinding>(FragmentMeBinding::inflate), IUserInfoView {

    var profileParams: ProfileParams? = null

    /**
     * The covers on show; the list handed to ProfileEditActivity.
     */
    val backgrounds = ArrayList<PersonalInfo.Background>()

    lateinit var viewPagerAdapter: ViewPagerAdapter

    val coverAdapter: CoverAdapter by lazy { CoverAdapter(context) }

    /**
     * The page of the cover pager on show.
     */
    var currentPosition = 0

    var profileFragment: PersonalProfileFragment? = null
        private set

    var honorFragment: PersonalHonorFragment? = null
        private set

    /**
     * Kept until the honour tab attaches, so data that arrives first is not lost.
     */
    private var profileExt: ProfileExtBean? = null

    private var animDialog: AnimDialog? = null

    /**
     * The profile's entrance effect plays once per screen.
     */
    private var entranceEffectShown = false

    /**
     * The scroll distance after which the app bar counts as collapsed: the header minus the
     * toolbar and the status bar.
     */
    val backgroundHeight: Int
        get() = UIUtil.dpToPx(468) - UIUtil.dpToPx(45) - UIUtil.getStatusBarHeight()

    val isOwnProfile: Boolean
        get() = TextUtils.equals(getUserId(), SimpleUser.getUid())

    abstract fun getUserId(): String?

    abstract fun getUser(): User?

    /**
     * The src the profile tab reports its requests with.
     */
    open fun getExtraSource(): String? = null

    abstract fun createAppBarStateAdapter(): PersonalAppBarStateChangeAdapter

    /**
     * Creates and starts the presenter.
     */
    abstract fun initListeners()

    /**
     * Sets the toolbar up.
     */
    abstract fun initTabs()

    /**
     * Sets up the header buttons of the subclass.
     */
    abstract fun setupHeaderView()

    /**
     * Detaches the presenter when the view goes.
     */
    abstract fun releasePresenter()

    /**
     * The honour tab is (re)attached, so its click targets can be bound again.
     */
    open fun refreshProfile() {}

    /**
     * The presenter loads only the header data (true) or everything.
     */
    open fun onProfileStateChanged(baseInfoOnly: Boolean) {}

    open fun createViewPagerAdapter(): ViewPagerAdapter = ViewPagerAdapter(requireContext())

    open fun bindCoverOperateListener() {}

    open fun showHighlightBorder(highlight: Boolean) {}

    /**
     * Whether the honour tab shows the vip share entry.
     */
    open fun allowsVipShare(): Boolean = true

    /**
     * Collapses the app bar so that the selected tab fills the screen.
     */
    open fun collapseAppBar() {
        mBinding.appbarLayout.setExpanded(false, true)
    }

    fun updateProfileParams(params: ProfileParams?) {
        profileParams = params
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        BaseEventSubscriber.register(this)
        initCovers()
        initAppBar()
        initPages()
        setupHeaderView()
        initListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is made in super.onViewCreated, so its actions are added after it.
        initTabs()
    }

    private fun initCovers() {
        viewPagerAdapter = createViewPagerAdapter()
        val pager = mBinding.headerZoomView.backgroundViewpager
        pager.adapter = viewPagerAdapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                coverAdapter.setSelectedPosition(position)
            }
        })
        val coverList = mBinding.personInfoHeaderTwo.coverRecycleView
        coverList.layoutManager = SCLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL)
        coverList.adapter = coverAdapter
        coverAdapter.setOnItemClickListener { _, _, position -> selectPage(position) }
        bindCoverOperateListener()
    }

    private fun initAppBar() {
        mBinding.appbarLayout.addOnOffsetChangedListener(createAppBarStateAdapter())
        mBinding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            profileFragment?.onAppBarScrolled(layout, offset)
        })
    }

    private fun initPages() {
        val pages = listOf<IPagerFragment>(
            PersonalProfileFragment.newInstance(getUserId(), getExtraSource()),
            PersonalHonorFragment.newInstance(getUserId())
        )
        mBinding.profileViewPager.setupViewPager(childFragmentManager, viewLifecycleOwner.lifecycle, pages)
        mBinding.profileTabLayout.setViewPager(mBinding.profileViewPager)
    }

    fun attachProfileFragment(fragment: PersonalProfileFragment) {
        profileFragment = fragment
    }

    fun attachHonorFragment(fragment: PersonalHonorFragment) {
        honorFragment = fragment
        fragment.setProfile(profileExt)
        refreshProfile()
    }

    /**
     * The honour data of the profile, null when it could not be loaded.
     */
    fun setProfileExt(data: ProfileExtBean?) {
        profileExt = data
        honorFragment?.setProfile(data)
    }

    /**
     * Shows the cover at position in the pager and in the strip.
     */
    fun selectPage(position: Int) {
        currentPosition = position
        coverAdapter.setSelectedPosition(position)
        mBinding.headerZoomView.backgroundViewpager.currentItem = position
    }

    /**
     * Paging past the first or the last cover.
     */
    fun onCoverBoundaryReached() {
        if (coverAdapter.itemCount > 0) {
            VibrateUtils.vibrate(70L)
        }
    }

    /**
     * The default cover of the user's gender, shown while there is no cover. After an edit
     * (fromUpdate) the view keeps what it shows.
     */
    fun loadPlaceholderAvatar(fromUpdate: Boolean) {
        if (fromUpdate) return
        val resId = if (TextUtils.equals("F", getUser()?.gender)) R.drawable.icon_default_female else R.drawable.icon_default_male
        ImgLoadUtil.loadIntoViewFromLocal(context, mBinding.headerZoomView.userAvatarEmptyIv, resId, false, 0)
    }

    /**
     * A null list leaves the covers as they are; an empty one shows the default cover.
     * fromUpdate marks a list that comes back from the cover editor.
     */
    open fun setBackgrounds(backgrounds: List<PersonalInfo.Background?>?, fromUpdate: Boolean) {
        if (backgrounds == null) return
        if (backgrounds.isEmpty()) {
            mBinding.personInfoHeaderTwo.coverRecycleView.visibility = View.GONE
            mBinding.headerZoomView.userAvatarEmptyIv.visibility = View.VISIBLE
            loadPlaceholderAvatar(fromUpdate)
        } else {
            mBinding.personInfoHeaderTwo.coverRecycleView.visibility = View.VISIBLE
            mBinding.headerZoomView.userAvatarEmptyIv.visibility = View.GONE
        }
        this.backgrounds.clear()
        backgrounds.forEach { if (it != null) this.backgrounds.add(it) }
        viewPagerAdapter.setData(this.backgrounds)
        coverAdapter.setNewData(ArrayList(this.backgrounds))
        selectPage(0)
    }

    fun setToolbarTitleShown(shown: Boolean) {
        setToolbarTitleVisibility(if (shown) View.VISIBLE else View.GONE)
    }

    fun setActivityDark(dark: Boolean) {
        (activity as? KtxBaseActivity<*>)?.isDark = dark
    }

    /**
     * Plays an entrance effect in front of the profile.
     */
    fun showEntranceEffectDialog(effect: EntranceEffect?) {
        if (!isAlive()) return
        if (animDialog == null) {
            animDialog = AnimDialog.newInstance(activity)
        }
        animDialog?.showEffect(effect)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPublishMomentResult(event: PublishFeedSucceedEvent) {
        profileFragment?.onRefresh()
    }

    override fun setUser(user: User?) {
        if (user == null) return
        AvatarProxy.setAvatarUrl(this, mBinding.personInfoHeaderTwo.avatarView, user.avatar)
        AvatarProxy.setAvatarFrame(this, mBinding.personInfoHeaderTwo.avatarBorder, user)
        viewPagerAdapter.setUserId(user.uid)
        viewPagerAdapter.setUser(user)
        val genderResId = if (TextUtils.equals(user.gender, "M")) R.drawable.icon_12_pt_card_fender_male else R.drawable.icon_12_pt_card_gender_female
        mBinding.personInfoHeaderTwo.userGenderAndAgeView.setImageId(genderResId)
        mBinding.personInfoHeaderTwo.userGenderAndAgeView.setTextAndColor(user.age, UIUtil.getColor(R.color.color_161822))
        showCountry(user.displayCountry)
        mBinding.personInfoHeaderTwo.displayIdView.setImageId(R.drawable.icon_tag_16_pt_id)
        mBinding.personInfoHeaderTwo.displayIdView.bindLightNumber(UIUtil.dpToPx(20), user.displayEncryptId, user.lightNumber)
        profileFragment?.updateBio(user)
    }

    /**
     * The nickname and its style id.
     */
    override fun showLocation(location: String?, distance: String?) {
        mBinding.personInfoHeaderTwo.tvName.text = location
        setToolbarTitle(location)
    }

    override fun showCountry(userDisplayCountry: UserDisplayCountry?) {
        val countryView = mBinding.personInfoHeaderTwo.userCountryView
        if (userDisplayCountry == null) {
            countryView.visibility = View.GONE
            return
        }
        countryView.visibility = View.VISIBLE
        countryView.setImageUrl(userDisplayCountry.countryIcon)
        countryView.setTextAndColor(userDisplayCountry.countryName, UIUtil.getColor(R.color.color_161822))
    }

    /**
     * Shows the tabs and selects the one the server asks for.
     */
    override fun showFollowState(follow: Boolean, gmtCreateYear: Int) {
        mBinding.profileTabLayout.visibility = if (follow) View.VISIBLE else View.GONE
        mBinding.profileViewPager.currentItem = gmtCreateYear
        if (gmtCreateYear > 0) {
            collapseAppBar()
        }
    }

    override fun showEntranceEffect(details: EntranceEffect?) {
        if (entranceEffectShown || !isVisible) return
        entranceEffectShown = true
        showEntranceEffectDialog(details)
    }

    override fun showTags(tags: ArrayList<Tag>?) {
        profileFragment?.updateSelectedTags(tags)
    }

    override fun showBackgrounds(backgrounds: List<PersonalInfo.Background?>?) {
        setBackgrounds(backgrounds, false)
    }

    override fun showLabels(logo: ArrayList<User.LabelsBean>?) {
        honorFragment?.setLabels(logo)
    }

    override fun showUserLevels(data: List<LiveUserCard.Level>?) {
        honorFragment?.setLevels(data)
    }

    /**
     * The lines shown to admins only.
     */
    override fun showPhotos(photos: List<String>?) {
        val text = photos?.joinToString("\n")
        mBinding.debugIdentify.text = text
        mBinding.debugIdentify.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) showDialogLoading() else hideDialogLoading()
    }

    // The honour tab shows these from the ProfileExtBean passed to setProfileExt.
    override fun showGiftWallPreview(groups: ArrayList<GiftWall>?) {}

    override fun showGiftWallLevel(data: GiftWallLevel?) {}

    override fun showRoomInfo(roomInfo: SimpleRoomInfo?) {}

    override fun showGiftWalls(data: ArrayList<GiftWall>?, isMyPro: Boolean) {}

    override fun showVipShare(msg: VipShareData?) {}

    override fun showEntranceEffects(items: ArrayList<EntranceEffectData>?, isMe: Boolean) {}

    override fun onDestroyView() {
        BaseEventSubscriber.unregister(this)
        releasePresenter()
        animDialog?.dismissSafely()
        animDialog = null
        profileFragment = null
        honorFragment = null
        super.onDestroyView()
    }
}
