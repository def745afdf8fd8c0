/*
 * Room-list header that wraps a BannerLayout. The constructor fixes the banner's size, its margins
 * and its auto-play timing. showBanners feeds the data and hides the whole header when there is
 * nothing to show. The other methods pass playback control and listeners straight to the banner,
 * so the owner decides when to start, stop and release it.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.live.honey.bean.BannerBean
import com.live.honey.databinding.LayoutHotLivingRoomBannerBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.component.LIVE_LIST_BANNER_HEIGHT
import com.live.honey.live.component.LIVE_LIST_BANNER_WIDTH
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.banner.BannerLayout

class RoomListBannerHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = LayoutHotLivingRoomBannerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The size comes from the shared live-list banner constants, with 5dp of margin above and
        // below.
        val lp = binding.banner.layoutParams as? LinearLayout.LayoutParams
        lp?.width = LIVE_LIST_BANNER_WIDTH
        lp?.height = LIVE_LIST_BANNER_HEIGHT
        lp?.bottomMargin = UIUtil.dpToPx(5)
        lp?.topMargin = UIUtil.dpToPx(5)
        binding.banner.layoutParams = lp

        // Auto-play timing is set only here. Playback begins only when the owner calls
        // startAutoPlay or startAutoPlayWithFlag.
        binding.banner.autoPlayInterval = 3000L
        binding.banner.startDelay = 1500L
    }

    fun releaseBanner() = binding.banner.release()

    fun showBanners(banners: List<BannerBean>?, position: String?) {
        // Only the first banner's id is reported on show, and a null id or position is sent as an
        // empty string.
        if (!CommonUtil.isNullOrEmpty(banners)) {
            this.visibility = View.VISIBLE

            binding.banner.setData(banners)
            LiveReport.reportShowRoomBanner(banners?.get(0)?.id ?: "", position ?: "")
        } else {
            // GONE takes the header out of the layout, so a null or empty list leaves no gap.
            this.visibility = View.GONE
        }
    }

    /**
     * Gives callers the BannerLayout itself when the forwarding methods are not enough.
     */
    fun getBanner() = binding.banner

    fun startAutoPlay() = binding.banner.startAutoPlay()

    fun startAutoPlayWithFlag(flag: Boolean) = binding.banner.startAutoPlay(flag)

    fun stopAutoPlay() = binding.banner.stopAutoPlay()

    fun setOnBannerPageClickListener(listener: BannerLayout.OnBannerPageClickListener) {
        binding.banner.setOnBannerPageClickListener(listener)
    }

    fun setSimpleOnPageChangeListener(listener: ViewPager.SimpleOnPageChangeListener) {
        binding.banner.setSimpleOnPageChangeListener(listener)
    }
}
