/*
 * Shows one server-wide notice banner inside a host FrameLayout, fills it from a
 * ServiceNoticeBean, and runs its enter, stay and exit cycle. Callers use initView to inflate and
 * bind the views, then initData to load the animations and set margins, then handleData to fill
 * the views and start the enter animation. After that a main-looper Handler drives the cycle:
 * message 0 starts the exit animation, 1 removes the view and calls the end listener, and 2 checks
 * a gift effect and may play it full screen. The isShowing flag and the weak parent reference stop
 * late callbacks from acting after onDetach or after the host is gone.
 */
package com.live.honey.live.component.servicenotice

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.shimmer.LightingAnimationView
import com.elmelin.hiui.util.findLifecycleOwner
import com.tortaria.svgaplayer.SVGAAnimListenerAdapter
import com.tortaria.svgaplayer.view.SVGAImageView
import com.live.honey.R
import com.live.honey.gift.effect.EffectManager
import com.live.honey.gift.effect.EffectResourceManager
import com.live.honey.gift.effect.GiftEffectFactory
import com.live.honey.gift.effect.strategy.AbsGiftEffectStrategy
import com.live.honey.live.LiveLanguageUtil
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.ServiceNoticeBean
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.glide.SvgaLoaderCallback
import com.live.honey.view.RtlImageView
import com.live.honey.view.SCImageView
import com.welvavik.core.app.AppContext
import com.welvavik.core.innergoto.GotoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * One instance serves one notice view; the notice bean, the animations and the delay are
 * per-notice state that initData and handleData overwrite.
 */
class ServiceNoticeHelper {
    /**
     * Set by initData and read later by the handler, the animation listeners and the click action;
     * while it is null, handleData and handleServiceAction return at once.
     */
    private var mNoticeBean: ServiceNoticeBean? = null
    /**
     * Held weakly so a pending handler message does not keep the host layout alive; once it is
     * cleared, the handler ignores all messages.
     */
    private var mParentLayout: WeakReference<FrameLayout?>? = null
    private var mInAnim: Animation? = null
    private var mOutAnim: Animation? = null
    private var mTopInAnim: Animation? = null
    private var mTopOutAnim: Animation? = null
    private var mServiceNoticeView: View? = null
    private var mNoticeParentView: View? = null
    private var mGiftView: View? = null
    private var mBtnView: LinearLayout? = null
    private var mNoticeView: ViewGroup? = null
    private var mEndListener: OnServiceNoticeEndListener? = null
    /**
     * How long the banner stays after its enter animation, set in handleData from retentionTime.
     */
    private var delayMillis: Long = 0
    private var mAvatar: SCImageView? = null
    private var mAvatarBorder: SCImageView? = null
    private var mNickName: TextView? = null
    private var mContent: TextView? = null
    private var mGiftIv: ImageView? = null
    private var mGiftCount: TextView? = null
    private var mArrowIv: RtlImageView? = null

    private var mBtnIv: ImageView? = null
    private var mBtnTextTv: TextView? = null
    private var mBtnArrowIv: RtlImageView? = null

    private var mTitleGiftIv: ImageView? = null

    private var mBackgroundView: SVGAImageView? = null

    private var mPowerfulNoticeBg: ImageView? = null
    private var mPowerfulNoticeView: View? = null
    private var mLargeAvatar: SCImageView? = null
    private var mLargeAvatarBorder: SCImageView? = null

    private var mPowerfulNoticeDescTv: TextView? = null

    private var mVipDecorationBgIv: ImageView? = null
    private var mVipDecorationIconIv: ImageView? = null
    private var mVipDecorationFgIv: ImageView? = null

    /**
     * Full-size SVGA view for the gift effect; it is hidden again when the effect finishes or
     * fails to load.
     */
    internal var mNoticeFullSvgaView: SVGAImageView? = null

    private var mTopCenterTitleTv: TextView? = null

    private var mLabels: TextView? = null

    private var mLightingAnimationView: LightingAnimationView? = null

    /**
     * True from initView until onDetach; startSvgaAnim checks it so an effect that becomes ready
     * late does not play on a detached notice.
     */
    private var isShowing:Boolean = false;


