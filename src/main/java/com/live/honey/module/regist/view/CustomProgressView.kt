/*
 * Horizontal registration progress bar with three stacked layers: a background, a preview and the
 * actual progress. Their widths are set by replacing layout params. Steps scale the actual layer
 * against a width derived from the screen. Percent setters scale against this view's current width
 * and take 0 to 100. The last actual percent is stored, and the preview setter reads it, so
 * setPercentActualProgress should run first.
 */
package com.live.honey.module.regist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.databinding.LayoutCustomProgressBinding
import com.live.honey.util.UIUtil
import com.blankj.utilcode.util.ScreenUtils

class CustomProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var percent: Double = 0.0
    private val binding: LayoutCustomProgressBinding =
        LayoutCustomProgressBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        private const val MAX_PROGRESS_NUM = 6
        // Both values are read once, when the companion is initialized, and are not refreshed
        // afterwards.
        private val screenWidth = ScreenUtils.getScreenWidth()
        private val horizontalPadding = UIUtil.dpToPx(20)
    }

    /**
     * Screen width minus 20 dp on each side.
     */
    private val barMaxWidth = screenWidth - horizontalPadding * 2 // 单进度条最大宽度


    fun setStepProgress(progress: Int){
        // Steps above 6 are ignored and leave the bar unchanged.
        if (progress<=MAX_PROGRESS_NUM){
            var layoutParams = binding.progressActualView.layoutParams
            // Multiplies before dividing so integer division loses less. On a 1080 px bar, step 2
            // gives 1080 * 2 / 6 = 360.
            layoutParams.width = barMaxWidth * progress / MAX_PROGRESS_NUM
            binding.progressActualView.layoutParams = layoutParams
        }
    }

    fun setBaseProgressDrawable(@DrawableRes drawableId: Int, alpha: Float?) {
        binding.progressBgView.background = this.resources.getDrawable(drawableId, null)
        binding.progressBgView.alpha = alpha?:1f
    }

    fun setPreviewProgressDrawable(@DrawableRes drawableId: Int, alpha: Float?) {
        binding.progressPreviewView.background = this.resources.getDrawable(drawableId, null)
        binding.progressPreviewView.alpha = alpha?:1f
    }

    fun setActualProgressDrawable(@DrawableRes drawableId: Int) {
        binding.progressActualView.background = this.resources.getDrawable(drawableId, null)
    }

    fun setPercentActualProgress(percent: Double) {
        if (percent <= 0){
            binding.progressActualView.visibility = GONE
        }else{
            // A positive percent below 1 is raised to 1 so the bar stays visible.
            val progressSize = if (percent < 1) 1.0 else percent
            val layoutParams = binding.progressActualView.layoutParams
            // Before layout, width is 0, so the bar gets width 0. A value of 50 on a 600 px view
            // gives 300 px.
            layoutParams.width = (this.width * (progressSize / 100f)).toInt()
            binding.progressActualView.layoutParams = layoutParams
            binding.progressActualView.visibility = VISIBLE
        }
        this.percent = percent
    }

    fun setPercentPreviewProgress(percent: Double) {
        if (percent <= 0){
            binding.progressPreviewView.visibility = GONE
            return
        }
        // For example, with a stored actual percent of 0.3 and a preview of 0.5, the value becomes
        // 0.5 - 0.3 + 1 = 1.2.
        val realPercent = if (percent < 1) percent - (this.percent) + 1 else percent

        val layoutParams = binding.progressPreviewView.layoutParams
        layoutParams.width = (this.width * realPercent / 100f).toInt()
        binding.progressPreviewView.layoutParams = layoutParams
        binding.progressPreviewView.visibility = VISIBLE
    }

}
