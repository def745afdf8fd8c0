/*
 * Binds each LiveUserCard.Level into a fixed-size cell. It sizes the container, fills in the
 * description, shows a positive level number in gradient text, loads the background and shows or
 * hides the tag row. The cell size is worked out once, when the adapter is built, and reused for
 * every item.
 */
package com.live.honey.module.me.adapter

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.FrameLayout
import android.widget.TextView
import com.live.honey.R
import com.live.honey.live.bean.LiveUserCard
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.SCImageView
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class UserLevelsAdapter : BaseQuickAdapter<LiveUserCard.Level, BaseViewHolder>(R.layout.holder_lable) {

    @JvmField
    var itemWidth = (UIUtil.getScreenWidth() - UIUtil.dpToPx(54)) / 3

    @JvmField
    var itemHeight = (itemWidth * 0.4f).toInt()

    override fun convert(helper: BaseViewHolder, bean: LiveUserCard.Level?) {
        bean?.let {
            val containerView = helper.getView<FrameLayout>(R.id.container_view)
            val layoutParams = containerView.layoutParams
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
            // Setting the params back, not just changing them, makes the view lay itself out again
            // at the new size.
            containerView.layoutParams = layoutParams

            helper.setText(R.id.tv_desc, bean.desc)
            if (bean.level > 0) {
                helper.setGone(R.id.tv_level, true)
                helper.setText(R.id.tv_level, "" + bean.level)
                // Called after the level text is set, so the gradient spans the new text length.
                applyGradient(helper.getView(R.id.tv_level))
            } else {
                helper.setGone(R.id.tv_level, false)
            }

            helper.getView<SCImageView>(R.id.bg_iv).loadImage(mContext, bean.backgroundUrl)

            if (bean.tag != null) {
                helper.setGone(R.id.tag_view, true)
                helper.setText(R.id.tag_title_tv, bean.tag.title)
                ImgLoadUtil.loadIntoView(mContext, helper.getView(R.id.tag_icon_iv), bean.tag.icon)
            } else {
                helper.setGone(R.id.tag_view, false)
            }
        }
    }

    /**
     * 根据当前要显示的文字长度设置文字渐变色
     */
    fun applyGradient(tv: TextView?) {
        tv?.let {
            val colors = intArrayOf(UIUtil.getColor(R.color.color_fede1b), UIUtil.getColor(R.color.color_ffffd0), UIUtil.getColor(R.color.color_ffd800))//渐变色
            val positions = floatArrayOf(0f, 0.3f, 1.0f)
            // The gradient spans textSize times the character count. For example, 30px text "12"
            // gives 60px, with the middle color at 18px; CLAMP holds the end colors beyond either
            // edge.
            val lg = LinearGradient(0f, 0f, tv.paint.getTextSize() * tv.text.length, 0f, colors, positions, Shader.TileMode.CLAMP)
            tv.paint.shader = lg
            tv.invalidate()
        }
    }
}