    /**
     * Returns the fallback colour when parseColor throws IllegalArgumentException on a malformed
     * string, e.g. "#zz" gives the colour of "#fe3666"; callers already replace empty strings with
     * the default first.
     */
    private fun parseColorOr(color: String?, fallback: String): Int =
        try { Color.parseColor(color) } catch (e: IllegalArgumentException) { Color.parseColor(fallback) }

    fun setEndListener(endListener: OnServiceNoticeEndListener?) {
        mEndListener = endListener
    }

    /**
     * Runs on the main looper, so every step of the cycle touches the views on the UI thread;
     * returning false lets the Handler go on with its usual message handling.
     */
    private val mHandler = Handler(
        Looper.getMainLooper()
    ) { msg ->
        val weakReference =
            mParentLayout
        // No host layout means the banner is gone, so the exit, removal and effect steps are all
        // skipped.
        if (weakReference == null || weakReference.get() == null) {
            return@Handler false
        }
        when (msg.what) {
            // The exit animation must match the enter style: animType 1 slides out at the top, and
            // any other value, or no bean, uses the side exit.
            0 -> if (mNoticeBean != null && mNoticeBean!!.animType == 1) {
                mServiceNoticeView?.startAnimation(mTopOutAnim)
            } else {
                mServiceNoticeView?.startAnimation(mOutAnim)
            }

            // Final step: the view leaves its parent before the listener runs, so the listener can
            // show the next notice on a clean host.
            1 -> {
                if (mServiceNoticeView?.parent != null) {
                    (mServiceNoticeView?.parent as? ViewGroup)?.removeView(mServiceNoticeView)
                }
                if (mEndListener != null) mEndListener!!.onServiceNoticeEnd(this@ServiceNoticeHelper)
            }

            // Reads the effectId at the moment the message runs, not when it was posted.
            2 -> {
                val mNoticeBean = mNoticeBean
                verifyEffectResource(mNoticeBean?.effectId)
            }
        }
        false
    }

    /**
     * Click handler for the normal and powerful views; it does nothing when there is no bean or
     * the bean has no action, and otherwise opens the action using the host's context.
     */
    private fun handleServiceAction() {
        if (mNoticeBean == null) return
        val action = mNoticeBean!!.action ?: return
        GotoHelper.openGoto(mParentLayout?.get()?.context, action)
        // The second report field tells the two styles apart: "2" for a powerful-display notice
        // and "1" for a normal one.
        LiveReport.serviceNoticeReport(
            "click_serverwide",
            if (mNoticeBean != null && mNoticeBean!!.isPowerfulDisplay) "2" else "1",
            if (mNoticeBean != null) mNoticeBean!!.src else null
        )
    }

