/*
 * Home-page event entry banner. bindAd shows the first ad of a list and reports its display, and a
 * tap on the banner opens the ad's action and reports a click. The close icon passes the ad id to
 * the listener, reports the close and hides the banner.
 */
package com.live.honey.module.main.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.live.honey.bean.MainAdData
import com.live.honey.databinding.LayoutMainAdViewBinding
import com.live.honey.module.main.MainReport
import com.live.honey.util.CommonUtil
import com.live.honey.util.glide.ActivityImageLoader
import com.welvavik.core.innergoto.GotoHelper

class MainAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding =
        LayoutMainAdViewBinding.inflate(LayoutInflater.from(context), this)

    var adData: MainAdData? = null

    var closeListener: ((adId: String?) -> Unit)? = null

    init {
        binding.closeImage.setOnClickListener { onCloseClick(it) }
        setOnClickListener { onAdClick(context, it) }
    }


    private fun onCloseClick(view: View) {
        closeListener?.invoke(adData?.adId)
        MainReport.sendAction("click_evententry_firstpage_close", adData?.adId)
        isVisible = false
    }

    private fun onAdClick(context: Context, view: View) {
        // With an empty or null action nothing opens, but the click is still reported.
        if (!TextUtils.isEmpty(adData?.action)) {
            GotoHelper.openGoto(context, adData?.action)
        }
        MainReport.sendAction("click_evententry_firstpage", adData?.adId)
    }

    fun bindAd(list: List<MainAdData>?, listener: (adId: String?) -> Unit) {
        // A null or empty list hides the banner and returns early, keeping any earlier adData and
        // closeListener.
        if (CommonUtil.isNullOrEmpty(list)) {
            isVisible = false
            return
        }
        closeListener = listener
        isVisible = true
        // For a list [a, b] only a is shown; later entries are ignored.
        adData = list?.getOrNull(0)
        ActivityImageLoader.entrance(context, binding.adImage, adData?.icon)
        MainReport.sendAction("show_evententry_firstpage", adData?.adId)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Released on detach; a reattached banner notifies no one on close until bindAd runs
        // again.
        closeListener = null
    }
}
