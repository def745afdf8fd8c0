/*
 * Lays out bottom-menu entries as fixed-size grid cells, each with a red-dot badge. Type 0 entries
 * draw a server icon and title; other types draw local resources. refreshRedDotView finds an entry
 * by id and notifies its row with a payload, and the payload form of convert then redraws only the
 * badge.
 */
package com.live.honey.live.component.bottombar.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.live.honey.R
import com.live.honey.live.bean.BottomMoreBean
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ThumbnailImageLoader

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class BottomMoreAdapter : BaseQuickAdapter<BottomMoreBean, BaseViewHolder>(R.layout.list_item_bottom_more, null) {

    companion object {
        private const val REFRESH_RED = "refresh_red"

        /**
         * Screen width minus 24 dp, split into four columns and truncated; for example, a 1080 px
         * screen at 3x density gives (1080 - 72) / 4 = 252 px.
         */
        private val GAME_ITEM_WIDTH = ((UIUtil.getScreenWidth() - UIUtil.dpToPxFloat(24f)) / 4).toInt()
    }

    private fun handleRedDotView(helper: BaseViewHolder, item: BottomMoreBean?) {
        val redDotView: ImageView = helper.itemView.findViewById(R.id.reddot_view)
        // Hiding first keeps a recycled holder from showing a stale dot.
        redDotView.visibility = View.GONE
        // A redDot of zero or more shows the dot; only negative values keep it hidden.
        item?.takeIf { it.redDot >= 0 }?.apply {
            redDotView.visibility = View.VISIBLE
        }
    }

    override fun createBaseViewHolder(view: View?): BaseViewHolder {
        val layoutParams = RecyclerView.LayoutParams(GAME_ITEM_WIDTH, UIUtil.dpToPx(70))
        view?.layoutParams = layoutParams
        return super.createBaseViewHolder(view)
    }

    fun refreshRedDotView(bottomMoreBean: BottomMoreBean) {
        val index = data.indexOfFirst { bottomMoreBean2 ->
            TextUtils.equals(bottomMoreBean2.id, bottomMoreBean.id)
        }
        // An id not present in data is ignored.
        if (index < 0) {
            return
        }
        refreshNotifyItemChanged(index, REFRESH_RED)
    }

    override fun convert(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        super.convert(holder, position, payloads)
        payloads.forEach {
            if (it.toString() == REFRESH_RED) {
                handleRedDotView(holder, getItem(position))
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: BottomMoreBean) {
        if (item.type == 0) {
            helper.setText(R.id.tv_title, item.title)
            ThumbnailImageLoader.thumbnailSmall(mObject, helper.getView(R.id.iv_image), item.icon)
        } else {
            helper.getView<ImageView>(R.id.iv_image).isSelected = !item.isSelected
            helper.setText(R.id.tv_title, item.resTitle)
            helper.setImageResource(R.id.iv_image, item.resIcon)
        }
        handleRedDotView(helper, item)
    }
}
