/*
 * Super exposure card whose confirm button and close icon both forward to an optional
 * OnTwoTouchListener. If no listener is set, taps do nothing. setType switches the card among
 * three looks by rewriting the same set of views each time.
 */
package com.live.honey.module.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.elmelin.hiui.listener.OnTwoTouchListener
import com.live.honey.R
import com.live.honey.databinding.LayoutSuperExposureBinding
import com.live.honey.util.UIUtil

class SuperExposureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutSuperExposureBinding.inflate(LayoutInflater.from(context), this)

    var listener: OnTwoTouchListener? = null

    init {
        binding.superExposureBtn.setOnClickListener(::onConfirmClick)
        binding.closeIv.setOnClickListener(::onCancelClick)
    }

    private fun onConfirmClick(view: View) {
        // Fires in every type, including 2 where the button shows the unavailable text; the
        // listener decides what confirm means then.
        listener?.onConfirm()
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
    }

    // 0: guide, 1: available, 2: unavailable; other values are ignored
    fun setType(type: Int) {
        // Each branch sets the same nine properties, so switching types fully overwrites the last
        // look. An unknown type leaves the previous look, or the layout's own look if setType
        // never ran.
        when (type) {
            0 -> {
                // Guide type shows the subtitle tag and hides the close icon, so only the button
                // reaches the listener.
                binding.superExposureSubTitleTagTv.isVisible = true
                binding.closeIv.isVisible = false
                binding.superExposureIv.isSelected = true
                binding.superExposureSubTitleTv.alpha = 1.0f
                binding.superExposureSubTitleTv.text = UIUtil.getString(R.string.text_super_exposure_available)
                binding.superExposureCenterTv.text =
                    UIUtil.getString(R.string.text_super_exposure_guide_center)
                binding.superExposureBtn.text = UIUtil.getString(R.string.text_continue)
                binding.superExposureBtn.isSelected = true
                binding.superExposureDesc.text = UIUtil.getString(R.string.text_super_exposure_desc)
            }
            1 -> {
                // Available type differs from guide only in tag and close visibility, center text
                // and button text; the subtitle and description match.
                binding.superExposureSubTitleTagTv.isVisible = false
                binding.closeIv.isVisible = true
                binding.superExposureIv.isSelected = true
                binding.superExposureSubTitleTv.alpha = 1.0f
                binding.superExposureSubTitleTv.text = UIUtil.getString(R.string.text_super_exposure_available)
                binding.superExposureCenterTv.text =
                    UIUtil.getString(R.string.text_super_exposure_available_center)
                binding.superExposureBtn.text = UIUtil.getString(R.string.text_super_exposure_btn_available)
                binding.superExposureBtn.isSelected = true
                binding.superExposureDesc.text = UIUtil.getString(R.string.text_super_exposure_desc)
            }
            2 -> {
                binding.superExposureSubTitleTagTv.isVisible = false
                binding.closeIv.isVisible = true
                // Unavailable type clears the selected state of icon and button and dims the
                // subtitle to 60% opacity, with unavailable texts throughout.
                binding.superExposureIv.isSelected = false
                binding.superExposureSubTitleTv.alpha = 0.6f
                binding.superExposureSubTitleTv.text =
                    UIUtil.getString(R.string.text_super_exposure_unavailable)
                binding.superExposureCenterTv.text =
                    UIUtil.getString(R.string.text_super_exposure_unavailable_center)
                binding.superExposureBtn.text = UIUtil.getString(R.string.text_super_exposure_btn_unavailable)
                binding.superExposureBtn.isSelected = false
                binding.superExposureDesc.text =
                    UIUtil.getString(R.string.text_super_exposure_unavailable_desc)
            }
        }
    }
}
