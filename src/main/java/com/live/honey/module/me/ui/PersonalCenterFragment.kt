/*
 * Shows the signed-in user's personal center. loadData first fills the profile from the cached
 * SimpleUser, then refreshUserInfo fetches PersonalCenterInfo and rebuilds the name, ID, avatar,
 * wallet, config rows, labels and banners. Pull-to-refresh, onUpdateFinished and the two event-bus
 * subscriptions all run refreshUserInfo again, and all but the user-info event also run
 * loadActivityCenter. Scrolling past scrollThreshold goes through updateStatusBarState to
 * applyDarkStyle, which keeps the fragment's dark flag and the activity's isDark in step. When
 * MainTabManager.isModeTen() is true, the Facebook row, the activity center, labels, banners,
 * follow data and badges are skipped. The subscriber is registered in initListener and
 * unregistered in onDestroyView.
 */
package com.live.honey.module.me.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.BannerBean
import com.live.honey.bean.BasePaging
import com.live.honey.bean.FacebookFansData
import com.live.honey.bean.PersonalAnchor
import com.live.honey.bean.PersonalCenterInfo
import com.live.honey.bean.RoomActivityCenter
import com.live.honey.bean.SettingItemBean
import com.live.honey.bean.User
import com.live.honey.bean.event.ActivityCenterReceiveEvent
import com.live.honey.databinding.FragmentPersonalCenterBinding
import com.live.honey.live.bean.LightNumberData
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.guild.GuildReport
import com.live.honey.module.hot.live.api.ActivityCenterRequest
import com.live.honey.module.hot.view.RoomListActivityCenterHeaderView
import com.live.honey.module.main.EntranceMenuRedManager
import com.live.honey.module.main.MainTabManager
import com.live.honey.module.main.listener.IUpdateAction
import com.live.honey.module.me.ProfileReport
import com.live.honey.module.me.api.PersonalCenterRequest
import com.live.honey.module.namestyle.NameStyleManager
import com.live.honey.module.setting.SettingActivity
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.module.wallet.ui.WalletActivity
import com.live.honey.util.CommonUtil
import com.live.honey.util.NumberUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.RepeatClickHandlerUtils
import com.live.honey.view.banner.BannerLayout
import com.live.honey.view.banner.BannerView
import com.live.honey.view.itemcontainer.SingleItemContainer
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import java.lang.ref.WeakReference
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人中心(我的)
 */
