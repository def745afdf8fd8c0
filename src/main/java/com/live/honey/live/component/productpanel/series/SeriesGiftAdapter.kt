/*
 * Lists series products and keeps at most one selected product, identified by its id. setSelectId
 * finds the item's position and sends a REFRESH_SELECTED payload to both the old and the new
 * position. The payload bind then redraws only the selection state through the item view, while a
 * full bind sets both the data and the selection.
 */
package com.live.honey.live.component.productpanel.series

import android.text.TextUtils

import com.live.honey.R
import com.live.honey.gift.giftdata.bean.ProductListItem
import com.live.honey.util.CommonUtil

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class SeriesGiftAdapter : BaseQuickAdapter<ProductListItem.ProductItem, BaseViewHolder>(R.layout.holder_series_gift_item_view) {

    companion object {
        private const val REFRESH_SELECTED = "refresh_selected"
    }


    private var mCurrentSelectId: String? = null

    /**
     * -1 means nothing has been selected yet, so there is no earlier row to refresh.
     */
    private var mLastSelectedPosition: Int = -1

    /**
     * Linear scan that returns the first item whose id matches; -1 when none does.
     */
    private fun getIndex(productId: String?): Int {
        data.forEachIndexed { index, productItem ->
            if(TextUtils.equals(productItem.productId, productId)) {
                return index
            }
        }
        return -1
    }


    private fun isSelected(item: ProductListItem.ProductItem?): Boolean {
        return TextUtils.equals(item?.productId,mCurrentSelectId)
    }

    fun setSelectId(productId: String?) {
        if(CommonUtil.isNullOrEmpty(data)) return
        val index = getIndex(productId)
        // An id that is not in the list leaves the current selection unchanged.
        if(index == -1) return
        // The earlier row is refreshed so that its highlight is recomputed against the selected
        // id; selecting the same id again refreshes that row twice.
        if (mLastSelectedPosition != -1) {
            mCurrentSelectId = ""
            notifyItemChanged(mLastSelectedPosition, REFRESH_SELECTED)
        }
        mCurrentSelectId = productId
        mLastSelectedPosition = index
        notifyItemChanged(mLastSelectedPosition, REFRESH_SELECTED)
    }

    /**
     * Full bind: the item's content is set first, then its highlight.
     */
    public override fun convert(helper: BaseViewHolder?, item: ProductListItem.ProductItem?) {
        (helper?.itemView as? SeriesGiftItemView)?.setData(item)
        (helper?.itemView as? SeriesGiftItemView)?.setSelect(isSelected(item))
    }

    public override fun convert(
        helper: BaseViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        payloads.forEach {
            when (it) {
                // A selection payload changes only the highlight and does not reload the item's
                // image or text.
                REFRESH_SELECTED ->{
                    (helper?.itemView as? SeriesGiftItemView)?.setSelect(isSelected(getItem(position)))
                }
                else ->super.onBindViewHolder(helper, position)
            }
        }
    }




}
