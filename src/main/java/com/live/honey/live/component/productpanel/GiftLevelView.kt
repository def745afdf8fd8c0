/*
 * Shows a wealth level badge over a two-layer progress bar. The actual layer shows the user's
 * current progress inside the level, and the preview layer shows where sending the chosen gift
 * would take them. setData stores the level and draws both layers at the actual value.
 * setGiftPreviewWealthExp then moves only the preview layer and writes the description.
 * updateWealthLevelData redraws both layers by reusing the last preview amounts stored in the
 * fields. Tapping the whole view opens the level link, and the speed-up view opens the level's own
 * link.
 */
package com.live.honey.live.component.productpanel

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.live.honey.R
import com.live.honey.databinding.LayoutGiftLevelViewBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.RoomWealthLevel
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.welvavik.core.innergoto.GotoHelper
import java.util.Locale

class GiftLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val viewBinding = LayoutGiftLevelViewBinding.inflate(LayoutInflater.from(context), this)
    var listener: OnSingleConfirmListener? = null

    private var mWealthLevel: RoomWealthLevel? = null
    /**
     * Captured only in setData, so updateWealthLevelData keeps the previous link.
     */
    private var levelGotoStr: String? = null
    /**
     * Last preview amounts, kept so that updateWealthLevelData can redraw the preview after new
     * level data arrives; both start at zero.
     */
    private var mWealthExp: Int = 0
    private var mWealthSpecialExp = 0.0

    init {
        viewBinding.levelProgressBar.setBaseProgressDrawable(R.drawable.bg_white_radius5, 0.1f)
        viewBinding.levelProgressBar.setPreviewProgressDrawable(R.drawable.bg_ff3700_to_ffe300_radius6, 0.4f)
        viewBinding.levelProgressBar.setActualProgressDrawable(R.drawable.bg_ff3700_to_ffe300_radius6)

        viewBinding.levelSpeedUpView.setOnClickListener {
            // An empty or missing link makes the tap do nothing, so no report is sent and the
            // listener is not told.
            if (!TextUtils.isEmpty(mWealthLevel?.gotoStr)) {
                GotoHelper.openGoto(context, mWealthLevel?.gotoStr)
                LiveReport.send("click_giftpanel_speedup")
                listener?.onConfirm()
            }
        }

        setOnClickListener {
            if (!TextUtils.isEmpty(levelGotoStr)) {
                GotoHelper.openGoto(context, levelGotoStr)
            }
        }
    }

    private fun setGiftActualWealthExp() {
        mWealthLevel?.let {
            // Percent of the way from levelExp to nextExp, e.g. levelExp 100, nextExp 300,
            // currentExp 150 gives 25.0.
            val exp = (it.currentExp - it.levelExp) * 100.0 / (it.nextExp - it.levelExp)
            ImgLoadUtil.loadIntoView(context, viewBinding.levelIv, it.levelImg)
            // Setting the preview layer to the actual value clears any preview left from an
            // earlier gift.
            updatePreviewProgress(exp)
            updateActualProgress(exp)
        }
    }

    private fun updateActualProgress(exp: Double) {
        viewBinding.levelProgressBar.setPercentActualProgress(exp)
    }

    private fun updatePreviewProgress(exp: Double) {
        viewBinding.levelProgressBar.setPercentPreviewProgress(exp)
    }

    fun setData(wealthLevel: RoomWealthLevel?) {
        this.mWealthLevel = wealthLevel
        levelGotoStr = wealthLevel?.levelGotoStr
        setGiftActualWealthExp()
    }

    /*禮物彈出時顯示待升級進度*/
    fun setGiftPreviewWealthExp(previewExp: Int, specialExp: Double) {
        // Stored before the null check, so amounts given before any level data are still applied
        // once data arrives.
        mWealthExp = previewExp
        mWealthSpecialExp = specialExp
        mWealthLevel?.let {
            // Adds the pending amounts to the progress inside the level, e.g. levelExp 100,
            // nextExp 300, currentExp 150, previewExp 40, specialExp 10 gives (50+40+10)*100/200 =
            // 50.0.
            val previewPercent = (it.currentExp - it.levelExp + previewExp + specialExp) * 100.0 / (it.nextExp - it.levelExp)
            var progress: Double = previewPercent
            // Past the next level the bar is capped at 100 and the upgrade icon is shown, e.g.
            // currentExp 280 with previewExp 40 gives 110, drawn as 100.
            if (progress > 100) {
                progress = 100.0
                viewBinding.levelUpgradeIv.visibility = View.VISIBLE
            } else {
                viewBinding.levelUpgradeIv.visibility = View.GONE
            }

            // An exact zero picks the one-argument text; any other value uses the three-argument
            // text with the gift amount, the bonus and the level's vip value.
            if (specialExp == 0.0) {
                viewBinding.levelDescTv.text = String.format(
                    Locale.ENGLISH,
                    UIUtil.getString(R.string.text_send_gift),
                    previewExp
                )
            } else {
                viewBinding.levelDescTv.text = String.format(
                    Locale.ENGLISH,
                    UIUtil.getString(R.string.text_send_gift_and_bouns),
                    previewExp,
                    specialExp,
                    it.vip
                )
            }
            // Only the preview layer moves, and the actual layer stays where
            // setGiftActualWealthExp put it.
            updatePreviewProgress(progress)
        }
    }

    fun updateWealthLevelData(wealthLevel: RoomWealthLevel?) {
        this.mWealthLevel = wealthLevel
        // Order matters: this call resets the preview to the actual value, and the next call lays
        // the stored preview over it again.
        setGiftActualWealthExp()
        setGiftPreviewWealthExp(mWealthExp, mWealthSpecialExp)
    }
}
