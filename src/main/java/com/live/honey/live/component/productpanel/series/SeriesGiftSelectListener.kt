/*
 * Reports a selection change with the old item, the new item, and whether a user click caused it.
 */
package com.live.honey.live.component.productpanel.series

import com.live.honey.gift.giftdata.bean.ProductListItem

interface SeriesGiftSelectListener {
    fun onSelectProduct(oldItem: ProductListItem.ProductItem?,newItem: ProductListItem.ProductItem?, isUserClick: Boolean)
}
