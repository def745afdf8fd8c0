/*
 * Binds activity-center cards. Each row gets a background chosen by the style, an action button
 * whose colors depend on its buttonType and the style, and a container of step views rebuilt from
 * the item's steps. Holder looks up the container, button and red dot once per view. The operate
 * button is registered as a child click, so the owner reacts to it through the adapter's
 * child-click listener. setStyle changes both the button palette and the card background, but only
 * for rows bound after the call.
 */
package com.live.honey.module.hot.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.live.honey.R
import com.live.honey.bean.ActivityStep
import com.live.honey.bean.RoomActivityCenter
import com.live.honey.module.hot.view.RoomListActivityCenterItemImageView
import com.live.honey.module.hot.view.RoomListActivityCenterItemView
import com.live.honey.util.UIUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class HeaderActivityCenterAdapter :
    BaseQuickAdapter<RoomActivityCenter, HeaderActivityCenterAdapter.Holder>(R.layout.holder_header_activity_center) {

    /**
     * 1 is the default; any other value selects the alternate border colors and background.
     */
    private var style: Int = 1
    private var backgroundRes = R.drawable.bg_activity_center

    override fun convert(holder: Holder, item: RoomActivityCenter?) {
        holder.addOnClickListener(R.id.operate_btn)
        // The background is reapplied on every bind so a style change also reaches recycled rows.
        holder.itemView.background = AppCompatResources.getDrawable(mContext, backgroundRes)

        item?.let {
            //更新按钮
            updateButton(holder, it)
            addSteps(holder, it.steps)
        }
    }

    private fun updateButton(holder: Holder, item: RoomActivityCenter?) {
        val button = holder.button
        // buttonType 1 shows the red dot and the filled ffc890 button whatever the style. Any
        // other value, null included, hides the dot and picks the border button by style, e.g.
        // buttonType 2 with style 1 gives ffd2a4 text and style 2 gives bebebe.
        val buttonType = item?.button?.buttonType
        button?.text = item?.button?.text
        if (buttonType == 1) {
            holder.redDot?.visibility = View.VISIBLE
            holder.button?.setTextColor(UIUtil.getColor(R.color.color_161822))
            holder.button?.background =
                AppCompatResources.getDrawable(mContext, R.drawable.bg_rectangle_ffc890_radius30)

        } else {
            holder.redDot?.visibility = View.GONE
            if (style == 1) {
                holder.button?.setTextColor(UIUtil.getColor(R.color.color_ffd2a4))
                holder.button?.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.bg_ffd2a4_border_r15)
            } else {
                holder.button?.setTextColor(UIUtil.getColor(R.color.color_bebebe))
                holder.button?.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.bg_cfd0d4_border_r15)
            }

        }
    }

    private fun addSteps(holder: Holder, steps: List<ActivityStep?>?) {
        val parent = holder.layout
        // Clearing first stops a recycled row from stacking the previous item's steps; null steps
        // leave the container empty, and null entries are skipped.
        parent?.removeAllViews()
        steps?.forEachIndexed { _, item ->
            if (item != null) {
                // Only layoutType 2 builds the image variant; 1 and any other value fall back to
                // RoomListActivityCenterItemView.
                when (item.layoutType) {
                    1 -> {
                        val view = RoomListActivityCenterItemView(mContext)
                        view.setData(item)
                        parent?.addView(view)
                    }

                    2 -> {
                        val view = RoomListActivityCenterItemImageView(mContext)
                        view.setData(item)
                        parent?.addView(view)
                    }

                    else -> {
                        val view = RoomListActivityCenterItemView(mContext)
                        view.setData(item)
                        parent?.addView(view)
                    }
                }
            }
        }
    }

    fun setStyle(style: Int) {
        this.style = style
        // style 1 gives bg_activity_center, and any other value, e.g. 2, gives bg_f8f8f8_radius8.
        backgroundRes =
            if (style == 1) R.drawable.bg_activity_center else R.drawable.bg_f8f8f8_radius8
    }

    inner class Holder : BaseViewHolder {
        var layout: LinearLayout? = null
        var button: TextView? = null
        var redDot: ImageView? = null

        /**
         * The three fields stay null when the view is null or lacks an id, which is why every use
         * goes through a safe call.
         */
        constructor(view: View?) : super(view) {
            view?.let {
                layout = it.findViewById(R.id.ll_view)
                button = it.findViewById(R.id.operate_btn)
                redDot = it.findViewById(R.id.activity_red_iv)
            }
        }
    }
}
