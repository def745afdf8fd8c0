/*
 * Shows another user's profile: a cover pager with a matching thumbnail strip, a header with name,
 * tags and identity, and sections for gifts, medals, entrance effects, moments and tags. The
 * launch helpers put the remote id, ProfileParams and an optional cover list into the intent.
 * onCreate reads them, binds the views, then creates OtherProfilePresenter, which fills the page
 * by calling this activity's PersonalInfoView methods. The pager and the strip share one selected
 * index, currentPage, which setCurrentCover keeps in step. Like, dislike and super like use the
 * match card flow when the page came from a card, and a like request otherwise; scrolling past a
 * threshold switches the title bar between transparent and opaque.
 */
package com.live.honey.module.me.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.listener.OnViewTouchListener
import com.elmelin.hiui.recyclerview.cardstackview.Duration
import com.elmelin.hiui.shimmer.ShimmerTextView
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ContainerToolbarActivity
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.ChatParams
import com.live.honey.bean.EntranceEffect
import com.live.honey.bean.MomentWall
import com.live.honey.bean.PersonalInfo
import com.live.honey.bean.SimpleRoomInfo
import com.live.honey.bean.Tag
import com.live.honey.bean.User
import com.live.honey.bean.match.LiveRoom
import com.live.honey.live.bean.EntranceEffectData
import com.live.honey.live.bean.GiftWall
import com.live.honey.live.bean.GiftWallLevel
import com.live.honey.live.bean.LiveUserCard
import com.live.honey.databinding.ActivityOtherProfileBinding
import com.live.honey.databinding.ProfileInfoBinding
import com.live.honey.databinding.ProfileStatsBinding
import com.live.honey.module.audio.OpusPlayerManager
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.ui.MomentListActivity
import com.live.honey.module.match.api.UserLikeRequest
import com.live.honey.module.match.dialog.SuperLikeGuideSendDialog
import com.live.honey.module.match.report.MatchReport
import com.live.honey.module.match.repository.MatchRepository
import com.live.honey.module.match.repository.UserLikeCallback
import com.live.honey.module.match.utils.playRotationShake
import com.live.honey.module.me.ProfileReport
import com.live.honey.module.me.adapter.CoverAdapter
import com.live.honey.module.me.adapter.EntranceEffectAdapter
import com.live.honey.module.me.adapter.GiftWallAdapter
import com.live.honey.module.me.adapter.MedalWallAdapter
import com.live.honey.module.me.adapter.UserLevelsAdapter
import com.live.honey.module.me.adapter.ViewPagerAdapter
import com.live.honey.module.me.contract.PersonalInfoView
import com.live.honey.module.me.helper.ReportBottomSheetHelper
import com.live.honey.module.me.listener.ProfileCoverOperateListener
import com.live.honey.module.me.presenter.OtherProfilePresenter
import com.live.honey.module.message.chat.ChatActivity
import com.live.honey.module.namestyle.NameStyleManager
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.view.flowlayout.FlowLayout
import com.live.honey.view.flowlayout.TagAdapter
import com.live.honey.view.flowlayout.TagView
import com.live.honey.view.animdialog.AnimDialog
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.VibrateUtils

import java.lang.ref.WeakReference

/**
 * Serves as the presenter's view and as the click listener for the follow, hide, more, back and
 * wall views. The message, super like, like and dislike buttons use touchListener instead of click
 * callbacks.
 */
