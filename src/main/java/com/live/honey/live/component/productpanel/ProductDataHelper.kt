/*
 * Groups series gifts and looks up products in product lists. constructSeriesGiftList fills an
 * item's childProducts from its childIds. getProductSeriesData and getSeriesProduct only read that
 * list back, so they depend on it having been built first. Lookups match on productId and return
 * -1 or null for null input or no match.
 */
package com.live.honey.live.component.productpanel

import com.live.honey.gift.giftdata.bean.ProductListItem.ProductItem

object ProductDataHelper {
    fun checkIsSeriesGift(parentProductItem: ProductItem?, productId: String): Boolean {
        return parentProductItem?.childIds?.contains(productId) ?: false
    }

    fun constructSeriesGiftList(item: ProductItem, list: List<ProductItem>) {
        val listChild = mutableListOf<ProductItem>()

        // The parent itself leads its own child list only when seriesType is positive and it has
        // at least one child id.
        if (item.seriesType > 0 && (item.childIds?.size ?: 0) > 0) {
            listChild.add(item)
        }

        // only a child id matching exactly one product is added
        item.childIds?.forEach {
            list.singleOrNull { gift ->
                gift.productId == it
            }?.let { gift ->
                listChild.add(gift)
            }
        }

        item.childProducts = listChild
    }


    fun getProductPosition(dataList: List<ProductItem>?, productId: String?): Int {
        if (dataList == null || productId == null) {
            return -1
        }

        var position = 0
        for (data in dataList) {
            if (data.productId == productId) {
                return position
            }
            position++
        }

        return -1
    }

    fun getProductSeriesData(dataList: List<ProductItem>?, productId: String?): List<ProductItem>? {
        if (dataList == null || productId == null) {
            return null
        }
        // singleOrNull gives null both when the id is missing and when it appears more than once.
        return dataList.singleOrNull { it.productId == productId }?.childProducts
    }

    fun getSeriesProduct(seriesProduct: ProductItem?, productId: String?): ProductItem? {
        return seriesProduct?.childProducts?.singleOrNull { it.productId == productId }
    }
}
