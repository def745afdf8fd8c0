/*
 * Shows a header block with a title, a tappable "more" link and up to seven activity cover images,
 * taken in order from a RoomActivityEventData. setData stores the event data and fills the title
 * row. It then computes one shared cover size and hands each present list entry to bindItem, which
 * resizes, loads and wires the matching ImageView. The stored eventData is what the "more" click
 * reads later, so that link does nothing until setData has supplied a link action.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.live.honey.R
import com.live.honey.bean.RoomActivityEventData
import com.live.honey.bean.RoomHotActivityData
import com.live.honey.databinding.LayoutHotLivingRoomHotActivityBinding
import com.live.honey.live.component.SCREEN_WIDTH
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ActivityImageLoader
import com.welvavik.core.innergoto.GotoHelper

class RoomListHotActivityHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutHotLivingRoomHotActivityBinding.inflate(LayoutInflater.from(context), this)

    private var eventData: RoomActivityEventData? = null

    init {
        setPadding(0, UIUtil.dpToPx(5), 0, UIUtil.dpToPx(5))
        // The more group is made visible once here and this class never hides it again.
        binding.groupMoreView.isVisible = true

        binding.groupMoreView.setOnClickListener { onLinkClick(context, it) }
    }

    /**
     * Leaves the view as it was when the item is null or the ImageView has no layout params;
     * sizing, showing, image loading and the click listener are applied only when the params are
     * MarginLayoutParams.
     */
    private fun bindItem(coverIv: ImageView, viewWidth: Int, viewHeight: Int, item: RoomHotActivityData?) {
        if (item == null) {
            return
        }
        val params = coverIv.layoutParams ?: return
        if (params is MarginLayoutParams) {
            params.width = viewWidth
            params.height = viewHeight
            coverIv.layoutParams = params
            coverIv.isVisible = true

            ActivityImageLoader.cover(
                context,
                coverIv,
                item.cover,
                UIUtil.dpToPx(8),
            )

            coverIv.setOnClickListener { onItemClick(item, it) }
        }
    }

    fun setData(eventData: RoomActivityEventData?) {
        this.eventData = eventData

        binding.titleIcon.setImageResource(com.live.honey.R.drawable.icon_hot_fire_room_list)
        binding.titleText.text = eventData?.title
        binding.moreText.text = eventData?.link?.text
        binding.moreArrowIcon.setImageResource(com.live.honey.R.drawable.icon_white_right_arrow)

        val marginThick = UIUtil.dpToPx(30)

        // Covers are sized from the screen width less 30dp on each side, keeping a 78:70
        // width-to-height ratio. With a 1080px screen and 30dp = 90px, contentWidth is 900,
        // viewWidth is 225 and viewHeight is 70 * 225 / 78 = 201 after truncation.
        val contentWidth = SCREEN_WIDTH - marginThick - marginThick
        val one = 2
        val viewWidth = contentWidth / 4

        val iconWidth = 78.0f
        val iconHeight = 70.0f
        val viewHeight = (iconHeight * viewWidth / iconWidth).toInt()

        // Items are shown in order; the first missing slot is hidden and the rest are left untouched
        val oneData = eventData?.list?.getOrNull(0) ?: let {
            binding.oneIv.isVisible = false
            return
        }
        // The first cover is twice the base width plus 10dp, so with the numbers above (10dp =
        // 30px) it is 450 + 30 = 480px wide and still 201px high.
        bindItem(binding.oneIv, viewWidth * one + UIUtil.dpToPx(10), viewHeight, oneData)

        val twoData = eventData.list?.getOrNull(1) ?: let {
            binding.twoIv.isVisible = false
            return
        }
        bindItem(binding.twoIv, viewWidth, viewHeight, twoData)

        val threeData = eventData.list?.getOrNull(2) ?: let {
            binding.threeIv.isVisible = false
            return
        }
        bindItem(binding.threeIv, viewWidth, viewHeight, threeData)

        val fourData = eventData.list?.getOrNull(3) ?: let {
            binding.fourIv.isVisible = false
            return
        }
        bindItem(binding.fourIv, viewWidth, viewHeight, fourData)

        val fiveData = eventData.list?.getOrNull(4) ?: let {
            binding.fiveIv.isVisible = false
            return
        }
        bindItem(binding.fiveIv, viewWidth, viewHeight, fiveData)

        val sixData = eventData.list?.getOrNull(5) ?: let {
            binding.sixIv.isVisible = false
            return
        }
        bindItem(binding.sixIv, viewWidth, viewHeight, sixData)

        val sevenData = eventData.list?.getOrNull(6) ?: let {
            binding.sevenIv.isVisible = false
            return
        }
        bindItem(binding.sevenIv, viewWidth, viewHeight, sevenData)
    }

    private fun onItemClick(item: RoomHotActivityData, view: View) {
        if (TextUtils.isEmpty(item.action)) {
            return
        }
        GotoHelper.openGoto(context, item.action)
    }

    /**
     * Reads the stored eventData rather than a parameter, so it follows the most recent setData
     * call; a null or empty link action makes the tap a no-op.
     */
    private fun onLinkClick(context: Context, view: View) {
        if (eventData?.link?.action.isNullOrEmpty().not()) {
            GotoHelper.openGoto(context, eventData?.link?.action)
        }
    }
}
