/*
 * Shows a lucky-gift progress bar: a text with the total, a vertical fill whose height is the
 * schedule/total fraction of a fixed dimension, and an SVGA cursor that sits on top of the fill.
 * setData caches the last schedule and total so that the layout is changed only when one of them
 * differs. Otherwise it hands the data to updateProgress, which resizes the fill and moves the
 * cursor. The cursor animation starts once at construction, and the view's root goes to
 * ViewRecycledHelper on detach.
 */
package com.live.honey.live.component.productpanel.luckgift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.live.honey.R
import com.live.honey.databinding.LayoutLuckGiftVerticalProgressBarViewBinding
import com.live.honey.live.bean.HotInfo
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ViewRecycledHelper

class LuckGiftVerticalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val viewBinding: LayoutLuckGiftVerticalProgressBarViewBinding =
        LayoutLuckGiftVerticalProgressBarViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Full bar height; if it resolves to zero or less, updateProgress never changes the layout.
     */
    private var progressBarHeight = UIUtil.dimen(R.dimen.room_gift_tray_cursor_view_height)

    private var mSchedule: Int = 0

    /**
     * Starts null, so the first non-null HotInfo always differs from it and always triggers a
     * redraw.
     */
    private var mTotal: Number? = null

    init {
        clipChildren = false
        viewBinding.progressCursorSvga.startSVGAAnim(
            "room_lucky_gift_product_panel_progress_cursor.svga",
            0
        )
    }

    private fun updateProgress(hotInfo: HotInfo?) {
        if(hotInfo == null || progressBarHeight <= 0) return
        // Example: schedule 30 of total 120 gives 0.25; a total of zero gives 0 instead of
        // dividing by zero.
        val progress = if(hotInfo.total > 0) (hotInfo.schedule.toFloat() / hotInfo.total) else 0f
        // A schedule above the total would exceed 1, so the fill is capped at the full bar height.
        val clampedProgress = progress.coerceIn(0f, 1f)
        val height = (progressBarHeight * clampedProgress).toInt()
        viewBinding.progressCursorView.layoutParams = viewBinding.progressCursorView.layoutParams.apply {
            this.height = height
        }
        viewBinding.progressCursorSvga.layoutParams = (viewBinding.progressCursorSvga.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Keeps the cursor 11dp below the top of the fill; at zero progress the margin is
            // -11dp.
            bottomMargin = height - UIUtil.dpToPx(11)
        }
        // At zero the fill is hidden, and INVISIBLE keeps it taking part in layout.
        if(clampedProgress <= 0 ) {
            viewBinding.progressCursorView.visibility = View.INVISIBLE
        } else {
            viewBinding.progressCursorView.visibility = View.VISIBLE
        }

    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewRecycledHelper.recycle(viewBinding.root
            ,LuckGiftVerticalProgressBar::class.java.simpleName
        )
    }

    fun setData(hotInfo: HotInfo?) {
        viewBinding.progressText.text = hotInfo?.total.toString()
        if(hotInfo != null) {
            // The bar is redrawn only when the schedule or the total changes.
            if (hotInfo.schedule != mSchedule || hotInfo.total != mTotal) {
                updateProgress(hotInfo)
            }
        } else {
            // A null reaches updateProgress, which returns at once, so the bar keeps its last
            // layout.
            updateProgress(hotInfo)
        }
        // A null leaves both cached values as they were.
        mSchedule = hotInfo?.schedule ?: mSchedule
        mTotal = hotInfo?.total ?: mTotal
    }


}
