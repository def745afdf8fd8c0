/*
 * Product listing response extending BaseApiBean; only products and coinTypes are nullable, the
 * other four fields must be non-null.
 */
package com.live.honey.live.bean

import com.live.honey.gift.giftdata.bean.ProductListItem
import com.welvavik.core.api.base.BaseApiBean

data class ProductListsDataBean(
    val products : List<ProductListItem.ProductItem>?,
    val classify_map : List<ProductListItem.Classify>,
    val sendNumbers : List<Int>,
    val gems : String,
    val coinTypes : List<Int>?,
    val silver : String
) : BaseApiBean()
