/*
 * Shows one gift-sending notice as a tray that slides in from the screen edge, refreshes and
 * bounces its count on each combo, and fades out when waiting ends. A GiftTrayViewMixPresenter
 * built with this view holds the current GiftInfoBean and a start time. showNew and showCombo read
 * that bean to fill the avatar, nickname, gift image, send-type badge, backgrounds and receiver
 * avatars. Each combo refresh also fetches a shimmer bitmap on an IO coroutine and sweeps it
 * across the tray on the main thread. Animators are kept in fields so release can cancel them and
 * clear the presenter.
 */
package com.live.honey.live.component.producttray

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.TypeCompatUtils
import com.elmelin.hiui.util.getLifecycleOwner
import com.live.honey.R
import com.live.honey.databinding.LayoutGiftTrayBinding
import com.live.honey.gift.viedoeffect.anim.base.DesignBounceInterpolator
import com.live.honey.live.bean.GiftInfoBean
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.perf.CrashlyticsHelper
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.glide.SvgaLoaderCallback
import com.live.honey.util.glide.UiWidgetSvgaLoader
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.SCImageView
import com.blankj.utilcode.util.ScreenUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GiftTrayViewMix @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), IGiftTrayStateView {
    
    private val viewBinding: LayoutGiftTrayBinding
    /**
     * Count bounce animator; kept so a new combo can cancel one still running and so release can
     * stop it.
     */
    private var comboValueAnimator: ValueAnimator? = null

    /**
     * Read by the shimmer coroutine when it runs, not when it is launched, so a later bean can
     * change which image is fetched.
     */
    private var mShimmerUrl: String? = null
    /**
     * Entry slide animator started by showNewAnim and cancelled in release.
     */
    private var mAnimator: ObjectAnimator? = null
    val statePresenter: GiftTrayViewMixPresenter

    companion object {
        /**
         * Used as the entry slide duration in milliseconds.
         */
        private const val DELAY_TIME: Long = 1350
    }

    
    /**
     * Shimmer sets still playing; each removes itself when it ends, and release cancels whatever
     * is left, since quick combos can overlap.
     */
    private val mShimmerAnimators: MutableList<AnimatorSet> = ArrayList()
    override fun onWaitSmashEnd() {
        // 留空
    }
    /**
     * Replaced in init by the context's layout direction; it mirrors the shimmer image and picks
     * the side the slide and sweep start from.
     */
    private var isRtl = true

    init {
        val inflater = LayoutInflater.from(context)
        viewBinding = LayoutGiftTrayBinding.inflate(inflater, this)
        statePresenter = GiftTrayViewMixPresenter(this)
        
        // Hidden until showNew gives it gift data.
        visibility = GONE
        isRtl = UIUtil.isRtl(context)
    }






    /**
     * The image is 210dp wide with a -150dp start margin, so only its last 60dp starts inside the
     * container; in RTL it is flipped horizontally. The result is never null.
     */
    private fun createShimmerView(bitmap: Bitmap): ImageView? {
        val shimmerView = ImageView(context)
        val layoutParams = LayoutParams(UIUtil.dpToPx(210), LayoutParams.MATCH_PARENT)
        layoutParams.marginStart = -UIUtil.dpToPx(150)
        shimmerView.setLayoutParams(layoutParams)
        shimmerView.setImageBitmap(bitmap)
        shimmerView.setScaleX(if (this.isRtl) -1f else 1f)
        viewBinding.trayLayoutShimmerView.addView(shimmerView)
        return shimmerView
    }

    fun setMode() {


        initChatRoomTray()
    }

    /**
     * getLayoutParams returns null until the root has been placed in a parent, so this must run
     * after the tray is attached.
     */
    private fun initChatRoomTray() {
        viewBinding.root.setBackgroundColor(UIUtil.getColor(R.color.transparent))
        viewBinding.trayCount.typeface = TypeCompatUtils.getFontOrDefault(context, 2, viewBinding.trayCount.typeface)
        val layoutParams = viewBinding.root.getLayoutParams()
        layoutParams.height = UIUtil.getDimensionPixelSize(R.dimen.room_gift_tray_height)
        this.setLayoutParams(layoutParams)
    }

    /**
     * sendType 1 shows the room badge and 2 the speaker badge; any other value hides the badge.
     */
    private  fun handleSendType(bean: GiftInfoBean) {
        when (bean.sendType) {
            1 -> {
                viewBinding.trayGiftSendTypeView.visibility = VISIBLE
                viewBinding.trayGiftSendTypeIv.setImageResource(R.drawable.icon_tray_gift_send_room)
                viewBinding.trayGiftSendTypeTv.text = UIUtil.getString(R.string.text_tray_gift_send_room)
            }
            2 -> {
                viewBinding.trayGiftSendTypeView.visibility = VISIBLE
                viewBinding.trayGiftSendTypeIv.setImageResource(R.drawable.icon_tray_gift_send_speaker)
                viewBinding.trayGiftSendTypeTv.text = UIUtil.getString(R.string.text_tray_gift_send_speaker)
            }
            else -> {
                viewBinding.trayGiftSendTypeView.visibility = GONE
            }
        }
    }

    /**
     * With more than one combo user the count label shows and, once it has been measured, the
     * avatar row starts 6dp short of its width so the two overlap; e.g. a 30px label at density 2
     * gives a 30 - 12 = 18px margin.
     */
    private  fun handleTrayAvatarInfo(bean: GiftInfoBean) {
        if (bean.comboUserCnt > 1) {
            viewBinding.receiveGiftAvatarCountTv.visibility = VISIBLE
            val countStr = bean.comboUserCnt.toString()
            viewBinding.receiveGiftAvatarCountTv.text = countStr
            // Posted because measuredWidth is still 0 before the new text has been laid out.
            viewBinding.receiveGiftAvatarCountTv.post(Runnable {
                val layoutParams = viewBinding.receiveGiftAvatarView.layoutParams as MarginLayoutParams
                val marginEnd: Int = viewBinding.receiveGiftAvatarCountTv.measuredWidth - UIUtil.dpToPx(6)
                layoutParams.marginStart = marginEnd
                viewBinding.receiveGiftAvatarView.layoutParams = layoutParams
            })
        } else {
            viewBinding.receiveGiftAvatarCountTv.visibility = GONE
            val layoutParams = viewBinding.receiveGiftAvatarView.layoutParams as MarginLayoutParams
            layoutParams.marginStart = UIUtil.dpToPx(2)
            viewBinding.receiveGiftAvatarView.layoutParams = layoutParams
        }
        val avatars: MutableCollection<String>? = bean.comboUserAvatars
        if (avatars != null && !avatars.isEmpty()) {
            viewBinding.receiveGiftAvatarView.removeAllViews()
            viewBinding.receiveGiftAvatarView.visibility = VISIBLE
            val newAvatars = ArrayList<String>()
            // Reversed order; each avatar's start margin then shrinks by 6dp per position, so
            // three avatars get 12dp, 6dp and 0dp.
            newAvatars.addAll(avatars.reversed())
            val count = newAvatars.size
            val negativeMargin = UIUtil.dpToPx(6)
            val avatarSize = UIUtil.dpToPx(12)
            var i = 0
            for (avatar in newAvatars) {
                val avatarView = SCImageView(context)
                val avatarParams = LinearLayout.LayoutParams(avatarSize, avatarSize)
                avatarParams.marginStart = (count - (i + 1)) * negativeMargin
                avatarView.layoutParams = avatarParams
                avatarView.setBorderWidth(UIUtil.dpToPxFloat(1f))
                avatarView.setBorderColor(UIUtil.getColor(R.color.white))
                avatarView.setCircle(true)
                avatarView.refresh()
                avatarView.loadImage(context, avatar)
                viewBinding.receiveGiftAvatarView.addView(avatarView)
                i++
            }
        } else {
            viewBinding.receiveGiftAvatarView.removeAllViews()
            viewBinding.receiveGiftAvatarView.visibility = GONE
        }
    }

    /**
     * A null or empty URL leaves the current background in place; the view is held weakly so a
     * slow load does not keep it alive.
     */
    private  fun handleTrayLayoutBg(it: String?) {
        if (!it.isNullOrEmpty()) {
            ImgLoadUtil.loadNinePatchBackground(context, WeakReference<View>(viewBinding.trayLayoutBg), it)
        }
    }

    /**
     * Scales the count from 3x down to 1x in 400ms while shifting it so that, with the default
     * centre pivot, its bottom-start corner stays put. E.g. width 40px at scale 3 gives
     * translationX 40 * 2 / 2 = 40px; at scale 1 both offsets return to 0.
     */
    private  fun showComboAnim() {
        if (comboValueAnimator?.isRunning == true) {
            comboValueAnimator?.cancel()
        }
        comboValueAnimator = ValueAnimator.ofFloat(3.0f, 1.0f)
        comboValueAnimator?.duration = 400
        comboValueAnimator?.interpolator = DesignBounceInterpolator(2f, 40f, 100f)
        comboValueAnimator?.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as? Float ?: 0f
            viewBinding.trayCount.scaleX = animatedValue
            viewBinding.trayCount.scaleY = animatedValue
            val w = viewBinding.trayCount.width
            viewBinding.trayCount.translationX = (w * (animatedValue - 1)) / 2f
            val h = viewBinding.trayCount.height
            viewBinding.trayCount.translationY = (-(h * (animatedValue - 1))) / 2f
        }
        comboValueAnimator?.addListener(object : AnimatorListenerAdapter() {
            // Also runs when a newer combo cancels this one, so the old animator drops its
            // listeners before the replacement starts.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (animation is ValueAnimator) {
                    animation.removeAllUpdateListeners()
                }
                animation.removeAllListeners()
                animation.cancel()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Reveals the count that showNewAnim left invisible.
                viewBinding.trayCount.visibility = VISIBLE
            }
        })
        comboValueAnimator?.start()

        // 透明度变化
        val alphaAnimator = ObjectAnimator.ofFloat(viewBinding.trayCount, "alpha", 0.2f, 1f)
        alphaAnimator.duration = 60
        alphaAnimator.setInterpolator(DecelerateInterpolator(2f))
        alphaAnimator.start()
    }

    override fun showCombo() {
        setComboData()
        showComboAnim()
    }
    
    /**
     * Returns without change when the presenter has no gift info.
     */
    private  fun setComboData() {
        val bean: GiftInfoBean = statePresenter.getGiftInfo() ?: return
        mShimmerUrl = bean.trayShimmerIcon
        handleTrayLayoutBg(bean.trayBackground)
        handleTrayAvatarInfo(bean)
        handleSendType(bean)
        handleShimmer()
        val count = bean.count
        viewBinding.trayCount.setCount(count, bean.type)
        try {
            // The colour comes from countInfoMaps keyed by the exact count, with white when there
            // is no entry; a malformed colour string makes parseColor throw, which is logged and
            // leaves the previous colour.
            val countInfoMaps: Map<Int, GiftInfoBean.CountInfo>? = bean.countInfoMaps
            val countInfo: GiftInfoBean.CountInfo? = countInfoMaps?.get(count)
            val color: Int = Color.parseColor(countInfo?.textColor ?: "#ffffff")
            viewBinding.trayCount.setTextColor(color)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashlyticsHelper.recordException(e)

        }
    }

    /**
     * Fetches the shimmer bitmap on IO and starts the sweep on Main; a null bitmap means no
     * shimmer. With a lifecycle owner the job is cancelled along with that lifecycle; otherwise it
     * runs in a standalone scope that nothing cancels, and the exception handler is not attached.
     */
    private  fun handleShimmer() {
        val handler = GlobalCoroutineExceptionHandler(-1, "")
        val shimmerBlock: suspend CoroutineScope.() -> Unit = {
            val bitmap = OriginImageLoader.originAsBitmap(context, mShimmerUrl)
            if (bitmap != null) {
                withContext(Dispatchers.Main) {
                    startShimmer(bitmap)
                }
            }
            Unit
        }
        val lifecycleOwner = getLifecycleOwner(context)
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO + handler, block = shimmerBlock)
        } else {
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(block = shimmerBlock)
        }
    }

    /**
     * The sweep covers 135dp (120dp plus 15dp) from 15dp inside the start edge, moving for 1000ms
     * while fading in over 500ms and out from 1000ms to 1500ms. E.g. LTR at density 3 it moves
     * from 45px to 405px.
     */
    internal fun startShimmer(bitmap: Bitmap) {
        val nameWidth = UIUtil.dpToPx(120)
        val avatarWidth = UIUtil.dpToPx(15)
        val distance = nameWidth + avatarWidth

        val shimmerView = createShimmerView(bitmap)
        if (shimmerView == null) return

        val startX = if (this.isRtl) ScreenUtils.getScreenWidth()
            .toFloat() - UIUtil.dpToPx(15) else UIUtil.dpToPx(15).toFloat()
        val endX = if (this.isRtl) -distance.toFloat() else distance.toFloat()

        val translationAnimator = if (this.isRtl) {
            ObjectAnimator.ofFloat(shimmerView, TRANSLATION_X, startX, endX)
        } else {
            ObjectAnimator.ofFloat(shimmerView, TRANSLATION_X, startX, endX)
        }
        translationAnimator.duration = 1000

        val fadeInAnim = ObjectAnimator.ofFloat(shimmerView, "alpha", 0f, 1f)
        fadeInAnim.duration = 500

        val fadeOutAnim = ObjectAnimator.ofFloat(shimmerView, "alpha", 1f, 0f)
        fadeOutAnim.duration = 500
        fadeOutAnim.startDelay = 1000

        val shimmerAnimator = AnimatorSet()
        shimmerAnimator.playTogether(translationAnimator, fadeInAnim, fadeOutAnim)
        mShimmerAnimators.add(shimmerAnimator)
        shimmerAnimator.addListener(object : AnimatorListenerAdapter() {
            // Removes the set's entry and its view when the sweep finishes; release strips this
            // listener first and clears the views itself.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mShimmerAnimators.remove(shimmerAnimator)
                viewBinding.trayLayoutShimmerView.removeView(shimmerView)
                animation.removeAllListeners()
                animation.cancel()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }
        })
        shimmerAnimator.start()
    }

    /**
     * The start time is recorded only after the data is set and the slide has begun.
     */
    override fun showNew() {
        setChatRoomData()
        showNewAnim()
        statePresenter.setStartTime(System.currentTimeMillis())
    }
    
    private  fun setChatRoomData() {
        val info: GiftInfoBean? = statePresenter.getGiftInfo()
        if (info != null && !info.isGone) {
            visibility = VISIBLE
        }
        // Unlike setComboData this requires the presenter to hold gift info; a null bean throws
        // here.
        val bean: GiftInfoBean = statePresenter.getGiftInfo()!!
        mShimmerUrl = bean.trayShimmerIcon
        AvatarProxy.setAvatarUrl(context, viewBinding.trayAvatar, bean.avatarUrl)
        val titleText = BidiFormatter.wrapWithDefaultFormatter(bean.nick)
        viewBinding.trayTitle.text = titleText

        if (!TextUtils.isEmpty(bean.giftUrl)) {
            OriginImageLoader.origin(context, viewBinding.trayGift, bean.giftUrl)
        }

        // An animated SVGA border takes priority over a static border URL; with neither, the
        // border is hidden.
        if (!TextUtils.isEmpty(bean.dynamicAvatarBorder)) {
            viewBinding.trayAvatarBorder.visibility = VISIBLE
            viewBinding.trayAvatarBorder.setSvgaApplier(UiWidgetSvgaLoader.avatarFrame())
            viewBinding.trayAvatarBorder.startSVGAAnimWithListener(
                bean.dynamicAvatarBorder,
                0,
                ChatRoomSvgaListener())
        } else if (!TextUtils.isEmpty(bean.avatarBorderUrl)) {
            viewBinding.trayAvatarBorder.visibility = VISIBLE
            AvatarProxy.setAvatarBorder(context, viewBinding.trayAvatarBorder, bean.avatarBorderUrl)
        } else {
            viewBinding.trayAvatarBorder.visibility = GONE
        }

        // channel 2 picks the tall background and any other value the low one; handleTrayLayoutBg
        // runs afterwards so a remote trayBackground replaces this default once it loads.
        if (bean.channel == 2) {
            viewBinding.trayLayoutBg.setBackgroundResource(R.drawable.bg_gift_tray_height)
        } else {
            viewBinding.trayLayoutBg.setBackgroundResource(R.drawable.bg_gift_tray_low)
        }

        if (!TextUtils.isEmpty(bean.iconUrl)) {
            ImgLoadUtil.loadIntoView(context, viewBinding.titleGiftIv, bean.iconUrl)
            viewBinding.titleGiftIv.visibility = VISIBLE
        } else {
            viewBinding.titleGiftIv.visibility = GONE
        }
        handleTrayLayoutBg(bean.trayBackground)
        handleTrayAvatarInfo(bean)
        handleSendType(bean)
    }

    private  fun showNewAnim() {
        val bean: GiftInfoBean? = statePresenter.getGiftInfo()
        // A bean marked isGone keeps the tray hidden, though the slide still runs.
        visibility = if (bean != null && bean.isGone) GONE else VISIBLE
        viewBinding.trayCount.visibility = INVISIBLE

        // In RTL the tray enters from the right screen edge, otherwise from the left, ending at
        // translation 0 after DELAY_TIME with a bounce.
        mAnimator = if (this.isRtl) {
            ObjectAnimator.ofFloat(this, "translationX", ScreenUtils.getScreenWidth().toFloat(), 0f)
        } else {
            ObjectAnimator.ofFloat(this, "translationX", -(ScreenUtils.getScreenWidth().toFloat()), 0f)
        }
        mAnimator?.addListener(ShowNewAnimListener())
        mAnimator?.interpolator = DesignBounceInterpolator(3f, 40f, 100f)
        mAnimator?.duration = DELAY_TIME
        mAnimator?.start()
    }


    
    fun setOnStateChangeListener(listener: OnStateChangeListener?) {
        this.statePresenter.setOnStateChangeListener(listener)
    }

    
    /**
     * Listeners are removed before each cancel so no end callback runs against a cleared presenter
     * or removed views.
     */
    fun release() {
        stopDynamicAvatarBorder()
        statePresenter.clear()
        if (comboValueAnimator != null) {
            comboValueAnimator?.removeAllListeners()
            comboValueAnimator?.removeAllUpdateListeners()
            comboValueAnimator?.cancel()
            comboValueAnimator = null
        }
        
        if (mAnimator != null) {
            mAnimator?.removeAllListeners()
            mAnimator?.cancel()
            mAnimator = null
        }
        for (animator in mShimmerAnimators) {
            animator.removeAllListeners()
            animator.cancel()
        }
        mShimmerAnimators.clear()
        viewBinding.trayLayoutShimmerView.removeAllViews()
    }
    

    // IGiftTrayStateView 接口方法实现
    override fun onWaitEnd() {
        if (statePresenter.getGiftInfo() != null && statePresenter.getGiftInfo()!!.isGone) {
            return
        }

        // Drops the tray 10dp (30px at density 3) while fading it out over 500ms. As a view
        // Animation it leaves the real alpha and position unchanged, so the tray reappears once it
        // ends unless onEnd has hidden it.
        val translateAnimation = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, 
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, UIUtil.dpToPx(10).toFloat()
        )
        translateAnimation.duration = 500

        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 500

        // false lets each child animation keep its own interpolator.
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        this.startAnimation(animationSet)
    }

    /**
     * Always reports false.
     */
    override fun isAlive(): Boolean {
        return false
    }
    
    override fun onShowSponsorFlip() {
        // 留空
    }

    /**
     * Hides only when a bean exists and is not marked isGone; a gone bean was already kept hidden
     * by showNewAnim.
     */
    override fun onEnd() {
        val bean: GiftInfoBean? = statePresenter.getGiftInfo()
        if (bean != null && !bean.isGone) {
            visibility = GONE
        }
    }
    
    /**
     * Also called by release; it is public so callers can stop the animated border on its own.
     */
    fun stopDynamicAvatarBorder() {
        viewBinding.trayAvatarBorder.stopAnimCompletely()
    }

    /**
     * Reports the avatar-frame scene for the SVGA border load started in setChatRoomData.
     */
    private class ChatRoomSvgaListener : SvgaLoaderCallback() {
        override val scene: String get() = SvgaLoaderCallback.USER_AVATAR_FRAME
    }

    /**
     * Dropped once the entry slide ends, so the finished animator keeps no reference to the tray.
     */
    private class ShowNewAnimListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animation.removeAllListeners()
        }
    }
}

