/*
 * Binds pay option rows by item.type. Type 1 shows the normal product layout with amount, money
 * and an optional gradient header that holds a title, a bonus count or a tag. Type 2 shows the
 * default layout with an icon and a subject. Any other type changes nothing, so a recycled holder
 * keeps whatever it showed last.
 */
package com.live.honey.module.wallet.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.live.honey.R
import com.live.honey.bean.pay.NewPayTypeData
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import java.util.Locale
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class NewPayAdapter : BaseQuickAdapter<NewPayTypeData, BaseViewHolder>(R.layout.holder_new_pay_item_view) {
    override fun convert(helper: BaseViewHolder, item: NewPayTypeData) {
        when (item.type) {
            1 -> {//普通商品
                // setGone(id, false) hides the view and true shows it, so this swaps from the
                // default layout to the normal one.
                helper.setGone(R.id.default_pay_view, false)
                helper.setGone(R.id.normal_pay_view, true)
                helper.setText(R.id.new_amount_tv, item.info?.baseAmount?.toString())
                helper.setText(R.id.money_tv, item.info?.money)
                val headerContent = item.info?.headTitle
                val isEmpty = TextUtils.isEmpty(headerContent)
                // A missing diff counts as 0, so it can never show the bonus line.
                val diff = item.info?.diffAmount ?: 0L
                val tag = item.info?.productTag
                // With no title, no positive diff and no tag, for example a null title, diff 0 and
                // an empty tag, the header is hidden and its background cleared, and the gradient
                // code is skipped.
                if (isEmpty && diff <= 0 && TextUtils.isEmpty(tag)) {
                    helper.setGone(R.id.header_view,false)
                    helper.setGone(R.id.head_title_tv, false)
                    helper.setGone(R.id.new_amount_diff_iv, false)
                    helper.setGone(R.id.new_amount_add_tv, false)
                    helper.setGone(R.id.new_amount_add_diff_tv, false)
                    helper.getView<View>(R.id.header_view).background = null
                    return
                }
                helper.setGone(R.id.header_view,true)
                // A title takes precedence, and when it is present the diff and tag views below
                // are hidden.
                if (!isEmpty) {
                    helper.setText(R.id.head_title_tv, headerContent)
                    helper.setGone(R.id.head_title_tv, true)
                } else {
                    helper.setGone(R.id.head_title_tv, false)
                }
                // For example, with no title and diff 50, the count string is formatted with 50;
                // Locale.ENGLISH keeps the digits ASCII on any device locale.
                if (isEmpty && diff > 0) {
                    val text =
                        String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_product_count), diff)
                    helper.setText(R.id.new_amount_add_tv, text)
                    helper.setGone(R.id.new_amount_diff_iv,true)
                    helper.setGone(R.id.new_amount_add_tv,true)
                } else {
                    helper.setGone(R.id.new_amount_diff_iv,false)
                    helper.setGone(R.id.new_amount_add_tv,false)
                }
                // The tag does not depend on diff, so the bonus count and the tag can both show at
                // once.
                if (isEmpty && !TextUtils.isEmpty(tag)) {
                    helper.setText(R.id.new_amount_add_diff_tv, tag)
                    helper.setGone(R.id.new_amount_add_diff_tv,true)
                } else {
                    helper.setGone(R.id.new_amount_add_diff_tv,false)
                }
                try {
                    val green = UIUtil.getColor(R.color.color_00bb1b)
                    // Each color string is parsed with Color.parseColor, and a malformed one
                    // throws into the catch below, which leaves the previous background. A null
                    // headColor falls back to a flat green pair.
                    val coloArray = item.info?.headColor?.map {
                        Color.parseColor(it)
                    }?.toIntArray() ?: intArrayOf(green, green)
                    var orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    // In right-to-left layouts the gradient is mirrored so it runs in reading
                    // direction.
                    if (UIUtil.isRtl(mContext)) {
                        orientation = GradientDrawable.Orientation.RIGHT_LEFT
                    }
                    val gradientDrawable =
                        DrawableUtils.createOrientedGradientDrawable(coloArray, orientation, 0f, 0f, 0f, 0f)
                    helper.getView<View>(R.id.header_view).background = gradientDrawable
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> { //特殊商品
                helper.setGone(R.id.default_pay_view, true)
                helper.setGone(R.id.normal_pay_view, false)
                // Loads item.info?.icon into default_iv through OriginImageLoader, using mObject.
                OriginImageLoader.origin(mObject, helper.getView<ImageView>(R.id.default_iv), item.info?.icon)
                helper.setText(R.id.default_tv, item.info?.subject)
            }
        }
    }
}
