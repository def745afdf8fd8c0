/*
 * Binds DramaChannelData items to drama grid cells, sizing each poster so that two cells fill the
 * screen width. For each item, convert sets the poster size and image, the title, and a subtitle
 * made of the tag and the episode count. It then shows or hides the popularity views, and builds a
 * gradient label background whose colors come from the item's label and whose rounded corners
 * mirror in right-to-left layouts.
 */
package com.live.honey.module.drama.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.elmelin.hiui.textview.TypeCompatTextView
import com.live.honey.R
import com.live.honey.bean.drama.DramaChannelData
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import java.util.Locale
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class DramaListAdapter : BaseQuickAdapter<DramaChannelData, BaseViewHolder>(R.layout.layout_drama_item) {
    /**
     * These dp defaults are replaced in init before any item is bound.
     */
    private var itemWidth = UIUtil.dpToPx(175)
    private var itemHeight = UIUtil.dpToPx(233)

    init {
        // The three margins are the outer left, the outer right and the gap between the two
        // columns.
        val itemMargin: Int = UIUtil.getDimension(R.dimen.drama_list_margin) * 3
        itemWidth = (UIUtil.getScreenWidth() - itemMargin) / 2
        // For example, a 1080 px screen with a 30 px margin gives (1080 - 90) / 2 = 495 px wide,
        // and 495 * 233 / 175 ≈ 659 px tall, which keeps the 175:233 poster ratio.
        itemHeight = (itemWidth * 233 / 175f).toInt()
    }

    override fun convert(holder: BaseViewHolder, data: DramaChannelData?) {
        // A null item returns early and leaves the recycled views showing whatever they held
        // before.
        if (data == null) {
            return
        }
        val iv = holder.getView<ImageView>(R.id.drama_poster_iv)

        // The poster size is set on every bind so that each recycled cell keeps the computed grid
        // size.
        val layoutParams = iv.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        iv.layoutParams = layoutParams

        val isRtl = UIUtil.isRtl(mContext)

        OriginImageLoader.origin(mObject, iv, data.poster, UIUtil.dpToPx(8))

        holder.setText(R.id.drama_title_tv, data.dramaName)
        // Locale.ENGLISH makes the number format the same whatever the device locale is.
        val format: String =
            String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_drama_total_episode), data.episode)
        // A tag of "Romance" gives the prefix "Romance ·" before the episode text, while a null or
        // empty tag gives no prefix.
        val tags = if (data.tag != null && data.tag!!.isNotEmpty()) {
            data.tag + " ·"
        } else {
            ""
        }
        holder.setText(R.id.drama_sub_title_tv, tags + format)
        val label = holder.getView<TypeCompatTextView>(R.id.drama_label_tv)

        // The popularity text and icon are switched together through setGone, with true only when
        // popularity is positive, and the heat text is set only in that case.
        if (data.popularity > 0) {
            holder.setGone(R.id.drama_popularity_tv, true)
            holder.setGone(R.id.drama_popularity_iv, true)
            holder.setText(
                R.id.drama_popularity_tv,
                String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_drama_heat), data.popularity)
            )
        } else {
            holder.setGone(R.id.drama_popularity_tv, false)
            holder.setGone(R.id.drama_popularity_iv, false)
        }
        if (data.label != null) {
            // Two app colors are the fallback gradient and are kept whenever parsing fails.
            var bgColors: IntArray? = intArrayOf(
                UIUtil.getColor(R.color.color_fec529),
                UIUtil.getColor(R.color.color_fd0294)
            )
            // With one or more colors, the first is parsed into a solid pair. For ["#FF0000"] both
            // ends become red.
            if (data.label!!.bgColor?.getOrNull(0) != null) {
                val solidColor = data.label!!.bgColor!![0]
                try {
                    bgColors =
                        intArrayOf(Color.parseColor(solidColor), Color.parseColor(solidColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // With more than one color, every entry is parsed as the gradient and replaces the
            // solid pair. For ["#FF0000", "bad"] the map throws and the red pair from the step
            // above stays.
            if (data.label!!.bgColor?.size ?: 0 > 1) {
                val gradientColors = data.label!!.bgColor
                try {
                    val list: List<Int> =
                        gradientColors!!.map { hex: String? -> Color.parseColor(hex) }
                    bgColors = list.toIntArray()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            var gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT
            var topLeftRadius: Float = UIUtil.dpToPx(0).toFloat()
            var topRightRadius: Float = UIUtil.dpToPx(8).toFloat()
            var bottomLeftRadius: Float = UIUtil.dpToPx(0).toFloat()
            var bottomRightRadius: Float = UIUtil.dpToPx(8).toFloat()
            // In left-to-right layouts the right corners are rounded by 8 dp and the gradient runs
            // left to right. Right-to-left layouts round the left corners and reverse the
            // gradient.
            if (isRtl) {
                gradientOrientation = GradientDrawable.Orientation.RIGHT_LEFT
                topLeftRadius = UIUtil.dpToPx(8).toFloat()
                topRightRadius = UIUtil.dpToPx(0).toFloat()
                bottomLeftRadius = UIUtil.dpToPx(8).toFloat()
                bottomRightRadius = UIUtil.dpToPx(0).toFloat()
            }
            val drawable = DrawableUtils.createOrientedGradientDrawable(
                bgColors, gradientOrientation,
                topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius
            )
            label.background = drawable
            label.visibility = View.VISIBLE
            label.text = data.label!!.title
        } else {
            label.visibility = View.GONE
        }
    }
}
