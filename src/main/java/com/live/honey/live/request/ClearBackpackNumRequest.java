/*
 * Posts to the clearNewPackageNum endpoint to reset the backpack gift count; the response is read
 * only as a generic BaseApiBean.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 直播间清楚背包礼物数量
 */
public class ClearBackpackNumRequest extends BaseLiveRequest<BaseApiBean> {

    /**
     * Adds nothing to mParams, so this request carries no parameters of its own.
     */
    public ClearBackpackNumRequest() {

    }

    @Override
    public String getPath() {
        return "/api/money/product/clearNewPackageNum";
    }
}
