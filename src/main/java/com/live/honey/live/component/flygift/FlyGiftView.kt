/*
 * Turns a gift message into a batch of flying-gift animations drawn on a full-screen canvas panel.
 * showAnim first resolves the start and end screen points, either from a cached position or from a
 * synchronous FlyGiftPositionCall through CmpDispatcher. It then creates the canvas panel inside
 * the inflated container if needed, schedules the optional center SVGA effect and hands off to
 * initData. initData computes the path points and loads the gift bitmap on a background coroutine,
 * then launches one staggered coroutine per copy to add it to the panel. init must run before
 * showAnim, because initView only builds the panel once the container exists.
 */
package com.live.honey.live.component.flygift

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.tortaria.svgaplayer.view.SVGAImageView
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.component.OrderIView
import com.live.honey.live.bean.FlyGiftPositionBean
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.event.FlyMicSeatGifEvent
import com.live.honey.live.event.call.FlyGiftPositionCall
import com.live.honey.live.proto.FlyPbGift
import com.live.honey.live.proto.PbGift
import com.live.honey.perf.level.QualityLevel
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.welvavik.core.common.component.dispatcher.CmpDispatcher
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.mobile.android.perf.level.PerformanceLevel
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

/**
 * Hosts the inflated fly-gift layout in the parent layout at the given view order and owns the
 * canvas panel that draws the flights.
 */
