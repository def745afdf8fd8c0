/*
 * Three-step first-launch guide overlay that ends in a super exposure card. A tap on each step's
 * tip hides that tip and shows the next one. The card's confirm then hides the whole overlay and
 * stores true under a settings preference key.
 */
package com.live.honey.module.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.elmelin.hiui.listener.OnTwoTouchListener
import com.live.honey.R
import com.live.honey.databinding.LayoutFirstEnterAppGuideBinding
import com.live.honey.util.UIUtil
import com.blankj.utilcode.util.SPUtils

class FirstGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutFirstEnterAppGuideBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private fun onStepOneClick(view: View) {
        // Stops step one's animation before step two's SVGA starts, so only the current step
        // animates.
        binding.oneGuide.animation.stopAnimation()
        binding.twoGuide.svgaView.startSVGAAnim("main_click_guide.svga", 0)
        binding.oneGuide.tipView.isVisible = false
        binding.twoGuide.tipView.isVisible = true
    }

    private fun onStepTwoClick(view: View) {
        binding.twoGuide.tipView.isVisible = false
        binding.threeGuide.tipView.isVisible = true
    }

    private fun onStepThreeClick(view: View) {
        binding.threeGuide.tipView.isVisible = false
        binding.superExposureGuide.isVisible = true
    }

    init {
        // Sizes the fake status bar once at construction; the height is not recomputed later.
        adjustHeight()
        binding.oneGuide.tipView.setOnClickListener(::onStepOneClick)
        binding.twoGuide.tipView.setOnClickListener(::onStepTwoClick)
        // Step three's tipView also holds its lines and arrows over the whole card, so the tap goes
        // to its text: as in steps one and two, only the tip continues and taps on the card pass.
        binding.threeGuide.tipView.findViewById<View>(R.id.tip_text).setOnClickListener(::onStepThreeClick)
        // Type 0 hides the card's close icon, so confirm is the only way out and onCancel can stay
        // empty.
        binding.superExposureGuide.setType(0)
        binding.superExposureGuide.listener = object : OnTwoTouchListener {
            override fun onCancel() {
            }

            override fun onConfirm() {
                this@FirstGuideView.isGone = true
                // Dropping the listener turns any later confirm taps into no-ops once the overlay
                // is gone.
                binding.superExposureGuide.listener = null
                SPUtils.getInstance("SP_NAME_SETTING")
                    .put("_SP_KEY_MATCH_TURN_OF_PAGE_GUIDE", true)
            }
        }
    }

    private fun adjustHeight() {
        binding.fakeStatusBar.layoutParams?.height = UIUtil.getStatusBarHeight()
        // Reassigning the same params makes the view request a new layout, so the changed height
        // takes effect.
        binding.fakeStatusBar.layoutParams = binding.fakeStatusBar.layoutParams
    }
}