class PersonalCenterFragment : KtxLazyFragment<FragmentPersonalCenterBinding>(FragmentPersonalCenterBinding::inflate), OnClickListener, IUpdateAction, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the five view IDs registered in initOnCreateView; onClick asks it first and drops the
     * tap when it reports a repeat.
     */
    private val repeatClickHandler = RepeatClickHandlerUtils()

    /**
     * Set once in initListener as 234dp minus the status bar height; the scroll listener compares
     * scrollY against it.
     */
    private var scrollThreshold = 0
    /**
     * Mirrors the last value passed to applyDarkStyle; getDarkState and isStatusBarDark both read
     * it.
     */
    private var dark = false

    fun getDarkState(): Boolean = dark
    /**
     * Set by loadData so that the next setUpdating call is consumed without starting a second
     * refreshUserInfo while the one from loadData is still running.
     */
    private var firstLoad = false
    /**
     * Created lazily on the first non-empty activity-center response and reused by later
     * loadActivityCenter calls.
     */
    private var activityCenterHeader: RoomListActivityCenterHeaderView? = null


    override fun initOnCreateView() {
        super.initOnCreateView()

        // Banner height follows the content width at a 5.65:1 ratio, e.g. 1080px screen at density
        // 3: 1080 - 108 = 972, 972 / 5.65 ≈ 172px.
        val width = UIUtil.getScreenWidth() - UIUtil.dpToPx(36);
        mBinding.banner.compatUI((width / 5.65f).toInt())
        mBinding.tvUserIdTv.setIdTextColor( UIUtil.getColor(R.color.color_ffffff99))
        mBinding.tvUserIdTv.setIdTextSize(12f);

        // These are exactly the IDs that initListener wires to this fragment and that onClick
        // dispatches on.
        repeatClickHandler.addKeys(
            R.id.rl_user_info,
            R.id.item_setting,
            R.id.item_feed_back,
            R.id.item_wallet,
            R.id.item_facebook
        )


        initListener()
    }

    private fun initListener() {
        // Example at density 3 with a 72px status bar: 702 - 72 = 630, so scrolling to 631px
        // switches the status bar to dark.
        scrollThreshold = UIUtil.dpToPx(234) - UIUtil.getStatusBarHeight()//高度-状态栏
        BaseEventSubscriber.register(this)
        mBinding.scSwipeRefreshLayout.setOnRefreshListener(this)
        mBinding.rlUserInfo.setOnClickListener(this)
        mBinding.itemSetting.setOnClickListener(this)
        mBinding.itemFeedBack.setOnClickListener(this)
        mBinding.itemWallet.setOnClickListener(this)
        mBinding.itemFacebook.setOnClickListener(this)
        // Fires on every scroll step; the early return in updateStatusBarState keeps repeated
        // calls with an unchanged state from reapplying the style.
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY > scrollThreshold) {
                updateStatusBarState(true)
            } else {
                updateStatusBarState(false)
            }
        })
        // The edge view starts fully transparent to match the light state that loadData sets.
        val statusBarEdgeView = statusBarEdgeView
        statusBarEdgeView?.setAlpha(0f)
    }

    private fun updateStatusBarState(dark: Boolean) {
        val baseActivity = activity as? KtxBaseActivity<*>
        // Skips work only when the host is a KtxBaseActivity already in the requested state; any
        // other host always gets the style applied.
        if (baseActivity != null && baseActivity.isDark == dark) return
        val statusBarEdgeView = statusBarEdgeView
        statusBarEdgeView?.setAlpha(if (dark) 1f else 0f)
        applyDarkStyle(dark)
    }

    private fun applyDarkStyle(dark: Boolean) {
        this.dark = dark
        val baseActivity = activity as? KtxBaseActivity<*>
        baseActivity?.isDark = dark
        mSystemUiDelegate?.setStatusBarLightAppearance(isDark)
    }

    private fun bindUserId(userId: String?, data: LightNumberData?) {
        // A null ID leaves whatever text the view already shows.
        if(userId == null)return
        // The ID is inserted into the user_id_with_args string and handed to the light-number view
        // together with a 16dp size and the optional light-number data.
        mBinding.tvUserIdTv.bindLightNumber(UIUtil.dpToPx(16), java.lang.String.format(UIUtil.getString(R.string.user_id_with_args), userId), data)

    }

    val isStatusBarDark: Boolean
        get() = dark

    fun bindNickname(name: String?, styleId: String?) {
        // The name is stripped of special characters and wrapped by BidiFormatter before display;
        // the shimmer style is applied through a WeakReference to the view.
        mBinding.tvName.setText(BidiFormatter.wrapWithDefaultFormatter(UIUtil.stripSpecialChars(name)));
        NameStyleManager.setShimmerStyle(WeakReference(mBinding.tvName), styleId)
    }


    /**
     * Cached user data is bound first so the page is filled before the network response arrives;
     * refreshUserInfo later overwrites the same views.
     */
    override fun loadData() {
        firstLoad = true
        // Every load starts in the light state, which matches a scroll view at the top.
        updateStatusBarState(false)
        val user = SimpleUser.getUser()
        if (user != null) {
            bindUserId(user.displayId, null)
            bindNickname(user.nickname, user.nicknameStyleId)
            loadAvatarImage(user.getAvatar())
            loadUserAvatar(user)
        }
        bindFacebookFans()
        refreshUserInfo()
        loadActivityCenter()
        bindAnchor(IndexUtil.getPersonalAnchor())
    }

    /**
     * The progress value is applied directly as the edge view's background color, and only while
     * the fragment is alive.
     */
    override fun onProgress(progress: Int) {
        if (isAlive()) {
            val statusBarEdgeView = statusBarEdgeView
            statusBarEdgeView?.setBackgroundColor(progress)
        }
    }

    override fun onUpdateStart() {

    }

    /**
     * Routes through onRefresh so the swipe spinner shows and both requests run.
     */
    override fun onUpdateFinished() {
        onRefresh()
    }


    /**
     * The updating argument is not read: the first call after loadData is swallowed, and later
     * calls refresh only while the fragment is resumed.
     */
    override fun setUpdating(updating: Boolean) {
        if (firstLoad) {
            firstLoad = false
            return
        }
        if (isResumed()) {
            refreshUserInfo()
        }
    }

    fun bindAnchor(anchor: PersonalAnchor?) {
        var personalAnchor  = anchor
        // A null anchor and one with isShow false are treated the same and hide the verification
        // image.
        if (personalAnchor == null || !personalAnchor.isShow) {
            personalAnchor = null
        }
        if (personalAnchor != null) {
            mBinding.personalAnchorVerificationIv.setVisibility(View.VISIBLE)
            ImgLoadUtil.loadIntoViewNone(this, mBinding.personalAnchorVerificationIv, personalAnchor.banner)
            // Copied into a val so the click lambda has a stable, non-null reference to the anchor
            // that was bound.
            val clickedAnchor = personalAnchor
            mBinding.personalAnchorVerificationIv.setOnClickListener(OnClickListener { v: View? ->
                if (!TextUtils.isEmpty(clickedAnchor.action)) {
                    GotoHelper.openGoto(getActivity(), clickedAnchor.action)
                    GuildReport.reportClickVerification("personalcenter")
                }
            })
        } else {
            mBinding.personalAnchorVerificationIv.setVisibility(View.GONE)
        }
    }

    override fun onClick(v: View) {

        if (repeatClickHandler.isRepeatClick(v.id)) return


        when (v.id){
            R.id.rl_user_info ->{
                // In mode ten, tapping the user info area does nothing.
                if (!MainTabManager.isModeTen()) {
                    val enterType = ProfileParams.create()
                    PersonalInfoActivity.start(getActivity(), enterType)
                }
            }
            R.id.item_wallet ->{
                WalletActivity.start(getActivity());
                ProfileReport.send("click_personpage_wallet")
            }
            R.id.item_feed_back ->{
                val feedbackAction =  ConfigUtil.feedbackAction
                // Without a configured feedback action the tap neither navigates nor reports.
                if (!TextUtils.isEmpty(feedbackAction)) {
                    GotoHelper.openGoto(getActivity(), feedbackAction)
                    ProfileReport.send("click_personpage_feedback")
                }
            }
            R.id.item_facebook ->{
                val data: FacebookFansData? = ConfigUtil.facebookFans
                GotoHelper.openGoto(getActivity(), data?.action)
                ProfileReport.send("click_personpage_facebook")
            }
            R.id.item_setting ->{
                SettingActivity.start(getActivity())
                ProfileReport.send("click_personpage_settings")
            }
        }
    }

    /**
     * The avatar border animation is stopped before super tears down the view; the subscriber is
     * unregistered afterwards.
     */
    override fun onDestroyView() {
        mBinding.personalAvatarBorder.stopAnimCompletely()
        super.onDestroyView()
        BaseEventSubscriber.unregister(this)
    }


    /**
     * Delivered on the main thread, so the callback can go straight into refreshUserInfo, which
     * later updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUserInfoRefresh(event: UserInfoRefreshEvent) {
        refreshUserInfo()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventActivityCenterReceive(event: ActivityCenterReceiveEvent) {
        loadActivityCenter()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Ignores the change when the fragment is detached or no longer added.
        if (isDetached() || !isAdded()) {
            return
        }
        if (!hidden) {
            mBinding.banner.startAutoPlay()
        } else {
            mBinding.banner.stopAutoPlay()
            // Hiding also hides the gems view; it is shown again only when bindClientItems takes
            // its no-wallet branch.
            mBinding.walletGemsView.setVisibility(View.GONE)
        }
    }

    override fun onRefresh() {
        // Shows the spinner when refresh is triggered in code; both refreshUserInfo callbacks turn
        // it off again.
        if (!mBinding.scSwipeRefreshLayout.isRefreshing) {
            mBinding.scSwipeRefreshLayout.setRefreshing(true)
        }
        // Gems stay hidden until the new response decides whether the wallet row or the gems view
        // is shown.
        mBinding.walletGemsView.setVisibility(View.GONE)
        refreshUserInfo()
        loadActivityCenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reapplies the current start and end offsets with scaling turned off.
        mBinding.scSwipeRefreshLayout.setProgressViewOffset(false, mBinding.scSwipeRefreshLayout.progressViewStartOffset, mBinding.scSwipeRefreshLayout.progressViewEndOffset)
    }


    private fun updateBanners(bannerList: List<BannerBean>?) {
        // A null or empty list hides the whole banner box.
        if (CommonUtil.isNullOrEmpty(bannerList)) {
            mBinding.bannerBoxView.setVisibility(View.GONE)
        } else {
            mBinding.bannerBoxView.setVisibility(View.VISIBLE)
            // Both banner listeners are replaced on every call, so only the latest list's handlers
            // are active.
            mBinding.banner.setSimpleOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    trackBannerShow(position)
                }
            })
            mBinding.banner.setOnBannerPageClickListener(BannerLayout.OnBannerPageClickListener { banner: BannerView?, content: BannerBean?, position: Int ->
                GotoHelper.openGoto(getActivity(), content?.action)
                ProfileReport.sendWithTabId("click_personpage_banner", content?.id)
            })
            // Pages advance every 3 seconds after an initial 1.5-second delay.
            mBinding.banner.setAutoPlayInterval(3000L)
            mBinding.banner.setStartDelay(1500L)
            mBinding.banner.setData(bannerList)
            mBinding.banner.startAutoPlay(true)

            // ViewPager does not call onPageSelected for the page shown first, so index 0 is
            // reported here.
            bannerList?.let {
                if (bannerList.size >= 1) {
                    trackBannerShow(0)
                }
            }
        }
    }

    private fun trackBannerShow(index: Int) {
        // A show event is sent only while the fragment is visible and resumed and the index maps
        // to a banner.
        if (!isVisible() || !isResumed() || mBinding.banner.getBanner(index) == null) {
            return
        }
        val info = mBinding.banner.getBanner(index) ?: return
        ProfileReport.sendWithTabId("show_personpage_banner", info.id)
        HJLOG.debug(TAG, "doTrackBanner : BANNER_ID=  " + info.id)
    }

    private fun setUserLabels(labels: List<User.LabelsBean>) {
        mBinding.userLabelsView.setData(labels)
    }


    private fun refreshUserInfo() {
        HJLOG.debug(TAG, "refresh user info...")
        PersonalCenterRequest().holdBy(this).execute(object : RequestCallback<PersonalCenterInfo>() {
            override fun onSuccess(status: Int, info: PersonalCenterInfo?) {
                // On success the spinner stops whether or not a body came back; a null body leaves
                // all views as they were.
                super.onSuccess(status, info)
                if (!isAlive()) {
                    return
                }
                mBinding.scSwipeRefreshLayout.setRefreshing(false)
                if (info == null) {
                    return
                }
                // Jumping to the top moves scrollY below the threshold, so the scroll listener
                // returns the status bar to its light state.
                mBinding.scrollView.fullScroll(View.FOCUS_UP)
                val user = info.getUser()
                //更新个人信息到本地
                if (user != null) {
                    // Saving to SimpleUser lets the next loadData render these values before its
                    // own request completes.
                    SimpleUser.updateUser(user)

                    bindLightNumber(user.displayId, user.lightNumber)
                    bindNickname(user.name, user.nicknameStyleId)
                    bindActiveDays(info.activeDays)
                    loadAvatarImage(user.avatar)
                    loadUserAvatar(user)
                    // 我的页相关数据填充
                    bindClientItems(info)
                    populateSettingLayout(mBinding.configLayout, info.getSettingItems())
                    populateSettingLayout(mBinding.configTwoLayout, info.getSettingItemSecond())
                    // In mode ten, labels, banners, follow data, wealth, badges and the top layout
                    // are skipped, and the top layout, follow group and arrow are made visible
                    // only on this path.
                    if (!MainTabManager.isModeTen()) {
                        bindLabels(info.labels)
                        bindBanners(info.getBanners())
                        mBinding.followGroupView.setData(info.getRelation())
                        mBinding.personalCenterWealthView.setData(info.wealthList)
                        mBinding.topLayout.setVisibility(View.VISIBLE)
                        mBinding.followGroupView.setVisibility(View.VISIBLE)
                        mBinding.arrow.setVisibility(View.VISIBLE)
                        NotifyDispatcher.dispatchEvent(AvatarRefreshEvent())
                        // Runs after both config layouts have been rebuilt above, so the badges
                        // are applied to the new rows.
                        refreshSettingItemBadges()
                    }
                }
            }

            // A failure only stops the spinner; content from earlier loads stays on screen.
            override fun onError(status: Int, em: String) {
                super.onError(status, em)
                if (!isAlive()) {
                    return
                }
                mBinding.scSwipeRefreshLayout.setRefreshing(false)
            }
        })
    }

    private fun bindBanners(banners: List<BannerBean>?) {
        updateBanners(banners)
    }


    fun bindClientItems(info: PersonalCenterInfo) {
        val clientText = info.clientItems
        // With no client items, neither the wallet row nor the gems view is changed.
        if (clientText == null) {
            return
        }
        // When wallet text is present it becomes the row's extra text and the gems view keeps its
        // current visibility; otherwise the gems count is shown.
        if (clientText.wallet != null) {
            mBinding.itemWallet.setItemExt(clientText.wallet)
        } else {
            mBinding.itemWallet.setItemExt(null)
            mBinding.walletGemsView.setVisibility(View.VISIBLE)
            val gems = info.gems
            val gemsNum = if (TextUtils.isEmpty(gems)) {
                0.0
            } else {
                gems!!.toDouble()
            }

            mBinding.walletGemsTv.setText(NumberUtils.formatNumber(gemsNum))
        }
    }

    private fun bindLabels(labels: List<User.LabelsBean>) {
        setUserLabels(labels)
    }

    fun bindFacebookFans() {
        // Mode ten returns without changing the Facebook row's visibility.
        if(MainTabManager.isModeTen()) return
        val data: FacebookFansData? = ConfigUtil.facebookFans
        // isShow != true hides the row both when the flag is false and when it is null.
        if (data == null || data.isShow != true) {
            mBinding.itemFacebookView.setVisibility(View.GONE)
            return
        }
        mBinding.itemFacebookView.setVisibility(View.VISIBLE)

        mBinding.itemFacebook.setTitleMargin(UIUtil.dpToPx(10))

        mBinding.itemFacebook.setItemName(data.title)
        mBinding.itemFacebook.setStartDrawable(data.icon)
        mBinding.itemFacebook.setRightDrawable( data.facebookIcon)


    }


    private fun bindActiveDays(activeDays: Int?) {
        setActiveDaysText(activeDays)
    }

    fun setActiveDaysText(activeDays: Int?) {
        // Formatted with Locale.ENGLISH, then parsed as HTML, so the string resource may carry
        // markup.
        val text = String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_member_join_days), activeDays)
        mBinding.joinedTimeTv.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
    }

    fun bindLightNumber(userId: String?, data: LightNumberData?) {
        bindUserId(userId, data)
    }

    fun loadAvatarImage(url: String?) {
        // A null URL leaves the current avatar image in place.
        if (url != null) {
            AvatarProxy.setAvatarUrl(getContext(), mBinding.personalAvatar, url)
        }
    }

    fun loadUserAvatar(user: User?) {
        // The frame is set even for a null user; how that is handled is left to AvatarProxy.
        AvatarProxy.setAvatarFrame(getContext(), mBinding.personalAvatarBorder, user)
    }

    fun populateSettingLayout(prefsLayout: LinearLayout, items: List<SettingItemBean.SettingItem>?) {
        populateSettingItems(prefsLayout, items)
    }

    /** 填充“配置栏列表数据” */
    private fun populateSettingItems(configLayout: LinearLayout, items: List<SettingItemBean.SettingItem>?) {
        // A dead fragment or empty list hides the layout but leaves its old child rows in place.
        if (!isAlive() || CommonUtil.isNullOrEmpty(items)) {
            configLayout.setVisibility(View.GONE)
            return
        }
        // Rows are rebuilt from scratch on each call, so badge state has to be reapplied
        // afterwards by refreshSettingItemBadges.
        configLayout.removeAllViews()
        items?.forEachIndexed { i, item ->
            item.run {

            val container = SingleItemContainer(getActivity())
            container.setTitleMargin(UIUtil.dpToPx(10))
            container.setItemKey(id)
            container.setItemName(title)
            container.setStartDrawable(icon)
            container.setClickAction(action, type, srcVariable)
            // Once a row's action runs, its badge is cleared and its key is removed from
            // EntranceMenuRedManager, so later badge refreshes keep it hidden.
            container.setOnActionExecuteCallback { key, action ->
                container.setBadgeShown(false)
                EntranceMenuRedManager.removeRedKey(key)
            }
            container.setItemContent(desc)
            // descColor is parsed with Color.parseColor, which throws IllegalArgumentException for
            // an unparseable color string.
            if (!TextUtils.isEmpty(descColor)) {
                container.setItemContentColor(Color.parseColor(descColor))
            }
            container.setLineMargins(UIUtil.dpToPx(56), 0)
            // The last row of a multi-row list gets -1 and all others get 2; e.g. 3 items give 2,
            // 2, -1, and a single item gets 2.
            container.setLocation(if (items.size > 1 && i == items.size - 1) -1 else 2)
            container.setContentPadding(UIUtil.dpToPx(10), UIUtil.dpToPx(8))
            container.setItemLabel(label)

            configLayout.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.getDimension(R.dimen.personal_center_single_item_height)))
            }
        }
        configLayout.setVisibility(View.VISIBLE)
    }

    fun refreshSettingItemBadges() {
        // Walks both config layouts and skips children that are not SingleItemContainer or have no
        // item key.
        for (layout in listOf<ViewGroup>(mBinding.configLayout, mBinding.configTwoLayout)) {
            val num = layout.getChildCount()
            for (i in 0 until num) {
                val child = layout.getChildAt(i)
                if (child is SingleItemContainer) {
                    val key = child.itemKey
                    if (key != null) {
                        child.setBadgeShown(EntranceMenuRedManager.hasRedKey(key))
                    }
                }
            }
        }
    }


    fun loadActivityCenter() {
        // Mode ten sends no request and leaves the activity center layout as it is.
        if(MainTabManager.isModeTen()) return
        ActivityCenterRequest().holdBy(this).execute(object : RequestCallback<BasePaging<RoomActivityCenter>>() {
            override fun onSuccess(status: Int, info: BasePaging<RoomActivityCenter>?) {
                super.onSuccess(status, info)
                // A null body or a dead fragment leaves the layout untouched, and no error
                // callback is overridden.
                if (info == null || !isAlive()) {
                    return
                }
                val dataList = info.lists
                if (!dataList.isNullOrEmpty()) {
                    mBinding.activityCenterLayout.setVisibility(View.VISIBLE)
                    // Clears the layout, then re-adds the reused header.
                    mBinding.activityCenterLayout.removeAllViews()
                    if (activityCenterHeader == null) {
                        val mContext = mContext
                        if (mContext != null) {
                            activityCenterHeader = RoomListActivityCenterHeaderView(mContext)
                        }
                    }
                    val header = activityCenterHeader
                    if (header != null) {
                        (header.parent as? ViewGroup)?.removeView(header)
                        mBinding.activityCenterLayout.addView(header, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                    activityCenterHeader?.setSource(2, "2")
                    // If no context was available, the header stays null and these safe calls bind
                    // nothing.
                    activityCenterHeader?.setData(info.lists)
                } else {
                    mBinding.activityCenterLayout.setVisibility(View.GONE)
                }
            }
        })
    }
}
