/*
 * Builds the all-products request, sending the given version under iVersion as its decimal string.
 */
package com.live.honey.module.gift

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class ProductListAllRequest(version: Long) : BaseApiRequest<BaseApiBean>() {

    init {
        mParams["iVersion"] = version.toString()
    }

    override fun getPath(): String {
        return "/api/money/product/productListsALL"
    }

}
