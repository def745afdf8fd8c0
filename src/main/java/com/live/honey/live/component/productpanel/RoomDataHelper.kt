/*
 * Holds shared helpers for gift products and series gifts. A series parent lists its children's
 * ids in childIds. constructSeriesGiftList resolves those ids against the full product list into
 * childProducts, and the series lookups read that list. mCoinType is process-wide state that
 * release sets back to 0.
 */
package com.live.honey.live.component.productpanel

import com.live.honey.gift.giftdata.bean.ProductListItem

object RoomDataHelper {
    var mCoinType = 0
    fun checkIsSeriesGift(productData: ProductListItem.ProductItem?, productId: String): Boolean {
        // A null product or null childIds gives false.
        return productData?.childIds?.contains(productId) ?: false
    }

    fun constructSeriesGiftList(
        productData: ProductListItem.ProductItem?,
        productList: List<ProductListItem.ProductItem?>
    ) {
        productData ?: return
        val seriesProductList = ArrayList<ProductListItem.ProductItem>()
        // The parent goes first only when it is a series with at least one child id, so the list
        // reads parent, then children in childIds order.
        if (productData.seriesType > 0 && ((productData.childIds?.size) ?: 0) > 0) {
            seriesProductList.add(productData)
        }

        productData.childIds?.let { ids ->
            ids.forEach { id ->
                productList.singleOrNull { it?.productId == id }

                    ?.let { childProduct -> seriesProductList.add(childProduct) }
            }
        }
        // Replaces any earlier childProducts, even with an empty list.
        productData.childProducts = seriesProductList
    }

    fun getProductData(
        data: List<ProductListItem.ProductItem>?,
        productId: String?
    ): ProductListItem.ProductItem? {
        if (productId == null) return null
        // Returns null when no item matches or when more than one does.
        return data?.singleOrNull { it.productId == productId }
    }

    fun getProductPosition(data: List<ProductListItem.ProductItem>?, productId: String?): Int {
        if (productId == null) return -1
        // Returns -1 for a null id, a null list or no match; with duplicates, it gives the first
        // index.
        return data?.indexOfFirst { it.productId == productId } ?: -1
    }

    fun getProductSeriesData(
        data: List<ProductListItem.ProductItem?>?,
        productId: String?
    ): List<ProductListItem.ProductItem>? {
        if (productId == null) return null
        // Null unless exactly one item matches and childProducts has already been built for it.
        return data?.singleOrNull { it?.productId == productId }?.childProducts

    }

    fun getSeriesProduct(
        productData: ProductListItem.ProductItem?,
        productId: String?
    ): ProductListItem.ProductItem? {
        return productData?.childProducts?.singleOrNull { it.productId == productId }
    }

    fun release() {
        mCoinType = 0
    }
}