    /**
     * Loads the side-in and side-out animations and attaches the listeners that move the cycle
     * forward; it runs on every initData call, so each call replaces the earlier animation
     * objects.
     */
    private fun initNormalAnim() {
        mInAnim =
            AnimationUtils.loadAnimation(AppContext.context, R.anim.anim_service_notice_right_in)
        mOutAnim = AnimationUtils.loadAnimation(AppContext.context, R.anim.anim_service_notice_left_out)
        if (mInAnim != null) mInAnim!!.setAnimationListener(object : Animation.AnimationListener  {
            override fun onAnimationStart(animation: Animation) {
                if (mServiceNoticeView != null) mServiceNoticeView!!.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // With the default delay this sends message 0 five seconds after the banner has
                // fully slid in.
                if (mServiceNoticeView != null) mHandler.sendEmptyMessageDelayed(0, delayMillis)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        if (mOutAnim != null) mOutAnim!!.setAnimationListener(object : Animation.AnimationListener  {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (mServiceNoticeView != null) mServiceNoticeView!!.visibility = View.GONE
                // Message 1 is sent one exit-animation duration after the exit ends, so removal
                // comes later than the moment the view is hidden.
                mHandler.sendEmptyMessageDelayed(1, animation.duration)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Same cycle as initNormalAnim for the top style, with an added trigger for the gift effect.
     */
    private fun initTopInOutAnim() {
        try {
            mTopInAnim = AnimationUtils.loadAnimation(
                AppContext.context,
                R.anim.anim_service_notice_top_in
            )
            mTopOutAnim = AnimationUtils.loadAnimation(
                AppContext.context,
                R.anim.anim_service_notice_top_out
            )
        } catch (e: Exception) {
            // If loading fails, both top animations are left null and no listeners are attached.
            HJLOG.instance.logThrowable("ServiceNoticeHelper", "initTopInOutAnim failed", e)
            mTopInAnim = null
            mTopOutAnim = null
            return
        }
        if (mTopInAnim != null) mTopInAnim!!.setAnimationListener(object : Animation.AnimationListener  {
            override fun onAnimationStart(animation: Animation) {
                if (mServiceNoticeView != null) mServiceNoticeView!!.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // Message 0 runs after the full delay, but message 2 runs 600 ms after the
                // slide-in, so the effect begins while the banner is still showing.
                mHandler.sendEmptyMessageDelayed(0, delayMillis)
                if (!TextUtils.isEmpty(mNoticeBean?.effectId)) {
                    mHandler.sendEmptyMessageDelayed(2, 600)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        if (mTopOutAnim != null) mTopOutAnim!!.setAnimationListener(object : Animation.AnimationListener  {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (mServiceNoticeView != null) mServiceNoticeView!!.visibility = View.GONE
                mHandler.sendEmptyMessageDelayed(1, animation.duration)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Plays the gift effect full screen, but only if the svga strategy says the effect is already
     * ready and the helper is still showing.
     */
    private fun startSvgaAnim(effectId: String?) {
        val giftEffectStrategy: AbsGiftEffectStrategy? = GiftEffectFactory.getStrategy("svga")
        // false and -1 are passed to the strategy's readiness check as given.
        if (giftEffectStrategy!!.isEffectReady(
                effectId,
                false,
                -1
            ) && isShowing
        ) {
            // The payload is a JSON object whose templateUrl is the local resource path of the
            // effect; if building it fails, nothing plays.
            var payload: JSONObject? = null
            try {
                payload = JSONObject()
                val path = giftEffectStrategy.getResourcePath(
                    EffectManager.getInstance().getEffectById(
                        effectId
                    )
                )
                payload.put("templateUrl", path)
            } catch (e: JSONException) {
                HJLOG.instance.logThrowable("ServiceNoticeHelper", "startSVGAAnim", e)
            }
            val finalPayload = payload?: return
            // The launched block shows the full-size view, plays the payload and hides the view
            // again on load error or finish, so the overlay does not stay on screen after the
            // effect.
            mNoticeFullSvgaView?.let{ view->
                val launchBlock : suspend CoroutineScope.() -> Unit = {
                    mNoticeFullSvgaView?.visibility = View.VISIBLE
                    mNoticeFullSvgaView?.startSVGAAnimWithJson(finalPayload.toString(), 1, null, object : SVGAAnimListenerAdapter() {

                        override fun loadResError(msg: String) {
                            super.loadResError(msg)
                            mNoticeFullSvgaView?.visibility = View.GONE
                        }
                        override fun onFinished() {
                            super.onFinished()
                            mNoticeFullSvgaView?.visibility = View.GONE
                        }
                    })
                }

                // Prefer the lifecycle scope of the hosting owner, fall back to a main-thread scope
                var hasLaunch = false
                // hasLaunch becomes true only when a lifecycle owner was found and launch returned
                // a Job; that launch also gets the global exception handler.
                view.context.findLifecycleOwner()?.lifecycleScope?.launch(GlobalCoroutineExceptionHandler(-1, ""),block = launchBlock)?.let {
                    hasLaunch = true
                    it
                }
                if (!hasLaunch) {
                    CoroutineScope(Dispatchers.Main).launch (block = launchBlock)
                }

            }
        }
    }


    /**
     * Asks the resource manager to get the effect's resources, and plays only when the ready tag
     * is "svga"; any other tag is ignored.
     */
    private fun verifyEffectResource(effectId: String?) {
        EffectResourceManager.getEffectResource(
            effectId,
            object : EffectResourceManager.OnResourceReadyListener {
                override fun onReady(tag: String?) {
                    if ("svga" == tag) {
                        startSvgaAnim(
                            effectId
                        )
                    }
                }

                // A failed fetch is ignored on purpose; the banner simply shows without the
                // effect.
                override fun onFail() {
                }
            })
    }

    /**
     * Fills every view from the stored bean and then starts the enter animation; it needs initView
     * and initData to have run first, or the views and animations are null and nothing shows.
     */
    fun handleData() {
        val noticeBean = mNoticeBean ?: return

        // The powerful-display block is only ever made visible here, never hidden, so it depends
        // on the layout's default visibility for normal notices.
        if (noticeBean.isPowerfulDisplay) {
            //显示高级显示模式

            mPowerfulNoticeView?.visibility = View.VISIBLE
            mPowerfulNoticeBg?.visibility = View.VISIBLE

            mPowerfulNoticeDescTv?.text = noticeBean.powerfulContent

            mPowerfulNoticeBg?.setImageBitmap(noticeBean.powerfulBackground)

            mLargeAvatar?.setImageBitmap(noticeBean.avatar)

            if (noticeBean.avatarBorder == null) {
                mLargeAvatarBorder?.visibility = View.GONE
            } else {
                mLargeAvatarBorder?.visibility = View.VISIBLE
                mLargeAvatarBorder?.setImageBitmap(noticeBean.avatarBorder)
            }
        }


        // A dynamic background URL takes priority: it is played as SVGA under the "service.notice"
        // scene, and the static drawable is used only when the URL is empty.
        if (TextUtils.isEmpty(noticeBean.dynamicBackgroundUrl)) {

            mBackgroundView?.background = noticeBean.background
        } else {

            mBackgroundView?.startSVGAAnimWithListener(noticeBean.dynamicBackgroundUrl,0,object:SvgaLoaderCallback(){
                override val scene: String get() = "service.notice"
            })
        }
        mAvatar?.setImageBitmap(noticeBean.avatar)

        mNickName?.text = noticeBean.nickname


        // An invalid or missing colour is ignored, and the nickname keeps the text colour it
        // already had.
        try {
            mNickName?.setTextColor(Color.parseColor(noticeBean.nicknameColor))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mContent?.text = noticeBean.content

        mLabels?.text = noticeBean.labels

        if (noticeBean.avatarBorder == null) {
            mAvatarBorder?.visibility = View.GONE
        } else {
            mAvatarBorder?.visibility = View.VISIBLE
            mAvatarBorder?.setImageBitmap(noticeBean.avatarBorder)
        }

        if (noticeBean.icon == null) {
            mGiftIv?.visibility = View.GONE
        } else {
            mGiftIv?.visibility = View.VISIBLE
            mGiftIv?.setImageBitmap(noticeBean.icon)
        }

        if (TextUtils.isEmpty(noticeBean.countText)) {
            mGiftCount?.visibility = View.GONE
        } else {
            mGiftCount?.visibility = View.VISIBLE
            mGiftCount?.text = noticeBean.countText
        }

        // The arrow stands in for the gift details; it shows only when there is no icon and no
        // count text, e.g. icon null and countText "" shows the arrow, while any icon hides it.
        if (noticeBean.icon == null && TextUtils.isEmpty(noticeBean.countText)) {
            mArrowIv?.visibility = View.VISIBLE
        } else {
            mArrowIv?.visibility = View.GONE
        }

        val buttonInfo = noticeBean.buttonInfo
        // A button with non-empty text replaces the gift area; without one, the gift area shows
        // and the button is hidden.
        if (buttonInfo != null && !TextUtils.isEmpty(buttonInfo.btnText)) {
            mBtnView?.visibility = View.VISIBLE
            mGiftView?.visibility = View.GONE
            //礼物区域隐藏，展示按钮区域

            if (!TextUtils.isEmpty(buttonInfo.btnIcon)) {
                mBtnIv?.visibility = View.VISIBLE
                ImgLoadUtil.loadIntoView(mBtnIv?.context, mBtnIv, buttonInfo.btnIcon)
            } else {
                mBtnIv?.visibility = View.GONE
            }

            // The same colour tints both the text and the arrow, so the two always match.
            val textColor =
                if (!TextUtils.isEmpty(buttonInfo.btnTextColor)) buttonInfo.btnTextColor else "#fe3666"
            mBtnTextTv?.setTextColor(parseColorOr(textColor, "#fe3666"))

            mBtnTextTv?.text = LiveLanguageUtil.getLanguageDataWithDefault(buttonInfo.btnText)

            mBtnArrowIv?.setColorFilter(parseColorOr(textColor, "#fe3666"))

            val bgColor =
                if (!TextUtils.isEmpty(buttonInfo.btnColor)) buttonInfo.btnColor else "#ffffff"
            val drawable = GradientDrawable()
            drawable.setColor(parseColorOr(bgColor, "#ffffff"))
            drawable.setShape(GradientDrawable.RECTANGLE)
            // A 20 dp corner radius on a filled rectangle gives a pill-shaped button background,
            // white by default.
            drawable.setCornerRadius(UIUtil.dpToPx(20).toFloat())
            mBtnView?.background = drawable
        } else {
            mBtnView?.visibility = View.GONE
            mGiftView?.visibility = View.VISIBLE
        }

        val vipIcon = noticeBean.vipDecorationIcon
        mVipDecorationIconIv?.setImageBitmap(vipIcon)
        mVipDecorationIconIv?.visibility = if(vipIcon!=null) View.VISIBLE else View.GONE
        val vipBg = noticeBean.vipDecorationBackground
        mVipDecorationBgIv?.setImageBitmap(vipBg)
        // The background view is shown when either the background or the icon exists, so an icon
        // on its own still shows this view even though its bitmap is null.
        mVipDecorationBgIv?.visibility = if(vipBg==null && vipIcon==null) View.GONE else View.VISIBLE

        val vipDecorationForeground = noticeBean.vipDecorationForeground
        mVipDecorationFgIv?.setImageBitmap(vipDecorationForeground)
        // The foreground is only shown together with the background
        mVipDecorationFgIv?.visibility =if(vipBg==null)View.GONE else View.VISIBLE

        // Values under one second count as unset: retentionTime 800 gives 5000 ms, while 3000
        // stays 3000 ms.
        delayMillis = if (noticeBean.retentionTime < 1000) 5000 else noticeBean.retentionTime.toLong()
        // The animation's onAnimationStart makes the view visible, and its onAnimationEnd
        // schedules the exit, so this one call starts the whole timed cycle.
        if (noticeBean.animType == 1) {
            mServiceNoticeView?.startAnimation(mTopInAnim)
        } else {
            mServiceNoticeView?.startAnimation(mInAnim)
        }

        if (!TextUtils.isEmpty(noticeBean.iconUrl)) {

            OriginImageLoader.origin(
                mTitleGiftIv?.context,
                mTitleGiftIv,
                noticeBean.iconUrl
            )
            mTitleGiftIv?.visibility = View.VISIBLE
        } else {
            mTitleGiftIv?.visibility = View.GONE
        }

        // The lighting view is only turned on here; a bean without brushing leaves it in whatever
        // state the layout set.
        if (noticeBean.isBrushing) {
            mLightingAnimationView?.visibility = View.VISIBLE
        }

        if(TextUtils.isEmpty(noticeBean.topCenterContent)) {
            mTopCenterTitleTv?.visibility = View.GONE
        } else{
            // The title shows only when the localized lookup returns text; an unresolved key hides
            // it.
            val languageData = LiveLanguageUtil.getLanguageData(noticeBean.topCenterContent)
            if (!TextUtils.isEmpty(languageData)) {
                mTopCenterTitleTv?.visibility = View.VISIBLE
                mTopCenterTitleTv?.text = languageData
            } else {
                mTopCenterTitleTv?.visibility = View.GONE
            }
        }
    }

    /**
     * Stores the bean and prepares animations and margins for it; a null bean is still stored, so
     * a later handleData call does nothing.
     */
    fun initData(bean: ServiceNoticeBean?) {
        mNoticeBean = bean
        if (bean == null) return
        // The animations are built here and not in initView, so handleData has to come after this
        // call.
        initNormalAnim()
        initTopInOutAnim()
        val layoutCenter = mServiceNoticeView?.findViewById<View>(R.id.layout_center_info)
        val flLayout = mServiceNoticeView?.findViewById<View>(R.id.fl_layout)
        var flLp = mNoticeParentView?.layoutParams as? ViewGroup.MarginLayoutParams
        var lp1 = mPowerfulNoticeView?.layoutParams as? RelativeLayout.LayoutParams
        // vip装饰
        if(bean.vipDecorationBackground!=null || bean.vipDecorationIcon !=null){
            // With VIP decoration the card moves to the top and inside it, its centre info and
            // fl_layout are brought in front of the decoration images, and the notice view is
            // pulled up 15 dp.
            flLp?.topMargin = UIUtil.dpToPx(0)
            flLp?.leftMargin = UIUtil.dpToPx(5)
            flLp?.rightMargin = UIUtil.dpToPx(5)
            mNoticeView?.bringChildToFront(layoutCenter)
            mNoticeView?.bringChildToFront(flLayout)
            val lp=mNoticeView?.layoutParams
            if(lp is RelativeLayout.LayoutParams){
                // The negative margin applies only when the notice view's parent is a
                // RelativeLayout, since only then are its params of that type.
                lp.topMargin = UIUtil.dpToPx(-15)
                mNoticeView?.layoutParams = lp
            }
            lp1?.topMargin=0
        }else{
            // Without decoration the card sits 56 dp lower with 10 dp sides, and the powerful view
            // gets a 10 dp top margin.
            flLp?.topMargin = UIUtil.dpToPx(56)
            flLp?.leftMargin = UIUtil.dpToPx(10)
            flLp?.rightMargin = UIUtil.dpToPx(10)
            lp1?.topMargin=UIUtil.dpToPx(10)
        }
        // The params are set again so the changed margins take effect in the next layout pass.
        lp1?.let { mPowerfulNoticeView?.layoutParams = it }
        flLp?.let { mNoticeParentView?.layoutParams = it }
    }


    /**
     * Inflates the notice with no parent and returns it, so the caller has to attach it; only a
     * weak reference to parentLayout is kept.
     */
    fun initView(parentLayout: FrameLayout): View? {
        mParentLayout = WeakReference(parentLayout)
        // All view fields below come from this single inflated tree.
        val view = View.inflate(parentLayout.context, R.layout.layout_service_notice, null)
        mServiceNoticeView = view
        mNoticeParentView = mServiceNoticeView?.findViewById(R.id.service_notice_parent_view)
        mGiftView = mServiceNoticeView?.findViewById(R.id.gift_view)
        mBtnView = mServiceNoticeView?.findViewById(R.id.btn_view)
        mNoticeView = mServiceNoticeView?.findViewById<ViewGroup?>(R.id.normal_notice_view)
        mAvatar = mServiceNoticeView?.findViewById<SCImageView?>(R.id.iv_avatar)
        mAvatarBorder = mServiceNoticeView?.findViewById<SCImageView?>(R.id.iv_avatar_border)
        mBackgroundView = mServiceNoticeView?.findViewById<SVGAImageView?>(R.id.background_view)
        mNickName = mServiceNoticeView?.findViewById<TextView>(R.id.tv_nickname)
        mContent = mServiceNoticeView?.findViewById<TextView>(R.id.tv_content)
        mLabels = mServiceNoticeView?.findViewById<TextView>(R.id.labels_view)
        mGiftIv = mServiceNoticeView?.findViewById<ImageView>(R.id.iv_gift)
        mGiftCount = mServiceNoticeView?.findViewById<TextView>(R.id.tv_gift_count)
        mArrowIv = mServiceNoticeView?.findViewById<RtlImageView>(R.id.iv_arrow)
        mBtnIv = mServiceNoticeView?.findViewById<ImageView>(R.id.btn_iv)
        mBtnTextTv = mServiceNoticeView?.findViewById<TextView>(R.id.btn_text_tv)
        mBtnArrowIv = mServiceNoticeView?.findViewById<RtlImageView>(R.id.btn_arrow_iv)
        mTitleGiftIv = mServiceNoticeView?.findViewById<ImageView>(R.id.title_gift_iv)

        mPowerfulNoticeBg = mServiceNoticeView?.findViewById<ImageView?>(R.id.powerful_notice_bg)
        mPowerfulNoticeView = mServiceNoticeView?.findViewById(R.id.powerful_notice_view)
        mLargeAvatar = mServiceNoticeView?.findViewById<SCImageView?>(R.id.large_avatar_iv)
        mLargeAvatarBorder = mServiceNoticeView?.findViewById<SCImageView?>(R.id.large_avatar_border)
        mPowerfulNoticeDescTv = mServiceNoticeView?.findViewById<TextView?>(R.id.powerful_notice_desc_tv)

        mVipDecorationBgIv = mServiceNoticeView?.findViewById<ImageView?>(R.id.vip_decoration_background)
        mVipDecorationIconIv = mServiceNoticeView?.findViewById<ImageView?>(R.id.vip_decoration_icon)
        mVipDecorationFgIv = mServiceNoticeView?.findViewById(R.id.vip_decoration_foreground)
        mTopCenterTitleTv = mServiceNoticeView?.findViewById<TextView?>(R.id.top_center_title_tv)
        mNoticeFullSvgaView = mServiceNoticeView?.findViewById(R.id.notice_full_svga_view)

        mLightingAnimationView = mServiceNoticeView?.findViewById<LightingAnimationView>(R.id.light_anim_view)

        // Single line, selected and focusable, with an unlimited repeat, so long content keeps
        // scrolling as a marquee.
        mContent?.marqueeRepeatLimit = -1
        mContent?.isFocusable = true
        mContent?.ellipsize = TextUtils.TruncateAt.MARQUEE
        mContent?.setSingleLine()
        mContent?.setFocusableInTouchMode(true)
        mContent?.setHorizontallyScrolling(true)
        mContent?.setSelected(true)

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        mServiceNoticeView?.layoutParams = layoutParams


        mNoticeView?.setOnClickListener{
            handleServiceAction()
        }
        mPowerfulNoticeView?.setOnClickListener {
            handleServiceAction()
        }
        // From here on a ready gift effect is allowed to play.
        isShowing=true

        return mServiceNoticeView
    }

    /**
     * Stops everything for this notice: it cancels animations, stops SVGA and lighting, removes
     * the view and clears pending messages, so no later step can run.
     */
    fun onDetach() {
        isShowing=false
        // Each animation is cancelled while its listener is still attached, then the listener is
        // cleared and the field nulled.
        if (mInAnim != null) {
            mInAnim!!.cancel()
        }
        if (mInAnim != null) {
            mInAnim!!.setAnimationListener(null)
        }
        mInAnim = null
        if (mOutAnim != null) {
            mOutAnim!!.cancel()
        }
        if (mOutAnim != null) {
            mOutAnim!!.setAnimationListener(null)
        }
        mOutAnim = null
        if (mTopInAnim != null) {
            mTopInAnim!!.cancel()
        }
        if (mTopInAnim != null) {
            mTopInAnim!!.setAnimationListener(null)
        }
        mTopInAnim = null
        if (mTopOutAnim != null) {
            mTopOutAnim!!.cancel()
        }
        if (mTopOutAnim != null) {
            mTopOutAnim!!.setAnimationListener(null)
        }
        mTopOutAnim = null

        // Both SVGA views are stopped so a running effect or dynamic background does not keep
        // playing after the view is removed.
        mNoticeFullSvgaView?.stopAnimCompletely()


        mBackgroundView?.stopAnimCompletely()



        mLightingAnimationView?.stopAnimation()

        if (mServiceNoticeView?.parent != null) {
            (mServiceNoticeView?.parent as? ViewGroup)?.removeView(mServiceNoticeView)
        }

        // This comes last because cancelling a running animation can call its onAnimationEnd,
        // which posts messages; clearing here drops those as well.
        mHandler.removeCallbacksAndMessages(null)
        mEndListener = null
    }

    /**
     * Called from message 1 once the banner has left its parent, passing the helper that finished.
     */
    interface OnServiceNoticeEndListener {
        fun onServiceNoticeEnd(helper: ServiceNoticeHelper?)
    }
}
