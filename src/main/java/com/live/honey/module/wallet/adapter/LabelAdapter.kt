/*
 * Shows each string item as an image loaded through ImgLoadUtil, and forces the image view to 25
 * by 20 dp whatever the layout declares.
 */
package com.live.honey.module.wallet.adapter

import android.widget.ImageView
import com.live.honey.R
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class LabelAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.holder_label_type_one_view) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val imageView = helper.getView<ImageView>(R.id.image_view)
        ImgLoadUtil.loadIntoView(mContext, imageView, item)
        // Edits the existing params so their other values are kept; assigning them back below
        // makes the view lay out again with the new size.
        val layoutParams = imageView.layoutParams
        layoutParams.width = UIUtil.dpToPx(25)
        layoutParams.height = UIUtil.dpToPx(20)
        imageView.layoutParams = layoutParams
    }
}