class FlyGiftView(parentLayout: FrameLayout?, viewOrder: Int) :
    OrderIView<OrderIComponent<*>>(parentLayout, viewOrder),
    IFlyGiftView {
    /**
     * These caps limit how many copies of a gift fly, by device performance tier; OFFSET is the
     * spacing unit for stacked copies.
     */
    companion object {
        /**
         * 最大偏移量
         */
        private const val OFFSET = 1

        /**
         * 最大飞跃数量17
         */
        private const val HIGH_MAX_COUNT = 17

        /**
         * 普通机型飞7
         */
        private const val NORMAL_MAX_COUNT = 7

        /**
         * 最低端机器 最大飞1
         */
        private const val LOW_MAX_COUNT = 1
    }

    /**
     * Root of layout_room_fly_gift_view; once it is non-null, later init calls do nothing.
     */
    private var mFlyGiftView: View? = null
    private var mFlyGiftViewContainer: FrameLayout? = null
    private var mFlyGiftSvgaView: SVGAImageView? = null
    private var mPositionBean: FlyGiftPositionBean? = null
    /**
     * Vertical spacing in pixels between stacked copies of a non-parabola gift.
     */
    private var mOffset: Int = UIUtil.dpToPx(OFFSET)

    /**
     * Created by initView and set back to null by release, so the next showAnim builds a new
     * panel.
     */
    var flyGiftCanvasPanelView: FlyGiftCanvasPanelView? = null

    /**
     * Each initData call takes a new base, so copy ids ("base_index") from different gifts do not
     * collide.
     */
    private val animationIdGenerator = AtomicLong(0)

// 统一使用ScreenUtils
    private val centerX = ScreenUtils.getScreenWidth() / 2
    private val centerY = ScreenUtils.getScreenHeight() / 2

    /**
     * This fallback point is used wherever a resolved coordinate comes out as zero.
     */
    private val topX = centerX - UIUtil.dpToPx(15) // 抛物线起始位置在中间偏上
    private val topY = UIUtil.dpToPx(50) // 抛物线起始位置在中间偏上


    //根据性能返回对应数量
    private fun getMaxCount(count: Int): Int {
        return when (QualityLevel.instance.getPerformanceLevel()) {
            PerformanceLevel.HIGHER, PerformanceLevel.HIGH -> {
                if (count > HIGH_MAX_COUNT) {
                    HIGH_MAX_COUNT
                } else {
                    count
                }
            }

            PerformanceLevel.NORMAL -> {
                if (count > NORMAL_MAX_COUNT) {
                    NORMAL_MAX_COUNT
                } else {
                    count
                }
            }

            PerformanceLevel.LOWER, PerformanceLevel.LOW -> {
                LOW_MAX_COUNT
            }
        }
    }

    /**
     * Only giftBlow gifts play the center SVGA, once, after 1600 ms. The outer launch uses
     * lifecycleScope's main dispatcher, so the animation starts on the main thread after the
     * IO-context delay.
     */
    private fun handleSvgaView(gift: PbGift) {
        if (gift.msg.giftBlow) {
            getActivity()?.lifecycleScope?.launch(
                GlobalCoroutineExceptionHandler(
                    errorCode = -1, errorMsg = ""
                )
            ) {
                withContext(Dispatchers.IO) {
                    delay(1600)
                }
                mFlyGiftSvgaView?.startSVGAAnim("room_fly_anim_center_anim.svga", 1)
            }
        }
    }

    private fun initData(positionBean: FlyGiftPositionBean, gift: PbGift) {
        getActivity()?.lifecycleScope?.launch(
            Dispatchers.IO + GlobalCoroutineExceptionHandler(
                errorCode = -1, errorMsg = ""
            )
        ) {
            // Stops early if the parent layout or its context is gone.
            mParentLayout?.context ?: return@launch
            // Half of this width shifts a seat's left x to its center. Normally it is 60dp minus
            // 20dp, or 120dp minus 20dp when the seat is expanded, so fromX 100 becomes 100 plus
            // 20dp in pixels.
            var fromViewWidth = UIUtil.dpToPx(60) - UIUtil.dpToPx(20)
            var toViewWidth = UIUtil.dpToPx(60) - UIUtil.dpToPx(20)
            var fromExpand = positionBean.fromExpand
            var toExpand = positionBean.toExpand
            if (fromExpand > 0) {
                fromViewWidth = UIUtil.dpToPx(120) - UIUtil.dpToPx(20)
            }
            if (toExpand > 0) {
                toViewWidth = UIUtil.dpToPx(120) - UIUtil.dpToPx(20)
            }

            // A zero coordinate means unknown: a missing fromX becomes screen center minus 15dp,
            // and known y values are lifted by 40dp.
            val fromX =
                if (positionBean.fromX == 0) (centerX - UIUtil.dpToPx(15)) else (positionBean.fromX + fromViewWidth / 2)
            val fromY = if (positionBean.fromY == 0) 0 else (positionBean.fromY - UIUtil.dpToPx(40))
            val toX = if (positionBean.toX == 0) 0 else (positionBean.toX + toViewWidth / 2)
            val toY = if (positionBean.toY == 0) 0 else (positionBean.toY - UIUtil.dpToPx(40))

            // Any end that is still zero falls back to the top point (topX, topY).
            val fX = if (fromX == 0) topX else fromX
            val fY = if (fromY == 0) topY else fromY
            val mX = if (toX == 0) topX else toX
            val mY = if (toY == 0) topY else toY
            val animValue = FlyGiftAnimValue().apply {
                this.fromX = fX
                this.fromY = fY
            }
            val offsetY = if (gift is FlyPbGift) gift.offsetY else 0
            // A "throw" effect flies along a parabola through a computed control point; other
            // effects pass through screen center, raised by offsetY for FlyPbGift.
            val isParabola = TextUtils.equals(gift.msg.effect.type, "throw")
            if (isParabola) {
                // When all four positions are zero, the curve bends through the screen center.
                if (positionBean.fromX == 0 && positionBean.fromY == 0 && positionBean.toX == 0 && positionBean.toY == 0) {
                    animValue.centerX = centerX.toFloat()
                    animValue.centerY = centerY.toFloat()
                } else {
                    //垂直抛物线
                    if (fX == mX) {
                        // Same x gives a vertical path: the control y is (fY + mY - 50dp) / 2, and
                        // the control x is pushed 50dp toward the screen center.
                        animValue.centerY = (fY + mY - UIUtil.dpToPx(50)) / 2f
                        //偏左
                        if (fX < centerX) {
                            animValue.centerX = (fX + UIUtil.dpToPx(50)).toFloat()
                        } else {
                            animValue.centerX = (fX - UIUtil.dpToPx(50)).toFloat()
                        }
                    } else if (fY == mY) { //水平抛物线
                        // Same y gives a horizontal path: the control point sits 60dp above the
                        // line, at the x midpoint plus 7.5dp.
                        animValue.centerY = (mY - UIUtil.dpToPx(60)).toFloat()
                        animValue.centerX = (fX + mX + UIUtil.dpToPx(15)) / 2f
                    } else { //评抛物线
                        animValue.centerX = (fX + mX + UIUtil.dpToPx(15)) / 2f
                        animValue.centerY = (fY + mY) / 2f - UIUtil.dpToPx(60)
                    }
                }
            } else {
                animValue.centerX = centerX.toFloat()
                animValue.centerY = centerY.toFloat() - offsetY
            }
            animValue.toX = mX
            animValue.toY = mY
            if (gift.msg != null && gift.msg.effect != null) {
                animValue.type = gift.msg.effect.type
                animValue.micSeatGif = gift.msg.effect.micseatGif
                animValue.starId = gift.msg.starId
            }
            // The bitmap is loaded once at 100dp square on this IO coroutine and shared by every
            // copy.
            animValue.bitmap =
                OriginImageLoader.originAsBitmap(
                    getActivity(),
                    gift.msg.giftUrl,
                    UIUtil.dpToPx(100),
                    UIUtil.dpToPx(100)
                )
            val maxCount = getMaxCount(gift.msg.buyCount)
            // With maxCount 7, midValue is 3. Copies 0 to 6 get centerY offsets of +3 down to -3
            // times mOffset, so non-parabola copies fan out vertically.
            val midValue = maxCount / 2
            val baseId = animationIdGenerator.incrementAndGet()
            for (i in 0 until maxCount) {
                // Each copy gets its own value, so the per-copy centerY and id do not leak into
                // the other launches.
                val value = animValue.copy()
                if (maxCount > 1 && !isParabola) {
                    val diff = (midValue - i) * mOffset
                    val offsetHeight =
                        if (diff >= 0) diff else -abs(diff)
                    value.centerY = centerY.toFloat() + offsetHeight
                }
                value.animationId = "${baseId}_${i}"
                val index = i
                // Copies run on the main lifecycle scope, delayed by index times 50 ms: copy 0 is
                // added at once and copy 6 after 300 ms.
                getActivity()?.lifecycleScope?.launch(
                    GlobalCoroutineExceptionHandler(
                        errorCode = -1, errorMsg = ""
                    )
                ) {
                    if (index * 50L > 0) {
                        withContext(Dispatchers.IO) {
                            delay(index * 50L)
                        }
                    }
                    if (value.animationId == "${baseId}_${index}") {
                        flyGiftCanvasPanelView?.addFlyGift(positionBean, value)
                    }
                }
            }
        }
    }

    private fun initView() {
        // Builds the panel only once, and only after init has inflated the container.
        if (mFlyGiftViewContainer != null && flyGiftCanvasPanelView == null) {
            val view = FlyGiftCanvasPanelView(mParentLayout!!.context, object : FlyAnimListener {
                override fun onStart() {
                }

                // When a flight ends, FlyMicSeatGifEvent is broadcast with its type and gif, then
                // the owning FlyGiftComponent is asked to check its list.
                override fun onEnd(type: String?, gif: String) {
                    NotifyDispatcher.dispatchEvent(FlyMicSeatGifEvent(type, gif))
                    (mIComponent as? FlyGiftComponent)?.checkList()
                }
            })
            flyGiftCanvasPanelView = view
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.layoutParams = lp
            mFlyGiftViewContainer?.addView(view)
        }

    }

    /**
     * Inflates the layout and attaches it only on the first call while a parent layout exists.
     */
    override fun init(roomProfileFullBean: RoomProfileFullBean?) {
        if (mFlyGiftView == null) {
            mParentLayout?.let { layout ->
                mFlyGiftView = View.inflate(layout.context, R.layout.layout_room_fly_gift_view, null)
                addChildView(mFlyGiftView)
                mFlyGiftViewContainer = mFlyGiftView?.findViewById(R.id.fly_gift_container)
                mFlyGiftSvgaView = mFlyGiftView?.findViewById(R.id.fly_anim_svga_view)
                val svgaLp = mFlyGiftSvgaView?.layoutParams

                (svgaLp as? ViewGroup.MarginLayoutParams)?.also {
                    // Places the SVGA's center at the screen center: centerY minus half of
                    // room_fly_gift_center_svga_width.
                    it.topMargin =
                        centerY - UIUtil.getDimensionPixelSize(R.dimen.room_fly_gift_center_svga_width) / 2  // 居中
                }
                mFlyGiftSvgaView?.layoutParams = svgaLp as? ViewGroup.MarginLayoutParams

            }
        }

    }

    /**
     * Resets the panel but keeps it, unlike release.
     */
    override fun onReset() {
        flyGiftCanvasPanelView?.reset()
    }

    override fun release() {
        flyGiftCanvasPanelView?.release()
        flyGiftCanvasPanelView = null
    }

    /**
     * A null gift, a null msg or an unresolved position skips the whole animation.
     */
    override fun showAnim(gift: PbGift?) {
        val data = gift ?: return
        if (data.msg != null) {
            val positionBean = if (mPositionBean == null) {
                CmpDispatcher.getInstance().sendCall(
                    FlyGiftPositionCall(
                        data.msg.senderId, data.msg.starId
                    )
                ) as FlyGiftPositionBean?
            } else {
                // With a cached position, the sender's own gifts keep its direction, and other
                // users' gifts swap the start and end points.
                if (TextUtils.equals(
                        data.msg.senderId, SimpleUser.getUid()

                    )
                ) {
                    //自己的 无需转向
                    mPositionBean
                } else {
                    //别人的 需要转向一下   起点变终点 终点变起点
                    mPositionBean?.let {
                        FlyGiftPositionBean(
                            it.toX, it.toY, it.fromX, it.fromY
                        )
                    }
                }
            }
            if (positionBean != null) {
                // The panel must exist before initData's copies call addFlyGift.
                initView()
                handleSvgaView(data)
                initData(positionBean, data)
            }
        }
    }
}
