/*
 * Shows one match card: a pager of large photos with a thumbnail row and a segmented indicator,
 * plus the user's name, age, country, distance, live state, shared tags and like effects.
 * setCardDataInfo is the entry point. It stores the card, fills both photo adapters and
 * backgroundList, then calls updateLiveState, handleTagList and updateUserId. Tap zones and
 * thumbnails change the photo through selectPage, which keeps currentPosition, the thumbnail
 * selection and the pager in step. openProfile hands backgroundList and currentPosition to the
 * profile screen. The rotating ring animator is released when the view is detached.
 */
package com.live.honey.module.match.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.PersonalInfo
import com.live.honey.bean.Tag
import com.live.honey.bean.match.CardData
import com.live.honey.databinding.LayoutMatchCardBinding
import com.live.honey.module.match.adapter.CardViewPagerAdapter
import com.live.honey.module.match.listener.OnMatchCardAdapter
import com.live.honey.module.match.report.MatchReport
import com.live.honey.module.match.utils.playPulseAnimation
import com.live.honey.module.match.utils.playRotationShake
import com.live.honey.module.me.adapter.CoverAdapter
import com.live.honey.module.me.ui.OtherPersonalActivity
import com.live.honey.module.me.ui.ProfileParams
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.CommonUtil
import com.live.honey.util.ContactsUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.view.flowlayout.FlowLayout
import com.live.honey.view.flowlayout.TagAdapter
import com.live.honey.view.flowlayout.TagView
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.VibrateUtils

class MatchCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnMatchCardAdapter {
    companion object {
        /**
         * Computed once, when the companion is first used: the screen width minus 30dp. For
         * example, if dpToPx(30) is 90 on a 1080 px screen, this is 990. It is the total width
         * shared by the indicator segments.
         */
        private var cardWidthPx = ScreenUtils.getScreenWidth() - UIUtil.dpToPx(30)
    }

    /**
     * Inflating with attachToParent true adds the layout's children straight into this
     * ConstraintLayout.
     */
    private val binding: LayoutMatchCardBinding =
        LayoutMatchCardBinding.inflate(LayoutInflater.from(context), this, true)

    private val mViewPagerAdapter: CardViewPagerAdapter by lazy { CardViewPagerAdapter(UIUtil.dpToPx(6)) }
    private val mCoverAdapter: CoverAdapter by lazy { CoverAdapter(context, UIUtil.dpToPx(38)) }
    /**
     * The photo index that the tap zones test for edges. Only selectPage sets it, except for a
     * reset to 0 when a card has no big images. It does not follow onPageSelected.
     */
    private var currentPosition = 0
    /**
     * A copy of the current card's big-image list, handed to the profile screen. It is cleared
     * whenever a card has no big images.
     */
    private var backgroundList = ArrayList<PersonalInfo.Background>()
    private var cardData: CardData? = null

    init {
        initView()
        initListener()
    }

