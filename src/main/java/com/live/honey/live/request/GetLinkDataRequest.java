/*
 * Fetches link data as a LinkDataListBean from the getLinkData endpoint and adds no parameters of
 * its own.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.LinkDataListBean;

/**
 * Des: 直播连接信息
 */
public class GetLinkDataRequest extends BaseLiveRequest<LinkDataListBean> {
    @Override
    public String getPath() {
        return "/api/voice/operation/getLinkData";
    }
}
