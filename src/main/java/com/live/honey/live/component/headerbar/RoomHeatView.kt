/*
 * Shows a room's heat rank and value and animates increases. setRoomInfo sets the baseline without
 * animation. updateRoomHeat compares each new value to mHeatValue; on a rise it swaps in a
 * plus-difference label, shows shimmer and increase effects, and schedules message 0 on mHandler.
 * Three seconds after the last rise, the handler shows the stored value, swaps the labels back and
 * hides the effects. A click opens the heat action from the stored profile. release drops pending
 * messages and stops the shimmer.
 */
package com.live.honey.live.component.headerbar

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.live.honey.R
import com.live.honey.databinding.LayoutRoomHotLevelViewBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.utils.viewTranslate
import com.live.honey.perf.level.QualityLevel
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.lang.LocalManageUtil
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils
import com.welvavik.core.util.utilcode.util.ViewUtils
import java.util.Locale

class RoomHeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Kept so that a click can read the heat action.
     */
    private var mProfileFullInfo: RoomProfileFullBean? = null
    private val mViewBinding = LayoutRoomHotLevelViewBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )

    /**
     * Last value passed in. It is the base for the shown difference and the value the handler
     * restores.
     */
    private var mHeatValue: Int = 0

    private var mTranslateAnimator: ObjectAnimator? = null

    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The delayed message can arrive after the activity is no longer alive; the view is
            // then left unchanged.
            if (!ActivityUtils.isActivityAlive(context)) {
                return
            }
            when (msg.what) {
                // Ends the heat increase animation and shows the plain value again.
                0 -> {
                    setRoomHeatValue(mHeatValue)
                    viewTopTranslate(mViewBinding.roomHotValueDiffTv, mViewBinding.roomHotValueTv)
                    setViewVisibleStatus(false)
                    stopShimmerAnim()
                }
            }
        }
    }

    init {
        mViewBinding.shimmerView.radius = UIUtil.dpToPx(15)
        // The animated icon is loaded only at full quality; otherwise a static fire image is used.
        if (QualityLevel.instance.isFullyEnabled()) {
            ImgLoadUtil.loadIntoViewLocalGif(
                context,
                mViewBinding.roomHeatIv,
                R.drawable.icon_room_hot_value
            )
        } else {
            mViewBinding.roomHeatIv.setImageResource(R.drawable.icon_hot_fire_room_list)
        }
        mViewBinding.roomHotValueSvgaIv.startSVGAAnim("room_hot_value_update.svga", 0)
        // The report is sent on every click, even when there is no action to open.
        setOnClickListener {
            val action = mProfileFullInfo?.roomInfo?.heat?.action
            if (!TextUtils.isEmpty(action)) {
                GotoHelper.openGoto(context, action)
            }
            LiveReport.send("click_popularity")
        }
    }

    private fun setRoomHeat(rank: String?, value: Int) {
        setRoomHeatRank(rank)
        setRoomHeatValue(value)
    }

    private fun setRoomHeatRank(rank: String?) {
        val marginParams = mViewBinding.roomHotValueLayout.layoutParams
        // Margins are changed only when the parent supplies MarginLayoutParams.
        val layoutParams = if (marginParams is MarginLayoutParams) marginParams else null
        // With a rank, the value sits 4dp after the level label. Without one, the label is gone
        // and the value gets a 23dp start margin.
        if (!TextUtils.isEmpty(rank)) {
            mViewBinding.roomHotLevelTv.visibility = View.VISIBLE
            mViewBinding.roomHotLevelTv.text = rank
            layoutParams?.setMarginStart(UIUtil.dpToPx(4))
        } else {
            mViewBinding.roomHotLevelTv.visibility = View.GONE
            layoutParams?.setMarginStart(UIUtil.dpToPx(23))
        }
        mViewBinding.roomHotValueLayout.layoutParams = layoutParams
    }

    private fun setRoomHeatValue(value: Int) {
        mViewBinding.roomHotValueTv.text = UIUtil.formatCountUpper(value.toLong())
    }

    private fun setViewVisibleStatus(show: Boolean) {
        ViewUtils.setVisible(show, mViewBinding.shimmerIv,
                    mViewBinding.roomHotValueSvgaIv,mViewBinding.roomHotValueIncreaseIv)
    }

    private fun startShimmerAnim() {
        // Posted so the root has been laid out and measuredWidth is set. Any previous shimmer is
        // stopped first, so only one animator runs.
        mViewBinding.root.post {
            stopShimmerAnim()
            // The sweep covers the whole width plus 80dp; for example, 200px wide at density 2
            // gives 360px.
            val targetValue = mViewBinding.root.measuredWidth + UIUtil.dpToPx(80)
            val languageIsAR = LocalManageUtil.languageIsAR()
            // Sweeps leftward when languageIsAR() is true and rightward otherwise.
            if(languageIsAR){
                mTranslateAnimator = ObjectAnimator.ofFloat(
                    mViewBinding.shimmerIv, View.TRANSLATION_X, 0f, -targetValue.toFloat()
                )
            }else{
                mTranslateAnimator = ObjectAnimator.ofFloat(
                    mViewBinding.shimmerIv, View.TRANSLATION_X, 0f, targetValue.toFloat()
                )
            }
            mTranslateAnimator?.duration = 1500
            // Runs until stopShimmerAnim, which the handler calls three seconds after the last
            // rise, or which release calls.
            mTranslateAnimator?.repeatCount = ValueAnimator.INFINITE
            mTranslateAnimator?.repeatMode = ValueAnimator.RESTART
            mTranslateAnimator?.start()
        }
    }

    private fun stopShimmerAnim() {
        mTranslateAnimator?.cancel()
        mTranslateAnimator = null
    }

    /**
     * Gives the outgoing view 0 and -16dp and the incoming view 16dp and 0, both with 150. Calling
     * it with the views swapped, as the handler does, reverses the change.
     */
    private fun viewTopTranslate(topView: View, currentView: View) {
        viewTranslate(topView, 150, false, 0f, -UIUtil.dpToPx(16).toFloat())
        viewTranslate(
            currentView,
            150,
            true,
            UIUtil.dpToPx(16).toFloat(),
            0f
        )
    }

    fun release(){
        // Removing message 0 keeps the delayed reset from touching the view after release.
        mHandler.removeCallbacksAndMessages(null)
        stopShimmerAnim()
    }

    fun setRoomInfo(profileFullBean: RoomProfileFullBean) {
        this.mProfileFullInfo = profileFullBean
        val heatInfo = profileFullBean.roomInfo?.heat
        // Missing heat info counts as 0, so the first update with any positive value animates.
        mHeatValue = heatInfo?.value ?: 0
        val rank = heatInfo?.rank
        setRoomHeat(rank, mHeatValue)
    }

    fun updateRoomHeat(rank: String?, value: Int) {
        // Only strict rises animate. An equal or lower value is shown at once, without the
        // difference label.
        if (value > mHeatValue) {
            setRoomHeatRank(rank)
            mViewBinding.roomHotValueTv.text = UIUtil.formatCountUpper(value.toLong())
            // Difference against the previous value; for example, 120 then 150 formats 30 into
            // text_add_heat with English digits.
            mViewBinding.roomHotValueDiffTv.text = String.format(
                Locale.ENGLISH, UIUtil.getString(
                    R.string.text_add_heat
                ), value - mHeatValue
            )
            viewTopTranslate(mViewBinding.roomHotValueTv, mViewBinding.roomHotValueDiffTv)
            setViewVisibleStatus(true)
            startShimmerAnim()
            // Dropping the pending message restarts the 3 s window, so quick rises keep the
            // effects on until 3 s after the last one.
            mHandler.removeMessages(0)
            mHandler.sendEmptyMessageDelayed(0, 3000)
        } else {
            setRoomHeat(rank, value)
        }
        // Stored in both branches, so the handler restores the latest value rather than the one
        // that started the animation.
        mHeatValue = value
    }
}