class OtherProfileActivity :
    KtxToolbarActivity<ActivityOtherProfileBinding>(),
    PersonalInfoView,
    View.OnClickListener {
    private lateinit var titleBar: View
    private lateinit var backIv: ImageView
    private lateinit var moreIv: ImageView
    private lateinit var nameTv: ShimmerTextView
    private lateinit var topNameTv: TextView
    private lateinit var messageButton: View
    private lateinit var superLikeButton: View
    private lateinit var likeButton: ImageView
    private lateinit var disLikeButton: ImageView
    private lateinit var backgroundViewPager: ViewPager2
    private lateinit var coverRecyclerView: RecyclerView
    private lateinit var topFakeStatusBar: View
    private lateinit var onLineStatus: View
    private lateinit var backTwoIv: ImageView
    /**
     * Created in initPresenter and cleared in onDestroy. Every call through it uses ?., so calls
     * made before creation or after destruction do nothing.
     */
    private var mPresenter: OtherProfilePresenter? = null
    /**
     * Built on the first showEffectDialog and reused for later previews. onStop and onDestroy
     * dismiss it.
     */
    private var effectDialog: AnimDialog? = null
    private var mShareDialogBuilder: ReportBottomSheetHelper? = null
    private lateinit var userInfoSuperLikeTv: TextView
    private lateinit var userInfoLikeTv: TextView
    /**
     * The cover list passed by startWithImages. initView binds it before the presenter runs, and
     * showBackgrounds later replaces it with the presenter's list.
     */
    private var bigImgList: ArrayList<PersonalInfo.Background>? = null

    /**
     * Both bindings are bound on first use, which must come after mBinding is set: the header is
     * the included profile_info layout, and the stats views are looked up in the scroll view.
     */
    private val mainBinding: ProfileInfoBinding by lazy { mBinding.profileInfo }

    private val profileBinding: ProfileStatsBinding by lazy { ProfileStatsBinding.bind(mBinding.scrollView) }

    /**
     * 背景适配器
     */
    private val mBackgroundAdapterHeader: ViewPagerAdapter by lazy { ViewPagerAdapter(this, false) }

    /**
     * 封面
     */
    private val mCoverAdapter: CoverAdapter by lazy { CoverAdapter(this) }

    private val mEntranceEffectAdapter: EntranceEffectAdapter by lazy { EntranceEffectAdapter() }

    private val mGiftWallAdapter: GiftWallAdapter by lazy { GiftWallAdapter() }

    private val mMedalWallAdapter: MedalWallAdapter by lazy { MedalWallAdapter() }

    /**
     * readIntentExtras replaces this default whenever the activity has an intent. It becomes null
     * when the extra is missing or is not a ProfileParams.
     */
    private var mProfileParams: ProfileParams? = ProfileParams.create()

    private var mIslike: Boolean? = false
    private var onLine: Boolean = false
    private var likeSwitch: Boolean? = false

    private var mGiftWalls: ArrayList<GiftWall> = ArrayList()
    private var mEntranceEffects: ArrayList<EntranceEffectData> = ArrayList()

    private var remoteId: String? = null
    /**
     * Index of the selected cover. It is only assigned in setCurrentCover, which keeps it at 0 or
     * above. onPreviousCover and onNextCover compare it with the first and last index to decide
     * whether to move or shake.
     */
    private var currentPage: Int = 0
    private var mProfileSrc: String? = null
    /**
     * Starting cover index from the intent, 0 when the extra is absent. initOnCreate applies it
     * once, after the covers are set up.
     */
    private var mPosition: Int = 0
    /**
     * Mirrors the last setFollow value. It decides the branch of the follow toggle in onClick and
     * whether reporting is enabled in the share sheet.
     */
    private var following: Boolean = false
    /**
     * Set together with onLine in setLiveStatus. The live room click opens its action only while
     * onLine is true.
     */
    private var liveRoom: LiveRoom? = null
    private var titleBarDark: Boolean = false

    companion object IntentLauncher {
        /**
         * 跳转页面
         */
        fun start(context: Context?, remoteId: String?, params: ProfileParams?) {
            // Does nothing when context is null. These extra keys must match the ones
            // readIntentExtras reads.
            context?.also {
                val intent = Intent(context, OtherProfileActivity::class.java)
                intent.putExtra("EXTRA_KEY_REMOTE_ID", remoteId)
                intent.putExtra("EXTRA_KEY_PARAMS", params)
                it.startActivity(intent)
            }
        }

        /**
         * 携带背景图片列表启动页面
         */
        fun startWithImages(context: Context, remoteId: String?, params: ProfileParams?, bigImgList: ArrayList<PersonalInfo.Background>, position: Int?, bundle: Bundle?) {
            // Also passes the cover list and the start index. bundle is handed to startActivity as
            // launch options, so the caller can supply a transition.
            val intent = Intent(context, OtherProfileActivity::class.java)
            intent.putExtra("EXTRA_KEY_REMOTE_ID", remoteId)
            intent.putExtra("EXTRA_KEY_PARAMS", params)
            intent.putExtra("EXTRA_KEY_POSITION", position)
            intent.putParcelableArrayListExtra("EXTRA_KEY_IMG_LIST", bigImgList)
            context.startActivity(intent, bundle)
        }
    }

    /**
     * Must run before initView and initPresenter, because both read remoteId, mProfileSrc and the
     * cover list. The source also picks the match report scene: "card" sets scene 2 and
     * "superLike" sets scene 4. Any other value, including null (String?.equals returns false for
     * null), leaves the scene unchanged.
     */
    private fun readIntentExtras() {
        intent?.let {
            mProfileParams = it.getSerializableExtra("EXTRA_KEY_PARAMS") as? ProfileParams
            remoteId = it.getStringExtra("EXTRA_KEY_REMOTE_ID")
            bigImgList = it.getParcelableArrayListExtra("EXTRA_KEY_IMG_LIST")
            mPosition = it.getIntExtra("EXTRA_KEY_POSITION", 0)
        }
        mProfileSrc = mProfileParams?.profileSrc
        if (mProfileSrc.equals("card")) {
            MatchReport.setDefaultScene(2)
        } else if (mProfileSrc.equals("superLike")) {
            MatchReport.setDefaultScene(4)
        }
        HJLOG.d(TAG, "remoteId = $remoteId, profileSrc = $mProfileSrc, mProfileParams = $mProfileParams")
    }

    override fun getViewBinding(): ActivityOtherProfileBinding =
        ActivityOtherProfileBinding.inflate(layoutInflater)

    /**
     * Sets the inherited isDark flag to false after the base pre-creation setup has run.
     */
    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        isDark = false
    }

    /**
     * The order matters. Extras come first because initView binds the intent covers and checks the
     * source. Views are bound before the presenter starts so its callbacks find them.
     * setCurrentCover(mPosition) runs after the pager adapter is attached and overrides the reset
     * to 0 that bindCovers did.
     */
    override fun initOnCreate(savedInstanceState: Bundle?) {
        ProfileReport.send("show_othersprofile")
        readIntentExtras()
        initView()
        initStatusBarHeight()
        initTitleBar()
        initPresenter()
        applyCardBackButtons()
        backgroundViewPager.adapter = mBackgroundAdapterHeader
        // A horizontal thumbnail strip. Tapping a thumbnail selects the same index in the pager
        // through setCurrentCover.
        coverRecyclerView.layoutManager = SCLinearLayoutManager(this, RecyclerView.HORIZONTAL)
        coverRecyclerView.addItemDecoration(GridSpacingItemDecoration(6, UIUtil.dpToPx(2), false))
        coverRecyclerView.adapter = mCoverAdapter
        mCoverAdapter.setOnItemClickListener { _, _, position -> setCurrentCover(position) }
        // Swiping the pager updates currentPage and the strip highlight, so both stay on one
        // index.
        backgroundViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setCurrentCover(position)
                }
            },
        )
        setCurrentCover(mPosition)
        // The threshold is shared with PersonalInfoFragment. Above it, the title bar and fake
        // status bar turn opaque, the top name shows and the status bar style switches to false.
        // At or below it, all of this returns to transparent. If the threshold were 200, scrollY
        // 201 would show the opaque bar and scrollY 200 would hide it.
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val offset: Int = PersonalInfoFragment.scrollThreshold
            when {
                scrollY > offset -> {
                    setTopBarAlpha(true)
                    titleBar.background.alpha = 255
                    setTopNameVisible(true)
                    setStatusBarStyle(false)
                }
                else -> {
                    setTopBarAlpha(false)
                    titleBar.background.alpha = 0
                    setTopNameVisible(false)
                    setStatusBarStyle(true)
                }
            }
        })

        mBackgroundAdapterHeader.setListener(object : ProfileCoverOperateListener {
            override fun onPreviousCover() {
                // From currentItem 3 the target is 2. If currentPage is already 0, the pager
                // shakes, scrollToTop vibrates, and the index stays where it is. The clamp to 0
                // below only matters when currentItem and currentPage differ.
                var position = backgroundViewPager.currentItem - 1
                if (currentPage == 0) {
                    // 已经是第一张
                    playRotationShake(backgroundViewPager, true)
                    scrollToTop()
                    return
                }
                position = if (position < 0) 0 else position
                setCurrentCover(position)
            }

            override fun onNextCover() {
                // The bound is the strip's item count, which is the same list the pager holds
                // after bindCovers. With 5 covers and currentPage 4, the pager shakes and vibrates
                // instead of moving. From currentItem 2 it moves to 3. With no covers, count minus
                // 1 is -1, so the end check fails and endPosition becomes -1, which
                // setCurrentCover clamps to 0.
                val position = backgroundViewPager.currentItem + 1
                val count = mCoverAdapter.itemCount
                if (currentPage == count - 1) {
                    // 已经是最后一张
                    playRotationShake(backgroundViewPager, false)
                    scrollToTop()
                    return
                }
                val endPosition = if (position >= count) count - 1 else position
                setCurrentCover(endPosition)
            }
        })
    }

    /**
     * Looks up the views by id, then wires the listeners. The moment wall first gets this activity
     * as its click listener, but the lambda set further down replaces it, so a tap opens the
     * moment list. The card source gives the cover strip a 26dp bottom margin.
     */
    private fun initView() {
        titleBar = findViewById(R.id.title_bar)
        backIv = findViewById(R.id.back)
        backTwoIv = findViewById(R.id.back2)
        moreIv = findViewById(R.id.more)
        nameTv = findViewById(R.id.userInfoName)
        topNameTv = findViewById(R.id.topName)
        messageButton = findViewById(R.id.userInfoMessageLayout)
        superLikeButton = findViewById(R.id.userInfoSuperLikePts)
        likeButton = findViewById(R.id.userInfoLikeIv)
        disLikeButton = findViewById(R.id.userInfoDisLikeIv)
        topFakeStatusBar = findViewById(R.id.title_status_bar)
        backgroundViewPager = findViewById(R.id.profile_back_pager)
        coverRecyclerView = findViewById(R.id.userInfoCoverRecyclerView)
        onLineStatus = findViewById(R.id.profile_on_line_status)
        userInfoSuperLikeTv = findViewById(R.id.userInfoSuperLikeTv)
        userInfoLikeTv = findViewById(R.id.userInfoLikeTv)
        mainBinding.followButton.setOnClickListener(this)
        mainBinding.hideButton.setOnClickListener(this)
        messageButton.setOnTouchListener(touchListener)
        superLikeButton.setOnTouchListener(touchListener)
        likeButton.setOnTouchListener(touchListener)
        disLikeButton.setOnTouchListener(touchListener)
        moreIv.setOnClickListener(this)
        backIv.setOnClickListener(this)
        backTwoIv.setOnClickListener(this)
        profileBinding.giftWallMore.setOnClickListener(this)
        profileBinding.entranceMore.setOnClickListener(this)
        profileBinding.momentWall.setOnClickListener(this)
        mainBinding.avatarView.setOnClickListener(this)

        // Binds the intent cover list before any presenter exists. A null list leaves both
        // adapters empty. An empty list shows the default cover view but loads no image into it,
        // because the data came from the intent.
        bindCovers(bigImgList, true)
        if (TextUtils.equals(mProfileSrc, "card")) {
            val layoutParams = coverRecyclerView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = UIUtil.dpToPx(26)
            coverRecyclerView.layoutParams = layoutParams
        }
        // The entrance effects and the gift wall are both 4-column grids with 4dp spacing;
        // initMedalWallList uses 8dp for the medal wall.
        profileBinding.entranceRecycler.addItemDecoration(GridSpacingItemDecoration(4, UIUtil.dpToPx(4), true))
        profileBinding.entranceRecycler.layoutManager = GridLayoutManager(this, 4)
        profileBinding.entranceRecycler.adapter = mEntranceEffectAdapter
        profileBinding.giftWallRecycler.addItemDecoration(GridSpacingItemDecoration(4, UIUtil.dpToPx(4), true))
        profileBinding.giftWallRecycler.layoutManager = GridLayoutManager(this, 4)
        profileBinding.giftWallRecycler.adapter = mGiftWallAdapter
        // A click previews the item's previewAction in the shared effect dialog. Nothing happens
        // when the adapter has no data.
        mEntranceEffectAdapter.setOnItemClickListener { _, _, position ->
            val entranceEffect = mEntranceEffectAdapter.data?.get(position)
            entranceEffect?.let {
                showEffectDialog(it.previewAction)
            }
        }
        profileBinding.momentWall.setOnClickListener {
            openMomentList()
        }
        initMedalWallList()
    }

    /**
     * Caches the state for onClick and the share sheet, then restyles the follow button. The
     * button shows only when ProfileParams allows it, and stays hidden when the params are null.
     * The options menu is invalidated only on the first call, because menuInvalidated stays true
     * after that.
     */
    override fun setFollow(isFollowing: Boolean) {
        following = isFollowing
        mainBinding.followButton.setViewStatus(isFollowing)
        mainBinding.followButton.setText(UIUtil.getString(if (isFollowing) R.string.text_followed else R.string.text_follow)!!)
        val isFollowButtonVisible = mProfileParams?.isFollowButtonVisible ?: false
        mainBinding.followButton.visibility = if (!isFollowButtonVisible) View.GONE else View.VISIBLE
        // 强制刷新Toolbar，保证菜单项刷新
        if (menuInvalidated.not()) {
            menuInvalidated = true
            invalidateOptionsMenu()
        }
    }

    /**
     * The like tip shows only when like is true, follow is false and superLike is false. For
     * example, (false, true, false) shows it. (true, true, false) hides it and shows the super
     * like tip instead, which depends on follow alone.
     */
    override fun setLikeTips(follow: Boolean, like: Boolean, superLike: Boolean) {
        mIslike = follow
        likeSwitch = like
        userInfoLikeTv.visibility = if (like && !follow && !superLike) View.VISIBLE else View.GONE
        userInfoSuperLikeTv.visibility = if (!follow) View.GONE else View.VISIBLE
    }

    /**
     * A non-empty list replaces the cached copy and the adapter data, then shows the section. Null
     * or empty hides the title and the grid but leaves the cache and the adapter as they were. The
     * "more" link depends only on isMyself.
     */
    override fun showEntranceEffects(list: ArrayList<EntranceEffectData>?, isMyself: Boolean) {
        var show = false
        if (!list.isNullOrEmpty()) {
            mEntranceEffects.clear()
            mEntranceEffects.addAll(list)
            profileBinding.entranceTitle.visibility = View.VISIBLE
            profileBinding.entranceRecycler.visibility = View.VISIBLE
            mEntranceEffectAdapter.setNewData(list)
            show = true
        }
        if (!show) {
            profileBinding.entranceTitle.visibility = View.GONE
            profileBinding.entranceRecycler.visibility = View.GONE
        }
        profileBinding.entranceMore.visibility = if (isMyself) View.VISIBLE else View.GONE
    }

    override fun showGiftWallLevel(levelInfo: GiftWallLevel?) {
        profileBinding.giftWallLevelView.setData(levelInfo, remoteId)
    }

    /**
     * A null or empty list hides the group and the grid together. Otherwise the list replaces the
     * adapter data.
     */
    override fun showMedalWall(list: ArrayList<GiftWall>?) {
        if (!list.isNullOrEmpty()) {
            profileBinding.medalWallGroup.visibility = View.VISIBLE
            profileBinding.medalWallRecycler.visibility = View.VISIBLE
            mMedalWallAdapter.setNewData(list)
        } else {
            profileBinding.medalWallGroup.visibility = View.GONE
            profileBinding.medalWallRecycler.visibility = View.GONE
        }
    }

    /**
     * Follows the same rules as showEntranceEffects. A non-empty list refreshes the cache and the
     * adapter, and the "more" link shows only for the user's own profile.
     */
    override fun showGiftWall(list: ArrayList<GiftWall>?, isMyself: Boolean) {
        var show = false
        if (!list.isNullOrEmpty()) {
            mGiftWalls.clear()
            mGiftWalls.addAll(list)
            profileBinding.giftWallTitle.visibility = View.VISIBLE
            profileBinding.giftWallRecycler.visibility = View.VISIBLE
            mGiftWallAdapter.setNewData(list)
            show = true
        }
        if (!show) {
            profileBinding.giftWallTitle.visibility = View.GONE
            profileBinding.giftWallRecycler.visibility = View.GONE
        }
        profileBinding.giftWallMore.visibility = if (isMyself) View.VISIBLE else View.GONE
    }

    /**
     * The wall always receives the data, even null. The show event is reported only when the count
     * is above 0, with a null wall counted as 0.
     */
    override fun showMomentWall(momentWall: MomentWall?) {
        profileBinding.momentWall.setData(momentWall)
        if ((momentWall?.count ?: 0) > 0) {
            MomentReport.reportActionScene("show_personalmoment", 1)
        }
    }

    /**
     * eachlike is cached in likeEnabled, which picks the report value when like is tapped. The
     * like button hides only when like and eachlike are both false. Its icon is the v1 drawable
     * for eachlike and v2 otherwise. The dislike button shows only with superlike.
     */
    override fun setLikeButtons(like: Boolean, eachlike: Boolean, superlike: Boolean) {
        likeEnabled = eachlike
        likeButton.visibility = if (!like && !eachlike) View.GONE else View.VISIBLE
        disLikeButton.visibility = if (superlike) View.VISIBLE else View.GONE
        if (eachlike) {
            likeButton.setImageDrawable(getDrawable(R.drawable.home_card_like_v1))
        } else {
            likeButton.setImageDrawable(getDrawable(R.drawable.home_card_like_v2))
        }
    }

    override fun showLabels(labels: ArrayList<User.LabelsBean>?, rankLabels: ArrayList<User.LabelsBean>?) {
        mainBinding.labelsView.setData(labels, 2)
        mainBinding.otherLabelsView.setData(rankLabels, 2, true)
    }

    /**
     * The bar starts white with alpha 0, so it stays unseen until the scroll listener raises the
     * alpha to 255. The top name starts GONE until the first scroll event sets it VISIBLE or
     * INVISIBLE.
     */
    private fun initTitleBar() {
        topNameTv.visibility = View.GONE
        titleBar.setBackgroundColor(Color.WHITE)
        titleBar.background.alpha = 0
    }

    /**
     * Hides the sign title and text together when the sign is empty. Gender "M" selects the man
     * icon; any other value, including null, selects the female icon. The country tag hides when
     * homeCountry is null, and the medal animation starts only when dynamicMedal is non-empty.
     */
    override fun showUser(user: User) {
        AvatarProxy.setAvatarUrl(this, mainBinding.avatarView, user.avatar)
        AvatarProxy.setAvatarFrame(this, mainBinding.avatarFrame, user)
        if (!TextUtils.isEmpty(user.getSign())) {
            profileBinding.signTitle.visibility = View.VISIBLE
            profileBinding.signView.visibility = View.VISIBLE
            profileBinding.signView.text = user.getSign()
        } else {
            profileBinding.signTitle.visibility = View.GONE
            profileBinding.signView.visibility = View.GONE
        }
        mBackgroundAdapterHeader.setUserId(user.uid)

        val gender =
            if (TextUtils.equals(user.gender, "M")) R.drawable.gender_man else R.drawable.ic_female
        mainBinding.genderAgeTag.setImageId(gender)
        mainBinding.genderAgeTag.setTextAndColor(user.age, UIUtil.getColor(R.color.white))
        user.homeCountry?.let {
            mainBinding.countryTag.visibility = View.VISIBLE
            mainBinding.countryTag.setTextAndColor(it, UIUtil.getColor(R.color.white))
        } ?: kotlin.run { mainBinding.countryTag.visibility = View.GONE }
        mainBinding.idTag.setImageId(R.drawable.ic_ring)
        mainBinding.idTag.bindLightNumber(UIUtil.dpToPx(20), user.displayEncryptId, user.lightNumber)
        if (TextUtils.isEmpty(user.dynamicMedal).not()) {
            mainBinding.medalSvga.visibility = View.VISIBLE
            mainBinding.medalSvga.startSVGAAnim(user.dynamicMedal, 0)
        } else {
            mainBinding.medalSvga.visibility = View.GONE
        }
        bindIdentity(user)
    }

    /**
     * For anchors, subIdentity 1, 2 and 3 each pick their own label, and any other value picks the
     * generic anchor label. The chat identity has one label. For any other identity the text view
     * keeps its current text.
     */
    private fun bindIdentity(user: User) {
        if (user.identify == User.IDENTIFY_ANCHOR) {
            mainBinding.identityTv.text = when (user.subIdentity) {
                1 -> "实习主播1"
                2 -> "正式主播"
                3 -> "实习主播2"
                else -> "主播"
            }
        } else if (user.identify == User.IDENTIFY_CHAT) {
            mainBinding.identityTv.text = "陪聊"
        }
    }

    /**
     * Handles taps on the four action buttons. Press state changes are ignored.
     */
    private val touchListener = object : OnViewTouchListener(true) {
        override fun onTapped(v: View?) {
            when (v?.id) {
                R.id.userInfoLikeIv -> {
                    // Taps are ignored while the page is finishing, and when remoteId is the
                    // signed-in user.
                    if (isFinishing) {
                        return
                    }
                    val isSpecialUser = SimpleUser.isCurrentUser(remoteId)
                    if (isSpecialUser) {
                        return
                    }

                    // From a card or a super like, the like is applied by removing the card with
                    // type 1 and the slow duration, and then the page closes. Other sources send a
                    // UserLikeRequest of type 1, and success makes the presenter refresh the like
                    // state. The tap is reported with 1 when likeEnabled is true and with 2
                    // otherwise.
                    if (mProfileSrc == "card" || mProfileSrc == "superLike") {
                        MatchRepository.removeCardWithDuration(remoteId, 1, Duration.Slow.duration)
                        finish()
                    } else {
                        // UserLikeCallback runs this callback first and then tells the match
                        // listeners that the user was liked.
                        val likeCallback = UserLikeCallback()
                        likeCallback.remoteId = remoteId ?: ""
                        likeCallback.type = 1
                        likeCallback.callback = object : RequestCallback<BaseApiBean>() {
                            override fun onSuccess(code: Int, baseBean: BaseApiBean?) {
                                super.onSuccess(code, baseBean)
                                mPresenter?.refreshLikeState(false)
                            }
                        }
                        UserLikeRequest(remoteId, 1, null).execute(likeCallback)
                        MatchReport.reportAction("click_profile_match", if (likeEnabled) 1 else 2)
                    }
                }

                R.id.userInfoDisLikeIv -> {
                    if (isFinishing) {
                        return
                    }
                    // Dislike always removes the card with type 2 and closes the page, whatever
                    // the source.
                    MatchRepository.removeCardWithDuration(remoteId, 2, Duration.Slow.duration)
                    finish()
                }
                R.id.userInfoSuperLikePts -> {
                    // Changing "card" to "card_profile" also changes later like taps. They no
                    // longer match "card", so they send a like request instead of removing the
                    // card.
                    if (mProfileSrc.equals("card")) {
                        mProfileSrc = "card_profile"
                    }
                    SuperLikeGuideSendDialog().apply { user = mPresenter?.getUser() }.show(this@OtherProfileActivity)
                }
                R.id.userInfoMessageLayout -> {
                    // Returns when the presenter or its user is missing, so the chat opens only
                    // with a user.
                    mPresenter?.getUser() ?: return
                    ProfileReport.send("click_othersprofile_message")
                    ChatActivity.start(this@OtherProfileActivity, ChatParams.Builder().user(mPresenter?.getUser()).build())
                }
            }
        }

        override fun onPressStateChanged(v: View?, isPressed: Boolean) {
        }
    }

    /**
     * Called with true while the scroll is at or below the threshold, and with false above it.
     * true picks the _3 icons and a non-light status bar appearance; false picks the _4 icons and
     * a light appearance. The call is skipped once the activity is no longer alive.
     */
    private fun setStatusBarStyle(isDark: Boolean) {
        if (isAlive.not()) return
        moreIv.setImageResource(if (isDark) R.drawable.fish_more_3 else R.drawable.fish_more_4)
        backIv.setImageResource(if (isDark) R.drawable.fish_back_3 else R.drawable.fish_back_4)
        mSystemUiDelegate.setStatusBarLightAppearance(!isDark)
    }

    private fun setTopBarAlpha(show: Boolean) {
        // The fake status bar is either fully shown or fully hidden, with no alpha in between.
        topFakeStatusBar.alpha = if (show) 1f else 0f
    }

    /**
     * The checks avoid setting the same visibility again on every scroll event. INVISIBLE keeps
     * the name's layout space when it is hidden.
     */
    private fun setTopNameVisible(show: Boolean) {
        if (show) {
            // 滚动超过阈值，展示顶部名字
            if (topNameTv.visibility != View.VISIBLE) {
                topNameTv.visibility = View.VISIBLE
            }
        } else {
            if (topNameTv.visibility != View.INVISIBLE) {
                topNameTv.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Stores the flag and swaps the header background between the dark drawable and the default
     * one.
     */
    override fun setTitleBarDark(isDark: Boolean) {
        titleBarDark = isDark
        if (isDark) {
            mainBinding.headerBg.setBackgroundResource(R.drawable.bg_top_header_dark)
        } else {
            mainBinding.headerBg.setBackgroundResource(R.drawable.bg_meet_back)
        }
    }

    /**
     * A null remark leaves both name views unchanged. Otherwise the same remark goes to the header
     * and the title bar, wrapped by BidiFormatter for mixed-direction text. The shimmer style is
     * applied through a weak reference to the name view.
     */
    override fun setDisplayName(remark: String?, nameStyleId: String?) {
        if (remark != null) {
            nameTv.visibility = View.VISIBLE
            nameTv.text = BidiFormatter.wrapWithDefaultFormatter(remark)
            topNameTv.text = BidiFormatter.wrapWithDefaultFormatter(remark)
            NameStyleManager.setShimmerStyle(WeakReference(nameTv), nameStyleId)
        }
    }

    override fun showTitleTag(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            mainBinding.titleTag.visibility = View.VISIBLE
            mainBinding.titleTag.setTextAndColor(title, UIUtil.getColor(R.color.white))
            mainBinding.titleTag.setImageId(R.drawable.gatter_star)
        } else {
            mainBinding.titleTag.visibility = View.GONE
        }
    }

    /**
     * Stores onLine and the room for the live room click. The tag text comes from the room and is
     * null when the room is null.
     */
    override fun setLiveStatus(onLine: Boolean, room: LiveRoom?) {
        this.onLine = onLine
        liveRoom = room
        if (onLine) {
            mainBinding.liveTagTv.visibility = View.VISIBLE
            mainBinding.liveOnlineSvga.visibility = View.VISIBLE
            mainBinding.liveTagTv.text = room?.tag
            mainBinding.liveOnlineSvga.startSVGAAnim(
                "profile_live_online.svga",
                0
            )
        } else {
            mainBinding.liveTagTv.visibility = View.GONE
            mainBinding.liveOnlineSvga.visibility = View.GONE
        }
    }

    /**
     * A null room hides both the title and the room view. Otherwise both show and the view gets
     * the data.
     */
    override fun showRoomInfo(roomInfo: SimpleRoomInfo?) {
        roomInfo?.let {
            profileBinding.liveRoomTitle.visibility = View.VISIBLE
            profileBinding.liveRoomView.visibility = View.VISIBLE
            profileBinding.liveRoomView.setData(roomInfo)
        } ?: kotlin.run {
            profileBinding.liveRoomTitle.visibility = View.GONE
            profileBinding.liveRoomView.visibility = View.GONE
        }
    }

    override fun setMessageButtonVisible(visible: Boolean) {
        messageButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The presenter's backgrounds replace the current covers and reset the selection to 0. An
     * empty list loads the default cover that matches the user's gender.
     */
    override fun showBackgrounds(backgrounds: List<PersonalInfo.Background>?) {
        bindCovers(backgrounds, false)
    }

    /**
     * Gives the fake status bar the system status bar height so the title bar content sits below
     * it. The bar starts hidden.
     */
    private fun initStatusBarHeight() {
        val layoutParams = topFakeStatusBar.layoutParams
        layoutParams.height = UIUtil.getStatusBarHeight()
        topFakeStatusBar.layoutParams = layoutParams
        setTopBarAlpha(false)
    }

    private fun initPresenter() {
        // The view is attached before start, so results delivered during start reach a view.
        // remoteId and the source are fixed at construction.
        mPresenter = OtherProfilePresenter(this, remoteId, mProfileSrc)
        mPresenter?.attachView(this)
        mPresenter?.start()
    }

    /**
     * 从卡片进入时改用第二个返回按钮
     */
    private fun applyCardBackButtons() {
        // Only the "card" source swaps the buttons. back2 closes through onBackPressed, while back
        // calls finish directly.
        if (TextUtils.equals(mProfileSrc, "card")) {
            backIv.visibility = View.GONE
            backTwoIv.visibility = View.VISIBLE
        }
    }

    /**
     * Only vibrates for 70 ms, and only when there is at least one cover. Both cover callbacks
     * pair it with the shake animation at either end of the list.
     */
    private fun scrollToTop() {
        if (mCoverAdapter.itemCount > 0) {
            VibrateUtils.vibrate(70L)
        }
    }

    /**
     * Clamps negative indices, so -1 becomes 0. Indices above the last cover are not clamped here,
     * because the cover callbacks bound them. The strip highlight changes before the pager moves,
     * and any exception from the pager is printed instead of thrown.
     */
    private fun setCurrentCover(position: Int) {
        currentPage = position
        currentPage = if (currentPage < 0) 0 else currentPage
        mCoverAdapter.setSelectedPosition(currentPage)
        try {
            backgroundViewPager.currentItem = currentPage
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setOnlineStatus(online: Boolean) {
        onLineStatus.visibility = if (online) View.VISIBLE else View.GONE
    }

    /**
     * 初始化勋章墙列表
     */
    private fun initMedalWallList() {
        profileBinding.medalWallRecycler.addItemDecoration(GridSpacingItemDecoration(4, UIUtil.dpToPx(8), true))
        profileBinding.medalWallRecycler.layoutManager = GridLayoutManager(this, 4)
        profileBinding.medalWallRecycler.adapter = mMedalWallAdapter
    }

    override fun setCountryFlag(url: String?) {
        mainBinding.countryTag.setImageUrl(url)
    }

    /**
     * Forwards to showEffectDialog, which shares one dialog with the entrance-effect grid.
     */
    override fun previewEntranceEffect(effect: EntranceEffect) {
        showEffectDialog(effect)
    }

    override fun setSuperLikeVisible(isLike: Boolean) {
        superLikeButton.visibility = if (isLike) View.VISIBLE else View.GONE
    }

    /**
     * Closes through the normal back handling.
     */
    override fun closePage(encryptId: String?) {
        onBackPressed()
    }

    /**
     * Uses a 3-column grid. Each non-empty call builds a fresh adapter whose click handler reads
     * from the same list.
     */
    override fun showLevels(levels: List<LiveUserCard.Level>?) {
        if (levels.isNullOrEmpty()) {
            mainBinding.levelsRv.visibility = View.GONE
        } else {
            mainBinding.levelsRv.visibility = View.VISIBLE
            mainBinding.levelsRv.layoutManager = GridLayoutManager(this, 3)
            mainBinding.levelsRv.addItemDecoration(GridSpacingItemDecoration(3, UIUtil.dpToPx(7), false))
            val levelAdapter = UserLevelsAdapter()
            levelAdapter.setOnItemClickListener { _, _, position ->
                onLevelItemClick(levels, position)
            }
            mainBinding.levelsRv.adapter = levelAdapter
            levelAdapter.setNewData(levels)
        }
    }

    /**
     * Returns for a null list, a null entry or an empty action. Otherwise it opens the level's
     * action through GotoHelper.
     */
    private fun onLevelItemClick(levels: List<LiveUserCard.Level?>?, position: Int) {
        if (levels == null) {
            return
        }
        val level = levels[position] ?: return
        if (TextUtils.isEmpty(level.action)) {
            return
        }
        GotoHelper.openGoto(this, level.action)
    }

    /**
     * Tags that the signed-in user also has are marked selected and moved to the front. The sort
     * compares isSelected in descending order and keeps equal tags in order, so [A, B, C] with
     * only C shared becomes [C, A, B]. After the new adapter is set, the leading selected
     * positions are checked again in the flow layout, because the order has changed.
     */
    override fun showTags(tags: ArrayList<Tag>?) {
        var show = false
        if (!tags.isNullOrEmpty()) {
            profileBinding.tagsTitle.visibility = View.VISIBLE
            profileBinding.tagsRecycler.visibility = View.VISIBLE
            val count = tags.size
            val selfTags = SimpleUser.getUser()?.localTags
                ?: return

            val sameTags = tags.filter { selfTags.contains(it) }

            for (i in 0 until count) {
                if (sameTags.contains(tags[i])) {
                    tags[i].isSelected = true
                }
            }
            tags.sortWith { o1, o2 ->
                o2.isSelected.compareTo(o1.isSelected) // 选中的排在前面
            }
            profileBinding.tagsRecycler.adapter = TagFlowAdapter(tags)
            // 调整顺序后，重新selected
            for (i in 0 until count) {
                if (tags[i].isSelected) {
                    profileBinding.tagsRecycler.setChildChecked(i, profileBinding.tagsRecycler.getChildAt(i) as? TagView)
                }
            }
            show = true
        }
        if (!show) {
            profileBinding.tagsTitle.visibility = View.GONE
            profileBinding.tagsRecycler.visibility = View.GONE
        }
    }

    /**
     * Becomes true on the first setFollow call, so the options menu is invalidated only once per
     * activity.
     */
    private var menuInvalidated = false
    /**
     * Set from eachlike in setLikeButtons and read when reporting a like tap.
     */
    private var likeEnabled: Boolean = false

    /**
     * Inflates a new TextView for each tag, with no parent, and shows the tag's title.
     */
    private class TagFlowAdapter(datas: ArrayList<Tag>?) :
        TagAdapter<Tag>(datas) {
        override fun getView(parent: FlowLayout?, position: Int, tag: Tag?): View {
            val tv = View.inflate(parent?.context, R.layout.item_user_profile_tag, null) as TextView
            tv.text = tag?.title
            return tv
        }
    }

    /**
     * Dispatches by view id. Each branch that changes follow state, except the direct toggle,
     * first asks for confirmation.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back2 -> {
                onBackPressed()
            }
            R.id.back -> {
                finish()
            }
            R.id.userInfoCallContact -> {
                // The follow toggle runs at once when not following and isHidden is false.
                // Otherwise it waits for the confirm dialog.
                if (following.not() && isHidden.not()) {
                    mPresenter?.toggleFollow(following)
                } else {
                    MaterialDialogFactory.createConfirmDialog(this) {
                        mPresenter?.toggleFollow(following)
                    }?.apply {
                        message(R.string.moka_profile_unfollow_confirm_content, null, null)
                        show()
                    }
                }
            }
            R.id.more -> {
                showShareDialog()
            }
            // Unfollows only after the user confirms the dialog.
            R.id.user_profile_follow -> {
                MaterialDialogFactory.createConfirmDialog(this) {
                    mPresenter?.unfollow()
                }?.apply {
                    message(R.string.moka_profile_unfollow_content, null, null)
                    show()
                }
            }
            // Starts a quiet follow only after the user confirms the dialog.
            R.id.hide_button -> {
                MaterialDialogFactory.createConfirmDialog(this) {
                    mPresenter?.quietFollow()
                }?.apply {
                    message(R.string.text_quietly_follow_confirm_tips, null, null)
                    show()
                }
            }
            // Opens the gift wall fragment in a container activity and passes the remote id under
            // "remote_id".
            R.id.tv_more_wall -> {
                val bundle = Bundle()
                bundle.putString("remote_id", remoteId)
                ContainerToolbarActivity.launch(this, GiftWallFragment::class.java.name, UIUtil.getString(R.string.profile_gift_wall), bundle)
            }
            // Acts only while online, and opens the room action with the top activity as context.
            R.id.mViewLiveRoomLayout -> {
                if (onLine) {
                    val activity = ActivityUtils.getTopActivity()
                    GotoHelper.openGoto(activity, liveRoom?.action)
                }
            }
        }
    }

    /**
     * 跳到动态列表
     */
    private fun openMomentList() {
        // Does nothing once the activity is no longer alive. The list opens for remoteId with the
        // "personal_moment" source.
        if (ActivityUtils.isActivityAlive(this).not()) return
        MomentListActivity.start(this, remoteId, "personal_moment")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached before the presenter reference is dropped.
        mPresenter?.detachView()
        mPresenter = null
        // The effect dialog is dismissed and dropped, and the shared audio player is released.
        dismissEffectDialog()
        effectDialog = null
        OpusPlayerManager.getInstance().release()
    }

    /**
     * The player is stopped only while the app is still in the foreground. The effect dialog is
     * dismissed in either case.
     */
    override fun onStop() {
        super.onStop()
        if (AppUtils.isAppForeground()) {
            OpusPlayerManager.getInstance().stop()
        }
        dismissEffectDialog()
    }

    override fun showUpdateHint() {
        // A plain dialog with a title and a message. Nothing is shown if the factory returns null.
        MaterialDialogFactory.createSimpleDialog(this)?.apply {
            title(R.string.moka_updated_hint, null)
            message(R.string.moka_update_hint, null, null)
            show()
        }
    }

    /**
     * Holds the inverse of the last hidden argument. It styles the hide button and, together with
     * following, decides whether the follow toggle asks for confirmation.
     */
    private var isHidden: Boolean = false
    /**
     * The button shows only when hidden is true. For example, setHideButton(true) shows it with
     * isHidden false as its status.
     */
    override fun setHideButton(hidden: Boolean) {
        isHidden = hidden.not()
        mainBinding.hideButton.setViewBackground(R.drawable.roundbtn_mm_shehidden)
        mainBinding.hideButton.setIconResource(R.drawable.btn_heart_common_btn)
        mainBinding.hideButton.setTextVisible(false)
        mainBinding.hideButton.setIconVisible(true)
        mainBinding.hideButton.setViewStatus(isHidden)
        mainBinding.hideButton.visibility = if (hidden) View.VISIBLE else View.GONE
    }

    /**
     * Ignored once the activity is no longer alive. The first call creates the dialog, and later
     * calls reuse it.
     */
    override fun showEffectDialog(effect: EntranceEffect?) {
        if (isAlive.not()) return
        if (effectDialog == null) {
            effectDialog = AnimDialog.newInstance(this)
        }
        effectDialog?.showEffect(effect)
    }

    /**
     * Dismisses only when the dialog exists and is showing, so it can be called repeatedly from
     * onStop and onDestroy.
     */
    private fun dismissEffectDialog() {
        effectDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * A null list changes nothing. Otherwise both adapters get the same list and the selection
     * resets to 0, so the pager and the strip share indices. An empty list hides the strip and
     * shows the default cover view.
     */
    private fun bindCovers(covers: List<PersonalInfo.Background>?, isIntentValue: Boolean) {
        covers?.also {
            if (it.isEmpty()) {
                coverRecyclerView.visibility = View.GONE
                mainBinding.defaultCoverIv.visibility = View.VISIBLE
                loadDefaultCover(isIntentValue)
            } else {
                coverRecyclerView.visibility = View.VISIBLE
                mainBinding.defaultCoverIv.visibility = View.GONE
            }
            mBackgroundAdapterHeader.setData(it)
            mCoverAdapter.setNewData(it)
            setCurrentCover(0)
        }
    }

    /**
     * Intent lists skip the load. Otherwise the presenter's user gender "F" picks the female
     * drawable, and any other value, including null or a missing user, picks the male one.
     */
    private fun loadDefaultCover(isIntentValue: Boolean) {
        if (isIntentValue) {
            return
        }
        val gender = mPresenter?.getUser()?.getGender()
        val avatarLoc: Int = if (TextUtils.equals("F", gender)) {
            R.drawable.question_avatar_f_noise
        } else {
            R.drawable.question_avatar_m_noise
        }
        ImgLoadUtil.loadIntoViewFromLocal(this, mainBinding.defaultCoverIv, avatarLoc, false, UIUtil.dpToPx(12))
    }

    private fun showShareDialog() {
        // The helper is made once. The target and the follow state are set again on every show.
        if (mShareDialogBuilder == null) {
            mShareDialogBuilder = ReportBottomSheetHelper(this)
        }
        mShareDialogBuilder?.apply {
            setTargetUserId(remoteId)
            // Reporting is enabled only while the current user follows this profile.
            setReportEnabled(following)
            showManageSheet()
        }
    }
}
