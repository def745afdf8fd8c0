/*
 * Loads the room's gift lists as a ProductListsDataBean; the int pushMode is the only parameter
 * and is sent as its decimal string, so 1 is sent as "1".
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.ProductListsDataBean;

/**
 * Description:获取房间礼物列表
 */
public class RoomProductListRequest extends BaseLiveRequest<ProductListsDataBean> {

    public RoomProductListRequest(int pushMode) {
        mParams.put("pushMode", String.valueOf(pushMode));
    }

    @Override
    public String getPath() {
        return "/api/money/product/productLists";
    }
}
