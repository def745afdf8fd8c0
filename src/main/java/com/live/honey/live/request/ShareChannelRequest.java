/*
 * Live request to the share center path whose reply is a list bean of ShareChannelBean entries,
 * filtered by the type passed in.
 */
package com.live.honey.live.request;

import com.live.honey.bean.BaseApiListBean;
import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.ShareChannelBean;

public class ShareChannelRequest extends BaseLiveRequest<BaseApiListBean<ShareChannelBean>> {

    public ShareChannelRequest(int type) {
        // The int is sent as its decimal string under businessSrc, so a type of 3 goes out as "3".
        mParams.put("businessSrc", String.valueOf(type));
    }

    @Override
    public String getPath() {
        return "/api/voice/share/shareCenter";
    }
}