    private fun initListener() {
        // Tapping a thumbnail jumps the pager to the same index and reports a picture click.
        mCoverAdapter.setOnItemClickListener { adapter, view, position ->
            selectPage(position)
        }

        // Keeps the thumbnail highlight on the pager's page whenever the pager changes page,
        // including through setCurrentItem.
        binding.matchCardViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mCoverAdapter.setSelectedPosition(position)
            }
        })

        binding.cardClickHandle.previousClickView.setOnClickListener {
            // On the first photo (currentPosition 0) it shakes and vibrates instead of moving.
            // Otherwise it steps back one, clamped at 0. For example, from item 2 it selects 1.
            val nextPosition = binding.matchCardViewpager.getCurrentItem() - 1
            if (currentPosition == 0) {
                playRotationShake(this, true)
                vibrateOnEdge()
                return@setOnClickListener
            }
            selectPage(if (nextPosition < 0) 0 else nextPosition)
        }

        binding.cardClickHandle.nextClickView.setOnClickListener {
            // The edge is measured against the thumbnail count, not the pager. With 4 thumbnails
            // and currentPosition 3 it shakes. At 1 it selects 2, and the target is clamped to the
            // last index.
            val nextPosition = binding.matchCardViewpager.getCurrentItem() + 1
            val itemCount = mCoverAdapter.itemCount
            if (currentPosition == itemCount - 1) {
                playRotationShake(this, false)
                vibrateOnEdge()
                return@setOnClickListener
            }
            selectPage(if (nextPosition >= itemCount) itemCount - 1 else nextPosition)
        }

        binding.cardClickHandle.profileClickView.setOnClickListener {
            openProfile()
        }

        // A live user's avatar opens the live action through the top activity. Otherwise it opens
        // the profile. isLiving is set by updateLiveState.
        binding.avatarIv.setOnClickListener {
            if (isLiving) {
                GotoHelper.openGoto(ActivityUtils.getTopActivity(), cardData?.data?.live?.action)
            } else {
                openProfile()
            }
        }
    }

    /**
     * Set from the card in updateLiveState and read by the avatar click handler.
     */
    private var isLiving = false

    private fun initView() {
        binding.matchCardViewpager.setAdapter(mViewPagerAdapter)
        // With swiping disabled, pages change only through selectPage, so currentPosition stays in
        // line with the pager.
        binding.matchCardViewpager.setUserInputEnabled(false)

        binding.matchCoverRecycleView.layoutManager = SCLinearLayoutManager(context, RecyclerView.HORIZONTAL)
        binding.matchCoverRecycleView.isNestedScrollingEnabled = false
        binding.matchCoverRecycleView.addItemDecoration(
            GridSpacingItemDecoration(
                6,
                UIUtil.dpToPx(2),
                false
            )
        )
        binding.matchCoverRecycleView.adapter = mCoverAdapter

        binding.matchCardViewpagerIndicator.setupWithViewPager(binding.matchCardViewpager)
        // In right-to-left layouts the indicator is given a different orientation value. Other
        // layouts keep its default.
        if (UIUtil.isRtl(context)) {
            binding.matchCardViewpagerIndicator.setOrientation(3)
        }
    }

    /**
     * The shared element matches what setCardDataInfo left visible. That is the pager when big
     * images exist, otherwise the empty-avatar image. Each transition name is read from a string
     * resource.
     */
    private fun makeTransitionBundle(activity: Activity): Bundle {
        if (cardData?.data?.photo?.bigImg?.isNotEmpty() == true) {
            return ActivityOptions.makeSceneTransitionAnimation(
                activity,
                Pair(
                    binding.matchCardViewpager,
                    UIUtil.getString(R.string.text_card_transition_name_viewpager)
                )
            ).toBundle()
        } else {
            return ActivityOptions.makeSceneTransitionAnimation(
                activity,
                Pair(
                    binding.userAvatarEmptyIv,
                    UIUtil.getString(R.string.text_card_transition_name_imageview_empty)
                )
            ).toBundle()
        }
    }

    /**
     * The one place that moves the pager, without a smooth scroll, and the thumbnail highlight
     * together. Passing withReport false resets a new card to its first photo without counting it
     * as a click.
     */
    private fun selectPage(position: Int, withReport: Boolean = true) {
        currentPosition = position
        mCoverAdapter.setSelectedPosition(position)
        binding.matchCardViewpager.setCurrentItem(position, false)

        if (withReport) {
            MatchReport.send("click_pic")
        }
    }

    /**
     * Plays the like animation once (count 1) for a liked card and hides it otherwise. A null card
     * returns early and leaves the view as it was.
     */
    fun showLikeAnim(data: CardData?) {
        if (data == null) return
        if (data.data?.isLike == true) {
            binding.likeSvga.visibility = VISIBLE
            binding.likeSvga.startSVGAAnim("match_card_like.svga", 1)
        } else {
            binding.likeSvga.visibility = GONE
        }
    }

    /**
     * Pulls the card image in by 5.5dp on every side to make room for the ring, then starts
     * spinning it.
     */
    private fun showAvatarRing() {
        setImageMargin(UIUtil.dpToPxFloat(5.5f).toInt())
        binding.likeAnimIv.visibility = View.VISIBLE
        startRotation()
    }

    private var rotateAnimator: ObjectAnimator? = null

    private fun startRotation() {
        // Cancelling first means repeated liked cards never run two infinite animators on the same
        // view.
        rotateAnimator?.cancel()
        rotateAnimator =
            ObjectAnimator.ofFloat(binding.likeAnimIv, "rotation", 0f, 359f).apply {
                duration = 2500
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                interpolator = LinearInterpolator()
                start()
            }
    }

    /**
     * Reports the click, then launches only when the card has a uid and the top activity is alive.
     * The profile gets the photo list and the shown index, so it opens on the same picture.
     */
    private fun openProfile() {
        MatchReport.send("click_card_othersprofile")

        val params = ProfileParams()
            .setFollowButtonVisible(false)
            .setMenuButtonVisible(true)
            .setProfileSrc("card")

        cardData?.data?.user?.uid?.also { uid ->
            val activity = ActivityUtils.getTopActivity()
            if (ActivityUtils.isActivityAlive(activity)) {
                OtherPersonalActivity.launchWithImages(
                    activity!!,
                    uid,
                    params,
                    backgroundList,
                    currentPosition,
                    makeTransitionBundle(activity)
                )
            }
        }
    }

    /**
     * Applies the same margin on all four sides. Reassigning layoutParams makes the change take
     * effect.
     */
    private fun setImageMargin(margin: Int) {
        val params = binding.cardView.layoutParams as LayoutParams
        params.setMargins(margin, margin, margin, margin)
        binding.cardView.layoutParams = params
    }

    /**
     * Vibrates for 70 ms, but only when the card has thumbnails.
     */
    private fun vibrateOnEdge() {
        if (mCoverAdapter.itemCount > 0) {
            VibrateUtils.vibrate(70)
        }
    }

    /**
     * Stops and drops the infinite rotation. It starts again only when setCardDataInfo reaches
     * showAvatarRing for a liked card.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotateAnimator?.removeAllUpdateListeners()
        rotateAnimator?.removeAllListeners()
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    /**
     * When ContactsUtils is disabled the id label is hidden. Otherwise the uid, or an empty
     * string, is bidi-wrapped into the format string. The red background appears only for cards
     * with isInsertNormalData set.
     */
    private fun updateUserId(data: CardData?) {
        if (!ContactsUtils.isEnabled()) {
            binding.likeTv.visibility = View.GONE
            return
        }
        val uid = data?.data?.user?.uid
        binding.likeTv.visibility = View.VISIBLE
        binding.likeTv.text = String.format(
            UIUtil.getString(R.string.user_id_with_args),
            BidiFormatter.wrapWithDefaultFormatter(uid ?: "")
        )
        if (data?.isInsertNormalData == true) {
            binding.likeTv.background =
                AppCompatResources.getDrawable(context, R.drawable.bg_red_radius27)
        } else {
            binding.likeTv.background = null
        }
    }

    /**
     * The avatar image is always set. The border's selected state mirrors isLiving. A live user
     * gets the tag text, a looping svga (count 0) and a pulse. Otherwise these are hidden, stopped
     * and cleared.
     */
    private fun updateLiveState(data: CardData?) {
        AvatarProxy.setAvatarUrl(
            context,
            binding.avatarIv,
            data?.data?.user?.avatar,
        )
        isLiving = data?.data?.isLiving ?: false
        binding.avatarIvBorder.isSelected = isLiving
        if (isLiving) {
            binding.liveTagTv.visibility = VISIBLE
            binding.liveRoomSvga.visibility = VISIBLE
            binding.liveRoomSvga.startSVGAAnim("match_living_room_anim.svga", 0)
            binding.liveTagTv.text = data?.data?.live?.tag
            playPulseAnimation(binding.avatarIv)
        } else {
            binding.liveTagTv.visibility = GONE
            binding.liveRoomSvga.visibility = GONE
            binding.liveRoomSvga.stopAnimation()
            binding.avatarIv.clearAnimation()
        }
    }

    private fun handleTagList(data: CardData) {
        // A null or empty tag list hides the tag area.
        val myTags = data.data?.tagList?.takeIf { it.size > 0 }
        if (myTags == null) {
            binding.matchCardTag.visibility = GONE
            return
        }
        binding.matchCardTag.visibility = VISIBLE
        // Only tags the card user shares with the signed-in user are shown. Without a signed-in
        // user or local tags, the tag area is hidden and this returns before setting an adapter.
        val curUserTags: List<Tag> = SimpleUser.getUser()?.localTags ?: run {
            binding.matchCardTag.visibility = GONE
            return
        }
        // The intersection relies on Tag equality through contains and keeps the card's order. For
        // example, card tags [A, B, C] against local [C, A] give [A, C].
        val sameTags = ArrayList<Tag>()
        myTags.forEach { myTag ->
            if (curUserTags.contains(myTag)) {
                sameTags.add(myTag)
            }
        }
        // This marks the Tag objects inside the card data itself as selected.
        sameTags.forEachIndexed { _, tag ->
            tag.isSelected = true
        }
        binding.matchCardTag.adapter = object : TagAdapter<Tag>(sameTags) {
            override fun getView(parent: FlowLayout?, position: Int, tag: Tag?): View {
                val tagView = View.inflate(
                    parent?.getContext(), R.layout.layout_user_info_hobbies_tag_view,
                    null
                ) as TextView
                tagView.text = tag?.title
                return tagView
            }
        }
        // Runs after the adapter is set so the children exist. A child that is not a TagView is
        // passed as null.
        sameTags.forEachIndexed { index, tag ->
            if (tag.isSelected) {
                binding.matchCardTag.setChildChecked(
                    index,
                    binding.matchCardTag.getChildAt(index) as? TagView
                )
            }
        }
    }

    /**
     * Uses the female placeholder only for gender "F". Any other value, including null, gets the
     * male one. It is loaded from a local resource into the empty-avatar view.
     */
    private fun loadPlaceholder(data: CardData?) {
        val placeHolderId = if (TextUtils.equals("F", data?.data?.user?.getGender())) {
            R.drawable.ic_placeholder_profile_female
        } else {
            R.drawable.ic_placeholder_profile_male
        }
        ImgLoadUtil.loadIntoViewFromLocal(
            context,
            binding.userAvatarEmptyIv,
            placeHolderId,
            false,
            UIUtil.dpToPx(12)
        )
    }

    /**
     * A null card is stored, but no view is changed.
     */
    override fun setCardDataInfo(data: CardData?) {
        cardData = data
        if (data != null) {
            // 封面
            val imgPath = data.data?.photo?.smallImg?.takeIf { it.size > 0 }
            if (imgPath != null) {
                binding.matchCoverRecycleView.visibility = VISIBLE
                mCoverAdapter.setNewData(imgPath)
            } else {
                binding.matchCoverRecycleView.visibility = GONE
            }
            // With big images, the indicator shows and the empty placeholder hides. The top shadow
            // appears only for more than one photo.
            data.data?.photo?.bigImg?.takeIf { it.size > 0 }?.also { bigImgList ->
                binding.matchCardViewpagerIndicator.visibility = VISIBLE
                binding.userAvatarEmptyIv.visibility = GONE
                binding.topShadowView.visibility = if (bigImgList.size > 1) {
                    VISIBLE
                } else {
                    GONE
                }
                mViewPagerAdapter.setData(bigImgList)
                backgroundList.clear()
                backgroundList.addAll(bigImgList)
                val indicatorCount = bigImgList.size
                // The width left after the 8dp gaps between segments, split evenly. For example,
                // 990 px and 3 images at 24 px per gap give (990 - 48) / 3 = 314. The division is
                // integer division before toFloat.
                val itemWidth =
                    ((cardWidthPx - UIUtil.dpToPx(8) * (indicatorCount - 1)) / indicatorCount).toFloat()
                binding.matchCardViewpagerIndicator.apply {
                    setItemWidth(itemWidth)
                    setRadius(UIUtil.dpToPx(3))
                    setCount(indicatorCount)
                    setCurrentPosition(0)
                    initDrawer()
                }
                // Starts each new card on its first photo without reporting a click.
                selectPage(0, false)
            } ?: run {
                mViewPagerAdapter.setData(null)
                backgroundList.clear()
                currentPosition = 0
                binding.matchCardViewpagerIndicator.visibility = GONE
                binding.userAvatarEmptyIv.visibility = VISIBLE
                binding.topShadowView.visibility = GONE
            }
            // The placeholder is loaded for every card, even when its view is hidden.
            loadPlaceholder(data)
            binding.userNameTv.text =
                BidiFormatter.wrapWithDefaultFormatter(data.data?.user?.nickname ?: "")
            binding.userAgeTv.text = data.data?.user?.age
            data.data?.also { detail ->
                val isLike = detail.isLike
                binding.userLikeTv.visibility = if (isLike) {
                    VISIBLE
                } else {
                    GONE
                }
                binding.userOnlineStatusTv.visibility = if (detail.isOnline) {
                    VISIBLE
                } else {
                    GONE
                }
                // A liked card loops both svgas and shows the spinning ring. Otherwise the margin
                // is reset and the ring is hidden.
                if (isLike) {
                    binding.centerSvga.startSVGAAnim("match_card_one.svga", 0)
                    binding.bottomSvga.startSVGAAnim("match_card_two.svga", 0)
                    binding.bottomSvga.visibility = VISIBLE
                    binding.centerSvga.visibility = VISIBLE
                    showAvatarRing()
                } else {
                    setImageMargin(0)
                    binding.bottomSvga.visibility = GONE
                    binding.centerSvga.visibility = GONE
                    binding.likeAnimIv.visibility = GONE
                }
                binding.cardLabelsView.setData(detail.labels)
                binding.labelsFrame.visibility =
                    if (CommonUtil.isNullOrEmpty(detail.labels)) GONE else VISIBLE
                // The avatar frame is set from the user when present and hidden when the user is
                // missing.
                detail.user?.let {
                    AvatarProxy.setAvatarFrame(context, binding.avatarBorder, it)
                } ?: run {
                    binding.avatarBorder.visibility = GONE
                }
                if (detail.isWealth == true) {
                    binding.bottomView.setBackgroundResource(R.drawable.bg_rectangle_shadow_yellow_r12)
                } else {
                    binding.bottomView.setBackgroundResource(R.drawable.bg_rectangle_shadow_r12)
                }
                binding.crystalTv.visibility = if (detail.isCrystal == true) VISIBLE else GONE
            } ?: run {
                setImageMargin(0)
                binding.userLikeTv.visibility = GONE
                binding.userOnlineStatusTv.visibility = GONE
                binding.bottomSvga.visibility = GONE
                binding.centerSvga.visibility = GONE
                binding.likeAnimIv.visibility = GONE
                binding.labelsFrame.visibility = GONE
                binding.avatarBorder.visibility = GONE
                binding.crystalTv.visibility = GONE
                binding.bottomView.setBackgroundResource(R.drawable.bg_rectangle_shadow_r12)
            }
            // The country badge shows only when displayCountry is present.
            data.data?.displayCountry?.also {
                binding.userCountryView.visibility = VISIBLE
                binding.userCountryView.setImageUrl(it.countryIcon)
                binding.userCountryView.setTextAndColor(it.countryName)
            } ?: run {
                binding.userCountryView.visibility = GONE
            }
            // The distance badge shows only for a non-empty distance.
            if (!TextUtils.isEmpty(data.data?.distance)) {
                binding.userDistanceView.visibility = VISIBLE
                binding.userDistanceView.setImageId(R.drawable.icon_16_pt_card_white_position)
                binding.userDistanceView.setTextAndColor(data.data?.distance)
            } else {
                binding.userDistanceView.visibility = GONE
            }

            // These run after the photo and detail setup. handleTagList takes the non-null card.
            updateLiveState(data)
            handleTagList(data)
            updateUserId(data)
        }
    }
}
