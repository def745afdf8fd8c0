/*
 * Fetches PK result data as a PKDataBean; the single constructor argument is sent under the pkId
 * key.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.PKDataBean;

/**
 * Description: 获取PK数据
 */
public class GetPkResultRequest extends BaseLiveRequest<PKDataBean> {

    public GetPkResultRequest(String paId) {
        mParams.put("pkId", paId);
    }

    @Override
    public String getPath() {
        return "/api/voice/battle/getPkResult";
    }
}
