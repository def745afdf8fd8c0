/*
 * Draws one row per BannerBean. The cover image loads with an 8 dp argument, and the contribution
 * view appears only for bannerType 1.
 */
package com.live.honey.live.component.bottombar.adapter

import android.view.View
import android.widget.ImageView

import com.live.honey.R
import com.live.honey.bean.BannerBean
import com.live.honey.live.component.contribution.RoomActivityContributionView
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ActivityImageLoader

import java.util.ArrayList

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class BottomMoreActivityItemAdapter : BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.dialog_bottom_more_activity_item,
        null) {

    override fun convert(helper: BaseViewHolder, item: BannerBean) {
        helper.getView<ImageView>(R.id.banner_iv)?.let {
            ActivityImageLoader.cover(mObject, it, item.cover, UIUtil.dpToPx(8))
        }
        helper.getView<RoomActivityContributionView>(R.id.room_activity_contribution_view)?.let {
            if(item.bannerType==1){
                it.visibility=View.VISIBLE
                // The cast needs rankUsers to be an ArrayList at runtime; a null or other list
                // type makes it throw.
                it.setData(item.rankUsers as ArrayList)
            }else{
                // Hiding it here matters because a recycled row may still be visible from an
                // earlier type-1 banner.
                it.visibility=View.GONE
            }
        }
    }
}
