/*
 * Drives a lucky-gift panel that shows a coin total, a send count, a multiplier label, a progress
 * bar, a rotating announcement strip built from text and image pieces, and a win celebration.
 * setData stores each new bean and refreshes the figures; only when isInit is true does it also
 * rebuild the announcements, restart the normal marquee animation and set up the activity icon.
 * winStartAnim starts the win effects, and when the coin count-up ends, the listener set in init
 * fades the win views out at 2000 ms and stops their animations at 2500 ms.
 * AnimationPriorityManager connects the panel to other animations: its interrupt listener hides
 * the win views, and endAnimation is called once the win sequence has stopped.
 */
package com.live.honey.live.component.productpanel.luckgift

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.anim.VisibleShakeAnimation
import com.elmelin.hiui.anim.createVisibleShakeAnimation
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.findLifecycleOwner
import com.tortaria.svgaplayer.SVGAAnimListenerAdapter
import com.live.honey.R
import com.live.honey.databinding.LayoutLuckGiftInfoViewBinding
import com.live.honey.live.bean.LuckGiftInfoBean
import com.live.honey.live.component.chat.PbChatSpanUtil
import com.live.honey.live.utils.viewAlpha
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.glide.ViewRecycledHelper
import com.live.honey.view.VerticalImageSpan
import com.welvavik.core.innergoto.GotoHelper
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LuckGiftInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Last bean passed to setData. The click handlers read their action fields from it at click
     * time, so they follow the newest data, and clearData zeroes fields on this same instance.
     */
    private var mLuckGiftInfo: LuckGiftInfoBean? = null
    private val viewBinding: LayoutLuckGiftInfoViewBinding
    /**
     * Shake effect on the win view, created only for prizeType 2 in winStartAnim. It is reset in
     * the fade step and released before a new one is created or when the view is detached.
     */
    private var mVisibleShakeAnimation: VisibleShakeAnimation? = null
    /**
     * Invoked after the win views start fading, about 2000 ms after the coin count-up ends;
     * cleared on detach.
     */
    private var onAnimationEndListener: (() -> Unit)? = null
    /**
     * Announcement build job, kept so that a later handleAnnounceData call can cancel a build that
     * is still loading images.
     */
    private var mAnnounceJob: Job? = null
    
    init {
        viewBinding = LayoutLuckGiftInfoViewBinding.inflate(LayoutInflater.from(context), this)
        clipChildren = false
        // The help icon opens the stored bean's action only when that action is non-empty;
        // otherwise the click does nothing.
        viewBinding.faqImage.setOnClickListener {
            if (!TextUtils.isEmpty(mLuckGiftInfo?.action)) {
                GotoHelper.openGoto(context, mLuckGiftInfo?.action)
            }
        }
        viewBinding.luckGiftActiveImage.setOnClickListener {
            val action = mLuckGiftInfo?.actInfo?.action
            if (!TextUtils.isEmpty(action)) {
                GotoHelper.openGoto(context, mLuckGiftInfo?.actInfo?.action)
            }
        }

        // 设置动画中断监听器
        AnimationPriorityManager.setOnPanelAnimationInterruptListener {
            // 取消动画
            viewBinding.luckCoinAddText.cancelAnimation()
            // Hides the same three win views that winStartAnim shows for prizeType 2, so an
            // interrupt leaves the panel in its non-win state.
            viewBinding.luckyGiftWinAddCoinSvga.visibility = GONE
            viewBinding.luckyGiftWinAddCoinTwoSvgaView.visibility = GONE
            viewBinding.luckyGiftInfoWinView.visibility = GONE
        }

        // Fires when the count-up started in winStartAnim finishes. The marquee returns to the
        // normal animation at once, and two timed steps are then scheduled.
        viewBinding.luckCoinAddText.setOnAnimationEndListener {
            startGiftMarqueeSvgaView("room_lucky_gift_product_panel_normal.svga", 0)
            // The shake is reset before the 500 ms fades from alpha 1 to 0 begin; the end listener
            // is invoked right after the fades are started.
            val hideWinViews: suspend CoroutineScope.() -> Unit = {
                mVisibleShakeAnimation?.reset()
                mVisibleShakeAnimation = null
                viewAlpha(viewBinding.luckyGiftInfoWinView, 500L, false, 1f, 0f)
                viewAlpha(viewBinding.luckyGiftWinAddCoinSvga, 500L, false, 1f, 0f)
                viewAlpha(viewBinding.luckyGiftWinAddCoinTwoSvgaView, 500L, false, 1f, 0f)
                onAnimationEndListener?.invoke()
            }
            // 在IO线程等待后回到主线程执行
            context.findLifecycleOwner()?.lifecycleScope?.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                // Only the wait runs on IO; withContext returns to the launching scope's main
                // dispatcher before hideWinViews touches any views.
                withContext(Dispatchers.IO) { delay(2000L) }
                hideWinViews()
            } ?: CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.IO) { delay(2000L) }
                hideWinViews()
            }
            // Runs at 2500 ms, 500 ms after the fades start at 2000 ms, so the fades have had
            // their full time before the animations stop and the priority manager is told the win
            // sequence ended.
            val stopWinAnimations: suspend CoroutineScope.() -> Unit = {
                viewBinding.luckCoinAddText.cancelAnimation()
                viewBinding.luckyGiftWinAddCoinSvga.stopAnimation()
                viewBinding.luckyGiftWinAddCoinTwoSvgaView.stopAnimation()
                AnimationPriorityManager.endAnimation()
            }
            context.findLifecycleOwner()?.lifecycleScope?.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                withContext(Dispatchers.IO) { delay(2500L) }
                stopWinAnimations()
            } ?: CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.IO) { delay(2500L) }
                stopWinAnimations()
            }
        }
    }

    /**
     * Cancels any earlier build and clears the shown items. On IO it then builds one spannable
     * line per announce entry and adds all the lines on main.
     */
    private fun handleAnnounceData(data: LuckGiftInfoBean?) {
        mAnnounceJob?.cancel()
        viewBinding.luckGiftAnnounceView.clearAnnounce()
        val buildAnnounce: suspend CoroutineScope.() -> Unit = {
            val contents = ArrayList<SpannableStringBuilder>()
            data?.announce?.forEach {

                // First pass: loads each image piece's bitmap on this IO coroutine, so the second
                // pass can build spans without waiting. An image whose bitmap stays null is
                // skipped later.
                it.forEach { content ->
                    if (content.type == 2) {//处理图片
                        content.bitmap = OriginImageLoader.originAsBitmap(
                            context,
                            content.imgUrl
                        )
                    }
                }

                val spanBuilder = SpannableStringBuilder()
                it.forEach { content ->
                    val index = spanBuilder.length
                    // Type 1 is text and type 2 is an image; pieces of any other type add nothing
                    // to the line.
                    if (content.type == 1) {//文本
                        spanBuilder.append(content.text)
                        // Color.parseColor throws on a malformed color string. The catch keeps the
                        // text, already appended, in its default color.
                        try {
                            if (!TextUtils.isEmpty(content.textColor)) {
                                spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor(content.textColor)),
                                    index,
                                    spanBuilder.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        } catch (e: Exception) {
                        }
                    } else if (content.type == 2) {//图片
                        var drawable: Drawable? = null
                        if (content.bitmap != null) {
                            drawable =
                                BitmapDrawable(
                                    context.resources,
                                    content.bitmap!!
                                )
                        }

                        // The image sits on the second of two appended spaces, and a third space
                        // follows it. For example, with index 10 the spaces land at 10 and 11, the
                        // span covers 11 to 12, and the trailing space lands at 12.
                        drawable?.let {
                            spanBuilder.append(" ")
                            spanBuilder.append(" ")
                            // Bounds come from the piece's width and height converted from dp to
                            // px, with the top edge at 0.
                            it.setBounds(
                                0,
                                UIUtil.dpToPx(0),
                                UIUtil.dpToPx(content.imgWidth),
                                UIUtil.dpToPx(content.imgHeight)
                            )
                            PbChatSpanUtil.adaptDensity(it)
                            val span = VerticalImageSpan(drawable)
                            spanBuilder.setSpan(
                                span,
                                index + 1,
                                index + 2,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            spanBuilder.append(" ")
                        }
                    }
                }
                // Added even when every piece was skipped, so an entry can produce an empty line.
                contents.add(spanBuilder)
            }
            withContext(Dispatchers.Main) {
                // Lines are added together on main, only after every image in every entry has
                // loaded.
                contents.forEach {
                    viewBinding.luckGiftAnnounceView.addAnnounce(it)

                }
            }
        }
        // Uses the lifecycle scope when one exists, otherwise a standalone IO scope with a
        // SupervisorJob. Either way the job is stored so it can be cancelled.
        mAnnounceJob = context.findLifecycleOwner()?.lifecycleScope?.launch(
            Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, ""),
            block = buildAnnounce
        ) ?: CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(block = buildAnnounce)

    }

    /**
     * Called with the normal file at init and after a win ends; winStartAnim does the same
     * clear-then-start with the win file.
     */
    private fun startGiftMarqueeSvgaView(svga: String, percent: Int) {
        viewBinding.luckGiftMarqueeSvga.clearInsertData()
        viewBinding.luckGiftMarqueeSvga.startSVGAAnim(svga, percent)
    }

    /**
     * Zeroes the multiplier and the hot schedule on the stored bean and redisplays both. With no
     * bean stored, the label still reads 0 and the progress bar gets null.
     */
    fun clearData() {
        mLuckGiftInfo?.lucyMulti = 0f
        viewBinding.luckMultiText.text = String.format(
            Locale.ENGLISH,
            UIUtil.getString(R.string.text_live_send_gift),
            0
        )
        mLuckGiftInfo?.hot?.schedule = 0
        viewBinding.progressBar.setData(mLuckGiftInfo?.hot)
    }

    /**
     * Drops the end callback, the shake, the announcement view's resources and the image loads
     * tied to the root, then sets an empty interrupt listener in place of the one set in init.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onAnimationEndListener = null
        mVisibleShakeAnimation?.release()
        mVisibleShakeAnimation = null
        viewBinding.luckGiftAnnounceView.release()
        ViewRecycledHelper.recycle(
            viewBinding.root,
            LuckGiftInfoView::class.java.simpleName
        )

        AnimationPriorityManager.setOnPanelAnimationInterruptListener { }
    }

    /**
     * With isInit true the numbers change without animation and the one-time setup runs. With
     * false they animate, and the multiplier animation may play.
     */
    fun setData(isInit: Boolean, data: LuckGiftInfoBean?) {
        mLuckGiftInfo = data
        HJLOG.debug("LuckGiftInfoView", "setData isInit=$isInit, data=$data")
        val luckCoinText = UIUtil.formatCountLower((data?.luckCoin ?: 0).toLong())
        val luckCountText = String.format(
            Locale.ENGLISH, "%d",
            data?.count
        )
        if (isInit) {
            handleAnnounceData(data)
            startGiftMarqueeSvgaView("room_lucky_gift_product_panel_normal.svga", 0)
            viewBinding.luckCoinText.setTextWithNoAnimation(luckCoinText)
            viewBinding.luckCountText.setTextWithNoAnimation(luckCountText)
            //活动入口
            if (data != null && data.actInfo != null) {
                viewBinding.luckGiftActiveImage.visibility = VISIBLE
                OriginImageLoader.origin(
                    this,
                    viewBinding.luckGiftActiveImage,
                    data.actInfo?.icon
                )
            } else {
                viewBinding.luckGiftActiveImage.visibility = GONE
            }
        } else {
            viewBinding.luckCoinText.setTextWithAnimation(luckCoinText)
            viewBinding.luckCountText.setTextWithAnimation(luckCountText)
        }
        // The multiplier animation plays on updates only, and only when it is not already running
        // and prizeType is non-zero or data is null. The text label is hidden until the animation
        // finishes or fails to load.
        if (!isInit && (data == null || data.prizeType != 0)
            && !viewBinding.luckMultiSvga.isAnimating
        ) {
            viewBinding.luckMultiSvga.startSVGAAnimWithListener(
                "room_product_lucky_gift_multi.svga",
                1,
                object : SVGAAnimListenerAdapter() {
                    override fun loadResError(msg: String) {
                        super.loadResError(msg)
                        viewBinding.luckMultiSvga.visibility = GONE
                        viewBinding.luckMultiText.visibility = VISIBLE
                    }

                    override fun onFinished() {
                        super.onFinished()
                        viewBinding.luckMultiSvga.visibility = GONE
                        viewBinding.luckMultiText.visibility = VISIBLE
                    }
                })
            viewBinding.luckMultiSvga.visibility = VISIBLE
            viewBinding.luckMultiText.visibility = GONE
        }
        try {
            // A whole multiplier drops its decimal, so 3.0 shows "3" while 2.5 shows "2.5";
            // initial setup always shows "0".
            val multi = if (!isInit) {
                if (data?.lucyMulti?.rem(1.0f) == 0.0f) data.lucyMulti.toInt().toString() else data?.lucyMulti.toString()
            } else {
                "0"
            }
            viewBinding.luckMultiText.text = String.format(
                Locale.ENGLISH,
                UIUtil.getString(R.string.text_live_send_gift),
                multi
            )
        } catch (e: Exception) {
            // Format failures are only logged, leaving the previous label text in place.
            e.printStackTrace()
        }
        // The progress bar is refreshed on every call, init or not.
        viewBinding.progressBar.setData(data?.hot)
    }

    fun setOnAnimationEndListener(listener: () -> Unit) {
        this.onAnimationEndListener = listener
    }

    /**
     * Hides the three win views first. A null or zero prizeType leaves them hidden. Any other
     * value switches the marquee to the win animation, and only prizeType 2 shows the win views
     * with the shake, the coin count-up and two overlay animations.
     */
    fun winStartAnim(data: LuckGiftInfoBean?) {
        // 初始化所有动画状态
        viewBinding.luckyGiftInfoWinView.visibility = GONE
        viewBinding.luckyGiftWinAddCoinSvga.visibility = GONE
        viewBinding.luckyGiftWinAddCoinTwoSvgaView.visibility = GONE
        if ((data?.prizeType ?: 0) != 0) {
            //中奖提示
            viewBinding.luckGiftMarqueeSvga.clearInsertData()
            viewBinding.luckGiftMarqueeSvga.startSVGAAnim("room_lucky_gift_product_panel_win.svga", 0)
            if (data != null && data.prizeType == 2) {
                viewBinding.luckyGiftInfoWinView.visibility = VISIBLE
                viewBinding.luckyGiftInfoWinView.alpha = 1f
                viewBinding.luckyGiftWinAddCoinSvga.visibility = VISIBLE
                viewBinding.luckyGiftWinAddCoinSvga.alpha = 1f
                viewBinding.luckyGiftWinAddCoinTwoSvgaView.visibility = VISIBLE
                viewBinding.luckyGiftWinAddCoinTwoSvgaView.alpha = 1f
                // 只有中奖时才开始抖动动画
                mVisibleShakeAnimation?.release()
                mVisibleShakeAnimation = null
                // Any earlier shake is released first, so only one shake is ever attached to the
                // win view.
                mVisibleShakeAnimation =  viewBinding.luckyGiftInfoWinView.createVisibleShakeAnimation(1500, 8f, 1.5f)
                
                // 只有中奖时才开始金币跳动动画
                val time = CoinAddTimeIntervalHelper.getTimeInterval(data.incrCoin)
                // The duration comes from CoinAddTimeIntervalHelper based on incrCoin. The end of
                // this count-up triggers the timed fade and stop set in init.
                viewBinding.luckCoinAddText.animateToInt(data.incrCoin, time)
                
                // Each overlay animation starts only when it is not already playing, so
                // back-to-back wins do not restart it.
                if (!viewBinding.luckyGiftWinAddCoinSvga.isAnimating) {
                    viewBinding.luckyGiftWinAddCoinSvga.startSVGAAnim(
                        "room_lucky_gift_win_add_coin.svga", 0
                    )
                }
                if (!viewBinding.luckyGiftWinAddCoinTwoSvgaView.isAnimating) {
                    viewBinding.luckyGiftWinAddCoinTwoSvgaView.startSVGAAnim(
                        "room_fly_anim_center_anim.svga", 1
                    )
                }
            } else {
                viewBinding.luckyGiftInfoWinView.visibility = GONE
                viewBinding.luckyGiftWinAddCoinSvga.visibility = GONE
                viewBinding.luckyGiftWinAddCoinTwoSvgaView.visibility = GONE
            }
        } else {
            viewBinding.luckyGiftInfoWinView.visibility = GONE
            viewBinding.luckyGiftWinAddCoinSvga.visibility = GONE
            viewBinding.luckyGiftWinAddCoinTwoSvgaView.visibility = GONE
        }
    }
}
