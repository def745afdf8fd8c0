/*
 * Binds each adapter item, which is itself a list of banners, to an auto-playing BannerLayout. A
 * click opens the banner's action and reports it. The layout is released when its holder leaves
 * the window, and convert starts autoplay again when the holder is rebound.
 */
package com.live.honey.module.wallet.adapter

import com.live.honey.R
import com.live.honey.bean.BannerBean
import com.live.honey.module.feed.MomentReport
import com.live.honey.view.banner.BannerLayout
import com.live.honey.view.banner.BannerView
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class BannerAdapter(private val uiStyle: Int, private val hideBottom: Boolean) :
    BaseQuickAdapter<List<BannerBean>, BaseViewHolder>(R.layout.layout_item_wallet_banner) {

    override fun convert(helper: BaseViewHolder, list: List<BannerBean>?) {
        val bannerLayout = helper.getView<BannerLayout>(R.id.wallet_banner_view)
        // The bottom view is visible only when hideBottom is false. This runs before the null
        // check, so it applies even to null items.
        helper.setGone(R.id.bottom_view, !hideBottom)
        // A null list leaves the banner unconfigured and without autoplay.
        if (list == null) return
        bannerLayout.compatUI(uiStyle)
        bannerLayout.setAutoPlayInterval(3000L)
        bannerLayout.setStartDelay(1500L)
        bannerLayout.setOnBannerPageClickListener { bannerView, bannerBean, position ->
            onBannerClick(bannerView, bannerBean, position)
        }
        bannerLayout.setData(list)
        // This is the step that onViewDetachedFromWindow undoes with release.
        bannerLayout.startAutoPlay(true)

    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val bannerLayout = holder.getView<BannerLayout>(R.id.wallet_banner_view)
        bannerLayout.release()
    }

    companion object {
        /**
         * Opens the banner's action with the current top activity, then reports
         * "click_momentbanner" with the banner id; bannerView and position are not read.
         */
        private fun onBannerClick(
            bannerView: BannerView?,
            bannerBean: BannerBean,
            position: Int
        ) {
            GotoHelper.openGoto(ActivityUtils.getTopActivity(), bannerBean.action)
            MomentReport.reportBanner("click_momentbanner", bannerBean.bannerId)
        }
    }
}
