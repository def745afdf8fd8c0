/*
 * Shows another user's profile on top of PersonalBaseInfoFragment. It reads the launch arguments,
 * builds an OtherInfoPresenter for the remote user id and profile source, and acts as that
 * presenter's IOtherInfoView. The presenter pushes user data, follow and quiet-follow state, live
 * room, covers, tags and the bottom-button choice back through the show* and set* callbacks. Those
 * callbacks cache flags such as isFollowed, isQuietlyFollowed, isTagVisible and liveRoom, which
 * onClick and the toolbar menu read later to call the presenter or open other screens. The "card"
 * profile source changes the layout, and releasePresenter and onDestroyView tear everything down.
 */
package com.live.honey.module.me.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmelin.hiui.listener.OnViewTouchListener
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.base.ContainerToolbarActivity
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.SystemUiDelegate
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.base.ktx.ToolbarAction
import com.live.honey.base.ktx.ToolbarActionListener
import com.live.honey.base.ktx.ToolbarActionView
import com.live.honey.bean.ChatParams
import com.live.honey.bean.OtherProfileButtonData
import com.live.honey.bean.PROFILE_BTN_CHAT
import com.live.honey.bean.PROFILE_BTN_SAYHI
import com.live.honey.bean.PersonalInfo
import com.live.honey.bean.Tag
import com.live.honey.bean.User
import com.live.honey.bean.match.LiveRoom
import com.live.honey.module.audio.OpusPlayerManager
import com.live.honey.module.match.report.MatchReport
import com.live.honey.module.match.utils.playRotationShake
import com.live.honey.module.me.ProfileReport
import com.live.honey.module.me.adapter.ViewPagerAdapter
import com.live.honey.module.me.contract.IOtherInfoView
import com.live.honey.module.me.helper.ReportBottomSheetHelper
import com.live.honey.module.me.helper.SpecialFollowHelper
import com.live.honey.module.me.listener.ProfileCoverOperateListener
import com.live.honey.module.me.presenter.OtherInfoPresenter
import com.live.honey.module.message.chat.ChatActivity
import com.live.honey.module.privilege.UserPrivilegeManager
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.perf.CrashlyticsHelper
import com.live.honey.perf.TraceUiCollector
import com.live.honey.perf.level.QualityFallback
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.SvgaLoaderCallback
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils

class OtherPersonalInfoFragment : PersonalBaseInfoFragment(), IOtherInfoView, View.OnClickListener {

    /**
     * Built in initListeners and set to null in releasePresenter. Every call goes through ?., so
     * callbacks and clicks that arrive after release do nothing with it.
     */
    private var presenter: OtherInfoPresenter? = null
    /**
     * Set only when the toolbar inflates the "profile_more" action, so it stays null until then.
     * refreshStatusBar swaps its icon between the light and dark variants.
     */
    private var moreActionView: ImageView? = null
    /**
     * Created on the first menu tap and reused after that. onDestroyView releases it and sets it
     * back to null.
     */
    private var reportHelper: ReportBottomSheetHelper? = null
    /**
     * Set to "normal" in parseArguments unless the params give a source. The value "card" switches
     * on the card layout through isCardSource.
     */
    private var profileSource: String? = null
    private var remoteId: String? = null
    /**
     * Covers passed in through the launch arguments, shown before the presenter delivers its own.
     * onDestroyView clears the list.
     */
    private var argBackgrounds: ArrayList<PersonalInfo.Background>? = null
    /**
     * Written only by showOnlineStatus. It decides which follow flow onClick takes, whether the
     * quiet-follow button shows, and whether reporting is enabled in the manage sheet.
     */
    private var isFollowed = false
    /**
     * Written by showBlockState. It is read in onClick to put a confirm dialog in front of the
     * normal follow.
     */
    private var isQuietlyFollowed = false
    /**
     * Written by showVipBadge and handed to the follow sheet as its specialFollowed flag.
     */
    private var isTagVisible = false
    /**
     * Makes invalidateOptionsMenu run on the first showOnlineStatus call only; later follow
     * updates leave the menu alone.
     */
    private var isMenuInvalidated = false
    /**
     * Together with liveRoom, cached by showLiveRoom so that a later avatar tap can open the
     * room's action.
     */
    private var isLiveOnline = false
    private var liveRoom: LiveRoom? = null
    /**
     * Lazily created. Its settings are refreshed from the current fragment state in
     * applyFollowState each time before it is shown.
     */
    private val followHelper by lazy { SpecialFollowHelper() }
    private var currentChatButtonVisible: Boolean? = false

