/*
 * Fetches gift info for one product id, sent under the productId key; the result is typed only as
 * the generic BaseApiBean.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 根据礼物pid获取礼物信息
 */
public class GetProductByIdRequest extends BaseLiveRequest<BaseApiBean> {

    public GetProductByIdRequest(String pid) {
        mParams.put("productId", pid);
    }

    @Override
    public String getPath() {
        return "/api/money/product/getProductByPid";
    }
}
