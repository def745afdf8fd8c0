/*
 * Draws one series gift cell with its name, an optional description, and the gift image, which is
 * dimmed with a lock icon when the item is locked. Selection is drawn by a separate method, so the
 * adapter can redraw only the selected state without rebinding the item's data.
 */
package com.live.honey.live.component.productpanel.series

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.live.honey.R
import com.live.honey.databinding.LayoutSeriesGiftItemBinding
import com.live.honey.gift.giftdata.bean.ProductListItem
import com.live.honey.util.glide.EffectImageLoader

class SeriesGiftItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding: LayoutSeriesGiftItemBinding =
        LayoutSeriesGiftItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: ProductListItem.ProductItem?) {
        // A null item leaves whatever the view last showed.
        data?: return
        viewBinding.seriesNameTv.text = data.seriesName
        // An empty or null description removes the field from the layout with GONE instead of
        // showing a blank line.
        if(TextUtils.isEmpty(data.seriesDesc)) {
            viewBinding.seriesDescTv.visibility = View.GONE
        } else {
            viewBinding.seriesDescTv.visibility = View.VISIBLE
            viewBinding.seriesDescTv.text = data.seriesDesc
        }
        EffectImageLoader.giftPanel(context, viewBinding.seriesGiftIv, data.image)
        // A locked item is drawn at 40% opacity, and the lock icon shows only in that case.
        viewBinding.seriesGiftIv.alpha = if(data.isLock) 0.4f else 1f
        viewBinding.seriesGiftLockIv.visibility = if(data.isLock) View.VISIBLE else View.GONE
    }


    /**
     * Swaps the cell background and shows the selection icon only when the flag is true.
     */
    fun setSelect(boolean: Boolean) {
        viewBinding.rootView.setBackgroundResource(
            if(boolean)
                R.drawable.bg_series_gift_selected
            else
                R.drawable.bg_series_gift_normal
        )
        viewBinding.seriesGiftSelectIv.visibility = if(boolean) View.VISIBLE else View.GONE
    }

}