    override fun getExtraSource(): String? {
        return null
    }

    override fun initOnCreateView() {
        // Arguments are parsed before the base setup runs, so remoteId, profileSource and
        // argBackgrounds already hold their values when the overridden hooks such as setupHeaderView
        // and initListeners read them.
        parseArguments()
        super.initOnCreateView()
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val configuration = super.getSystemUiConfiguration()
        // The status bar edge view takes the status bar inset as padding. The bottom layout always
        // gets the navigation bar inset, which keeps its buttons above the navigation bar.
        configuration.applyStatusBarWindowInsets = true
        val statusBarWindowPaddingViews = configuration.paddingStatusBarWindowInsetsViews
        val statusEdgeView = statusBarEdgeView
        if (statusEdgeView != null) statusBarWindowPaddingViews.add(statusEdgeView)
        configuration.applyNavigationBarWindowInsets = true
        val navigationBarWindowPaddingViews = configuration.paddingNavigationBarWindowInsetsViews
        navigationBarWindowPaddingViews.add(mBinding.bottomButtonsView.root)
        return configuration
    }

    /**
     * The fragment's own arguments take priority. The hosting activity's intent extras are used
     * only when the fragment has no arguments.
     */
    private fun parseArguments() {
        val bundle = arguments ?: activity?.intent?.extras
        if (bundle != null) {
            // Only a ProfileParams instance is accepted; any other serialized value, or a missing
            // one, passes null to updateProfileParams.
            val pr = bundle.getSerializable("EXTRA_KEY_PARAMS")
            updateProfileParams(if (pr is ProfileParams) pr else null)
            remoteId = bundle.getString("EXTRA_KEY_REMOTE_ID")
            argBackgrounds = bundle.getParcelableArrayList("EXTRA_KEY_IMG_LIST")
            bundle.getInt("EXTRA_KEY_POSITION", 0)
        }

        // This runs after updateProfileParams, so the default "normal" applies when there is no
        // bundle, no params, or a null profileSrc.
        profileSource = profileParams?.profileSrc ?: "normal"
        if (isCardSource) {
            MatchReport.setDefaultScene(2)
        }

        // Adds the viewed user id to the crash log. A null id appears as "null" inside the
        // brackets.
        CrashlyticsHelper.logMessage("OtherPersonalInfoFragment.uid[$remoteId]")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupHeaderView() {
        // The bottom buttons are made visible here. showButtons later picks between greeting and
        // message, or hides the container.
        mBinding.bottomButtonsView.root.visibility = View.VISIBLE

        mBinding.personInfoHeaderTwo.editInfoView.visibility = View.GONE
        mBinding.personInfoHeaderTwo.btnFollow.setOnClickListener(this@OtherPersonalInfoFragment)
        mBinding.personInfoHeaderTwo.quietlyFollowBtn.setOnClickListener(this@OtherPersonalInfoFragment)

        // The message button uses the touchListener property rather than a click listener. That
        // property is initialised when the fragment is constructed, so it is set by the time this
        // runs.
        mBinding.bottomButtonsView.messageButton.setOnTouchListener(touchListener)
        mBinding.personInfoHeaderTwo.backTwoView.setOnClickListener(this@OtherPersonalInfoFragment)
        mBinding.personInfoHeaderTwo.avatarView.setOnClickListener(this@OtherPersonalInfoFragment)
        // A throttled click keeps rapid repeated taps from firing sayHi several times.
        mBinding.bottomButtonsView.greetingParentView.setOnThrottledClickListener { presenter?.sayHi() }
        // loadImg is true here so the placeholder image loads when the argument list is empty; a
        // null list makes setBackgrounds do nothing.
        setBackgrounds(argBackgrounds, true)
        updateNavigation()
    }

    override fun allowsVipShare() = false

    /**
     * Left empty on purpose for this screen: loading starts from presenter.start in initListeners,
     * and the results come back through the view callbacks.
     */
    override fun loadData() {}

    override fun initTabs() {
        // The toolbar starts transparent with its title hidden. The app bar adapter makes it
        // opaque and shows the title once the header collapses.
        setToolBarNavigationIcon(R.drawable.icon_back_dark)
        setToolbarBackgroundColor(UIUtil.getColor(R.color.colorPrimary))
        setToolbarTitleVisibility(View.GONE)
        setToolbarBackgroundAlpha(0f)
        setToolbarTitleColor(UIUtil.getColor(R.color.color_161822))
        setToolbarTitleSize(20f)

        // Registers the "profile_more" action. The listener keeps its image view when it is
        // inflated so refreshStatusBar can recolour it, and a tap opens the manage sheet through
        // onMenuSelected.
        getToolbarEndActionView()?.apply {
            addAction(ToolbarAction.ImageAction("profile_more", R.drawable.ic_action_menu_dark))
                .setActionListener(object : ToolbarActionListener {
                    override fun onActionViewInflated(
                        toolbarActionView: ToolbarActionView,
                        actionView: View,
                        action: ToolbarAction
                    ) {
                        if (action.actionType == "profile_more") {
                            moreActionView = toolbarActionView.findImageView(actionView)
                        }
                    }

                    override fun onActionViewClicked(
                        toolbarActionView: ToolbarActionView,
                        actionView: View,
                        action: ToolbarAction
                    ) {
                        if (action.actionType == "profile_more") {
                            onMenuSelected()
                        }
                    }
                })
            refresh()

        }

        getToolbarContainer()?.apply { SystemUiDelegate.applyTopInsets(this) }
    }

    /**
     * The card source never uses the base collapse. It only gives the cover list a 10dp top
     * margin, and only when its params are ConstraintLayout params. Assigning layoutParams back is
     * what makes the view lay out again with the new margin.
     */
    override fun collapseAppBar() {
        if (isCardSource) {
            val lp = mBinding.personInfoHeaderTwo.coverRecycleView.layoutParams
            val cl = lp as? ConstraintLayout.LayoutParams
            if (cl != null) {
                cl.topMargin = UIUtil.dpToPx(10)
                mBinding.personInfoHeaderTwo.coverRecycleView.layoutParams = cl
            }
            return
        }
        super.collapseAppBar()
    }

    override fun initListeners() {
        // remoteId and profileSource are already parsed here, because initOnCreateView runs
        // parseArguments first. attachView comes before start so results delivered once loading
        // begins find a view.
        presenter = OtherInfoPresenter(requireActivity(), remoteId, profileSource)
        presenter?.setPersonalMode(true)
        presenter?.attachView(this)
        presenter?.start()
    }

    override fun getUserId(): String? {
        return remoteId
    }

    override fun getUser(): User? {
        return presenter?.user
    }

    override fun onProfileStateChanged(isOneself: Boolean) {
        presenter?.setPersonalMode(isOneself)
    }

    override fun createViewPagerAdapter(): ViewPagerAdapter {
        return ViewPagerAdapter(requireContext(), false)
    }

    /**
     * The view is detached before the reference is dropped, so the presenter no longer holds this
     * fragment.
     */
    override fun releasePresenter() {
        presenter?.detachView()
        presenter = null
    }

    override fun createAppBarStateAdapter(): PersonalAppBarStateChangeAdapter {
        // When vertical is true the header counts as collapsed: the status edge view and toolbar
        // become opaque, the title shows and the activity is marked dark. The else branch undoes
        // all of that. refreshStatusBar runs last in both branches because it picks icons from the
        // activity's isDark flag.
        return object : PersonalAppBarStateChangeAdapter(backgroundHeight) {
            override fun onCollapseStateChanged(vertical: Boolean, verticalOffset: Int) {
                super.onCollapseStateChanged(vertical, verticalOffset)
                if (vertical) {
                    statusBarEdgeView?.alpha = 1f
                    setToolbarBackgroundAlpha(1f)
                    setToolbarTitleShown(true)
                    setActivityDark(true)
                    refreshStatusBar()
                } else {
                    statusBarEdgeView?.alpha = 0f
                    setToolbarBackgroundAlpha(0f)
                    setToolbarTitleShown(false)
                    setActivityDark(false)
                    refreshStatusBar()
                }
            }
        }
    }

    override fun bindCoverOperateListener() {
        // Handles taps on the left and right cover edges. At either end it plays a shake on the
        // pager and reports the boundary instead of moving.
        viewPagerAdapter.setListener(object : ProfileCoverOperateListener {
            override fun onPreviousCover() {
                // For example, with currentItem 3 this selects page 2. At page 0 the shake branch
                // returns first, and the clamp keeps the target from going below 0.
                val position = mBinding.headerZoomView.backgroundViewpager.currentItem - 1
                if (currentPosition == 0) {
                    val viewPager = mBinding.headerZoomView.backgroundViewpager
                    playRotationShake(viewPager, true)
                    onCoverBoundaryReached()
                    return
                }
                selectPage(if (position < 0) 0 else position)
            }

            override fun onNextCover() {
                // For example, with 4 covers lastIndex is 3: from page 1 this selects page 2, and
                // from page 3 it shakes instead. The clamp keeps the target at or below lastIndex.
                val position = mBinding.headerZoomView.backgroundViewpager.currentItem + 1
                val itemCount = coverAdapter.itemCount
                val lastIndex = itemCount - 1
                if (currentPosition == lastIndex) {
                    val viewPager = mBinding.headerZoomView.backgroundViewpager
                    playRotationShake(viewPager, false)
                    onCoverBoundaryReached()
                    return
                }
                selectPage(if (position >= itemCount) lastIndex else position)
            }
        })
    }

    override fun showHighlightBorder(highlight: Boolean) {
        if (highlight) {
            // The yellow shadow marks the highlighted state; otherwise the plain shadow resource
            // is restored.
            mBinding.headerZoomView.profileBottomShadow.setBackgroundResource(R.drawable.bg_rectangle_shadow_yellow)
        } else {
            mBinding.headerZoomView.profileBottomShadow.setBackgroundResource(R.drawable.bg_rectangle_shadow)
        }
    }

    private val touchListener: OnViewTouchListener = object : OnViewTouchListener(true) {
        override fun onTapped(v: View?) {
            // A chat opens only for the message button, and only after the presenter has loaded a
            // user. The click event is reported before the chat screen starts.
            if (R.id.btn_message == v?.id && null != presenter?.user) {
                ProfileReport.send("click_othersprofile_message")
                ChatActivity.start(
                    requireActivity(),
                    ChatParams.Builder().user(presenter?.user).build()
                )
            }
        }

        override fun onPressStateChanged(v: View?, pressed: Boolean) {
            v?.id
        }
    }

    override fun setUser(user: User?) {
        // A null user changes nothing on screen.
        if (null == user) return
        AvatarProxy.setAvatarUrl(this, mBinding.personInfoHeaderTwo.avatarView, user.avatar)
        // The avatar frame is drawn only when the base class reports the user's own profile;
        // otherwise the border view is hidden.
        if (isOwnProfile) {
            AvatarProxy.setAvatarFrame(this, mBinding.personInfoHeaderTwo.avatarBorder, user)
            mBinding.personInfoHeaderTwo.avatarBorder.visibility = View.VISIBLE
        } else {
            mBinding.personInfoHeaderTwo.avatarBorder.visibility = View.GONE
        }
        // The bio update is posted to the view's queue. updateUserProfile checks isAdded again,
        // because the fragment may be detached before the runnable runs.
        view?.post { updateUserProfile(this@OtherPersonalInfoFragment, user) }

        // update info
        viewPagerAdapter.setUserId(user.uid)

        // gender and age
        val genderResId =
            if (TextUtils.equals(user.gender, "M")) R.drawable.icon_12_pt_card_fender_male
            else R.drawable.icon_12_pt_card_gender_female
        mBinding.personInfoHeaderTwo.userGenderAndAgeView.setImageId(genderResId)
        mBinding.personInfoHeaderTwo.userGenderAndAgeView.setTextAndColor(user.age, UIUtil.getColor(R.color.color_161822))

        // location
        val displayCountry = user.displayCountry
        // With no display country, the country view is hidden rather than left showing a previous
        // value.
        if (displayCountry != null) {
            mBinding.personInfoHeaderTwo.userCountryView.visibility = View.VISIBLE
            mBinding.personInfoHeaderTwo.userCountryView.setTextAndColor(
                displayCountry.countryName,
                UIUtil.getColor(R.color.color_161822)
            )
        } else {
            mBinding.personInfoHeaderTwo.userCountryView.visibility = View.GONE
        }

        mBinding.personInfoHeaderTwo.displayIdView.setImageId(R.drawable.icon_tag_16_pt_id)
        mBinding.personInfoHeaderTwo.displayIdView.bindLightNumber(UIUtil.dpToPx(20), user.displayEncryptId, user.lightNumber)

        val silencerAvailable = QualityFallback.isSilencerAvailable
        // The animated medal needs all three: own profile, the quality fallback allowing it, and a
        // non-empty medal resource. In every other case the view is hidden.
        if (isOwnProfile && silencerAvailable && !TextUtils.isEmpty(user.dynamicMedal)) {
            mBinding.personInfoHeaderTwo.medalIv.visibility = View.VISIBLE
            mBinding.personInfoHeaderTwo.medalIv.startSVGAAnimWithListener(
                user.dynamicMedal,
                0,
                object : SvgaLoaderCallback() {
                    override val scene = "user.medal"
                }
            )
        } else {
            mBinding.personInfoHeaderTwo.medalIv.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            // Avatar taps do nothing unless showLiveRoom last reported the user as live. The room
            // action is opened from the current top activity.
            R.id.avatarView -> if (isLiveOnline) {
                GotoHelper.openGoto(ActivityUtils.getTopActivity(), liveRoom?.action)
            }

            // Both "more" views in the honour section are wired to this fragment in
            // refreshProfile. Each opens a container screen with the remote id under "remote_id".
            R.id.profileGiftMoreView -> {
                val arguments = Bundle()
                arguments.putString("remote_id", remoteId)
                ContainerToolbarActivity.launch(
                    requireActivity(),
                    GiftWallFragment::class.java.name,
                    UIUtil.getString(R.string.text_profile_honor_gift),
                    arguments
                )
            }

            R.id.profileEffectMoreView -> {
                val arguments = Bundle()
                arguments.putString("remote_id", remoteId)
                ContainerToolbarActivity.launch(
                    requireActivity(),
                    ProfileEntranceEffectFragment::class.java.name,
                    UIUtil.getString(R.string.text_profile_honor_effects),
                    arguments
                )
            }

            // Already followed opens the follow management sheet. Quietly followed asks for
            // confirmation before toggleFollow. Neither case calls toggleFollow straight away.
            R.id.btn_follow -> if (isFollowed) {
                applyFollowState()
            } else if (isQuietlyFollowed) {
                // createConfirmDialog can return null, and in that case no dialog shows and no
                // follow happens.
                MaterialDialogFactory.createConfirmDialog(requireActivity()) {
                    presenter?.toggleFollow(false)
                }?.apply {
                    message(R.string.text_follow_confirm_tips, null, null)
                    show()
                }
            } else {
                presenter?.toggleFollow(false)
            }

            // A quiet follow always goes through a confirm dialog. quietFollowUser runs only from
            // its confirm callback.
            R.id.quietly_follow_btn -> MaterialDialogFactory.createConfirmDialog(requireActivity()) {
                presenter?.quietFollowUser()
            }?.apply {
                message(R.string.text_quietly_follow_confirm_tips, null, null)
                show()
            }

            R.id.back_two_view -> requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {}
        }
    }

    /**
     * The helpers and the shared audio player are released before the base class tears down the
     * view.
     */
    override fun onDestroyView() {
        reportHelper?.release()
        reportHelper = null
        followHelper.release()
        argBackgrounds?.clear()
        argBackgrounds = null
        OpusPlayerManager.getInstance().release()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Playback is stopped only while the app is still in the foreground, which covers leaving
        // for another screen of the app; if the app itself goes to the background, onStop does not
        // stop it.
        if (AppUtils.isAppForeground()) {
            OpusPlayerManager.getInstance().stop()
        }
    }

    override fun showTags(tags: ArrayList<Tag>?) {
        // The tags are posted so they apply after the current layout pass. updateTags rechecks
        // that both fragments still have views.
        view?.post { updateTags(this@OtherPersonalInfoFragment, tags) }
    }

    override fun showBackgrounds(backgrounds: List<PersonalInfo.Background?>?) {
        setBackgrounds(backgrounds, false)
    }

    override fun setBackgrounds(backgrounds: List<PersonalInfo.Background?>?, loadImg: Boolean) {
        // A null list leaves the covers as they are. An empty list hides the cover strip and shows
        // the placeholder, loading its image only when loadImg is true. Any non-null list resets
        // both adapters and selects page 0.
        if (null != backgrounds) {
            if (backgrounds.isEmpty()) {
                mBinding.personInfoHeaderTwo.coverRecycleView.visibility = View.GONE
                mBinding.headerZoomView.userAvatarEmptyIv.visibility = View.VISIBLE
                loadPlaceholderAvatar(loadImg)
            } else {
                mBinding.personInfoHeaderTwo.coverRecycleView.visibility = View.VISIBLE
                mBinding.headerZoomView.userAvatarEmptyIv.visibility = View.GONE
            }
            viewPagerAdapter.setData(backgrounds)
            coverAdapter.setNewData(backgrounds)
            selectPage(0)
            TraceUiCollector.recordUiShow(
                OtherPersonalInfoFragment::class.java.simpleName,
                true
            )
        }
    }

    override fun showOnlineStatus(isFollowed: Boolean, needDialog: Boolean) {
        // Despite its name, this callback carries the follow state. Its flag is cached for
        // onClick, showBlockState and the report menu.
        this.isFollowed = isFollowed
        mBinding.personInfoHeaderTwo.btnFollow.setFollowArrowIvStatus(isFollowed)
        mBinding.personInfoHeaderTwo.btnFollow.setIconResource(R.drawable.icon_follow_btn_add)
        mBinding.personInfoHeaderTwo.btnFollow.setIconVisible(!isFollowed)
        mBinding.personInfoHeaderTwo.btnFollow.setViewStatus(isFollowed)
        mBinding.personInfoHeaderTwo.btnFollow.setText(
            UIUtil.getString(
                if (isFollowed) R.string.text_followed else R.string.text_follow
            )!!
        )
        // The button shows only when the params set isFollowButtonVisible to true; missing params
        // hide it.
        mBinding.personInfoHeaderTwo.btnFollow.visibility =
            if (profileParams?.isFollowButtonVisible != true) View.GONE else View.VISIBLE

        if (!isMenuInvalidated) {
            isMenuInvalidated = true
            activity?.invalidateOptionsMenu()
        }

        // The remind dialog appears only when the user is followed and the presenter asks for it.
        if (isFollowed && needDialog) {
            followHelper.showRemindDialog()
        }
    }

    override fun showFollowButton(showFollow: Boolean) {
        // The params can still hide the button, as in showOnlineStatus.
        mBinding.personInfoHeaderTwo.btnFollow.visibility =
            if (showFollow && profileParams?.isFollowButtonVisible == true) View.VISIBLE else View.GONE
    }

    override fun showDistance(distance: String?) {
        // An empty or null distance hides the view, but its text is still set.
        mBinding.personInfoHeaderTwo.userDistanceView.visibility = if (TextUtils.isEmpty(distance)) View.GONE else View.VISIBLE
        mBinding.personInfoHeaderTwo.userDistanceView.setTextAndColor(distance, UIUtil.getColor(R.color.color_161822))
    }

    override fun showOnline(isOnline: Boolean) {
        mBinding.personInfoHeaderTwo.onlineStatusTv.visibility = if (isOnline) View.VISIBLE else View.GONE
    }

    override fun showVipBadge(show: Boolean) {
        isTagVisible = show
        mBinding.personInfoHeaderTwo.specialFollowIv.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * This shares userDistanceView with showDistance, so whichever call runs last decides what the
     * view shows. A remark also sets the position icon.
     */
    override fun showRemark(remark: String?) {
        if (!TextUtils.isEmpty(remark)) {
            mBinding.personInfoHeaderTwo.userDistanceView.visibility = View.VISIBLE
            mBinding.personInfoHeaderTwo.userDistanceView.setTextAndColor(remark, UIUtil.getColor(R.color.color_161822))
            mBinding.personInfoHeaderTwo.userDistanceView.setImageId(R.drawable.icon_16_pt_card_grey_position)
        } else {
            mBinding.personInfoHeaderTwo.userDistanceView.visibility = View.GONE
        }
    }

    override fun showLiveRoom(online: Boolean, room: LiveRoom?) {
        isLiveOnline = online
        liveRoom = room

        // The live tag text comes from the room. A null room with online true still shows the tag
        // and animation, just with a null tag text.
        if (isLiveOnline) {
            mBinding.personInfoHeaderTwo.livingTag.visibility = View.VISIBLE
            mBinding.personInfoHeaderTwo.liveRoomSvga.visibility = View.VISIBLE
            mBinding.personInfoHeaderTwo.livingTag.text = room?.tag
            mBinding.personInfoHeaderTwo.liveRoomSvga.startSVGAAnim("profile_live_online.svga", 0)
        } else {
            mBinding.personInfoHeaderTwo.livingTag.visibility = View.GONE
            mBinding.personInfoHeaderTwo.liveRoomSvga.visibility = View.GONE
        }
    }

    override fun showBlockState(isQuietlyFollowed: Boolean) {
        this.isQuietlyFollowed = isQuietlyFollowed
        mBinding.personInfoHeaderTwo.quietlyFollowBtn.setViewBackground(R.drawable.selector_quietly_follow_button)
        mBinding.personInfoHeaderTwo.quietlyFollowBtn.setIconResource(R.drawable.icon_red_quietly_follow)
        mBinding.personInfoHeaderTwo.quietlyFollowBtn.setTextVisible(false)
        mBinding.personInfoHeaderTwo.quietlyFollowBtn.setIconVisible(true)
        mBinding.personInfoHeaderTwo.quietlyFollowBtn.setViewStatus(this@OtherPersonalInfoFragment.isQuietlyFollowed)
        // Hidden when the privilege is off, when the user is already quietly followed, or when
        // followed. The follow part reads isFollowed, so it relies on showOnlineStatus having run
        // first.
        mBinding.personInfoHeaderTwo.quietlyFollowBtn.visibility =
            if (!UserPrivilegeManager.isQuietlyFollowEnabled() || isQuietlyFollowed || isFollowed) View.GONE else View.VISIBLE
    }

    override fun showActionButtons(show: Boolean, hideChat: Boolean) {
        currentChatButtonVisible = show
        // The like text shows only when show is true and hideChat is false.
        mBinding.headerZoomView.userInfoLikeTv.visibility =
            if (show && !hideChat) View.VISIBLE else View.GONE
    }

    override fun showButtons(otherProfileButtonData: OtherProfileButtonData?) {
        // Say-hi shows the greeting button with its coin price. Chat shows the message button. Any
        // other type, or null data, hides the whole container.
        when (otherProfileButtonData?.type) {
            PROFILE_BTN_SAYHI -> {
                mBinding.bottomButtonsView.greetingParentView.visibility = View.VISIBLE
                mBinding.bottomButtonsView.messageButton.visibility = View.GONE
                mBinding.bottomButtonsView.greetingPriceText.text = otherProfileButtonData.coin.toString()
            }

            PROFILE_BTN_CHAT -> {
                mBinding.bottomButtonsView.greetingParentView.visibility = View.GONE
                mBinding.bottomButtonsView.messageButton.visibility = View.VISIBLE
            }

            else -> mBinding.bottomButtonsView.containerView.visibility = View.GONE
        }
    }

    override fun refreshProfile() {
        // The honour section views can change when the profile is refreshed, so the two "more"
        // views are wired to onClick again here.
        honorFragment?.getSectionsBinding()?.apply {
            profileGiftMoreView?.setOnClickListener(this@OtherPersonalInfoFragment)
            profileEffectMoreView?.setOnClickListener(this@OtherPersonalInfoFragment)
        }
    }

    override fun showLoading(loading: Boolean) {
        if (loading) showDialogLoading() else hideDialogLoading()
    }

    override fun onRequestFailed() {
        // When the request fails, the block-list dialog is shown; if the factory returns null,
        // nothing is shown.
        val dialog = MaterialDialogFactory.createSimpleDialog(requireActivity())
        if (dialog != null) {
            dialog.title(R.string.dialog_title_in_black_list)
            dialog.message(R.string.dialog_content_in_black_list, null, null)
            dialog.show()
        }
    }

    /**
     * The helper is created once and bound to the presenter. The target id and report flag are set
     * again on every tap, because the follow state can change between taps.
     */
    private fun onMenuSelected() {
        if (null == reportHelper) {
            reportHelper = ReportBottomSheetHelper(requireActivity())
            reportHelper?.setPresenter(presenter)
        }
        reportHelper?.setTargetUserId(remoteId)
        reportHelper?.setReportEnabled(isFollowed)
        reportHelper?.showManageSheet()
    }

    /**
     * The helper is filled from the current fragment state just before it shows, so it reflects
     * the latest follow and badge callbacks.
     */
    private fun applyFollowState() {
        followHelper.presenter = presenter
        followHelper.targetId = remoteId
        followHelper.unfollowFlag = isFollowed
        followHelper.specialFollowed = isTagVisible
        followHelper.show(requireActivity())
    }

    private fun refreshStatusBar() {
        // The app bar callbacks can arrive after the fragment is detached, so the method returns
        // early when it is not added. An activity that is not a KtxBaseActivity counts as not
        // dark.
        if (!isAdded) return
        val isBarDark = (activity as? KtxBaseActivity<*>)?.isDark ?: false
        val miRes = if (isBarDark) R.drawable.ic_action_menu_light else R.drawable.ic_action_menu_dark
        moreActionView?.setImageResource(miRes)

        val resId = if (isBarDark) R.drawable.icon_back_light else R.drawable.icon_back_dark
        setToolBarNavigationIcon(resId)

        (activity as? KtxBaseActivity<*>)?.changeStatusBarTextColor()

        // Navigation is updated again only in the dark state. For the card source,
        // updateNavigation hides the navigation button and shows the in-header back view.
        if (isBarDark) {
            updateNavigation()
        }
    }

    private fun updateNavigation() {
        if (isCardSource) {
            hideNavigationButton()
            mBinding.personInfoHeaderTwo.backTwoView.visibility = View.VISIBLE
        }
    }

    private val isCardSource: Boolean get() = "card" == profileSource

    companion object {
        /**
         * Both helpers run later from view.post, so they return early unless this fragment is
         * added and the profile child fragment is added with its view created.
         */
        private fun updateTags(self: OtherPersonalInfoFragment, tags: ArrayList<Tag>?) {
            if (!self.isAdded) return
            val fragment = self.profileFragment
            if (fragment != null && fragment.isAdded && fragment.view != null) {
                fragment.updateSelectedTags(tags)
            }
        }

        private fun updateUserProfile(self: OtherPersonalInfoFragment, user: User?) {
            if (!self.isAdded) return
            val fragment = self.profileFragment
            if (fragment != null && fragment.isAdded && fragment.view != null) {
                fragment.updateBio(user)
            }
        }
    }
}
