/*
 * Binds each IBottomSheetItem to one row of the bottom list: a title whose colour and font depend
 * on the item, plus an optional icon, sub-title badge and description. convert runs on every bind
 * of a recycled row, so it sets the visibility of each optional view on every call, not only when
 * the item has data for it.
 */
package com.live.honey.module.feed.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import com.elmelin.hiui.textview.TypeCompatTextView
import com.elmelin.hiui.util.TypeCompatUtils
import com.live.honey.R
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.dialog.IBottomSheetItem

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class BottomListDialogAdapter :
    BaseQuickAdapter<IBottomSheetItem, BaseViewHolder>(R.layout.dialog_bottom_list_item, null) {

    /**
     * Runs once per bound row and throws if mContext is null, since it is force-unwrapped below.
     */
    public override fun convert(helper: BaseViewHolder, item: IBottomSheetItem) {
        helper!!.setText(R.id.tv_list_item, item.title)
        helper.setTextColor(R.id.tv_list_item, UIUtil.getColor(item.textColor))
        helper.setTypeface(
            R.id.tv_list_item,
            createTypeface(mContext!!, item.isAlert())
        )
        // The remote URL is checked first, so an item with both an iconUrl and a positive icon
        // resource shows the URL image. setGone gets true in both icon branches and false when the
        // item has neither source.
        when {
            !TextUtils.isEmpty(item.iconUrl) -> {
                ImgLoadUtil.loadIntoViewNone(
                    mContext,
                    helper.getView<ImageView>(R.id.list_item_iv),
                    item.iconUrl
                )
                helper.setGone(R.id.list_item_iv, true)
            }

            item.icon > 0 -> {
                // Clears any image left on this recycled view by an earlier URL bind, so it does
                // not cover the background resource set next.
                helper.getView<ImageView>(R.id.list_item_iv).setImageDrawable(null)
                helper.setBackgroundRes(R.id.list_item_iv, item.icon)
                helper.setGone(R.id.list_item_iv, true)
            }

            else -> helper.setGone(R.id.list_item_iv, false)
        }
        val typeCompatTextView: TypeCompatTextView = helper.getView(R.id.list_sub_item)
        if (!TextUtils.isEmpty(item.subTitle)) {
            typeCompatTextView.visibility = View.VISIBLE
            typeCompatTextView.setText(item.subTitle)
            // A colour or background id of zero or less leaves that property of the view
            // unchanged.
            if (item.subTextColor() > 0) {
                typeCompatTextView.setTextColor(UIUtil.getColor(item.subTextColor()))
            }
            if (item.subBackgroundRes() > 0) {
                typeCompatTextView.background =
                    AppCompatResources.getDrawable(mContext, item.subBackgroundRes())
            }
            // Bold sub-titles use style 6 and others style 3, the same pair createTypeface picks
            // between for the title.
            typeCompatTextView.switchTypeface(mContext!!, if (item.isSubBold) 6 else 3)
        } else {
            typeCompatTextView.visibility = View.GONE
        }
        val desc: TypeCompatTextView = helper.getView(R.id.list_item_desc)
        if (!TextUtils.isEmpty(item.desc)) {
            desc.visibility = View.VISIBLE
            desc.text = item.desc
        } else {
            desc.visibility = View.GONE
        }
    }

    /**
     * Requests font style 6 for alert items and 3 for all others, passing null as the fallback to
     * TypeCompatUtils.
     */
    fun createTypeface(context: Context?, isAlert: Boolean): Typeface? {
        return if (isAlert) {
            TypeCompatUtils.getFontOrDefault(context, 6, null)
        } else {
            TypeCompatUtils.getFontOrDefault(context, 3, null)
        }
    }
}
