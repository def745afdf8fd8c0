/*
 * Grants admin rights in a room to the user given by remoteId; it is the counterpart of
 * RemoveAdminRequest and uses the same two keys.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 设置管理员
 */
public class SetAdminRequest extends BaseLiveRequest<BaseApiBean> {

    public SetAdminRequest(String roomId, String remoteId) {
        mParams.put("roomId", roomId);
        mParams.put("remoteId", remoteId);
    }

    @Override
    public String getPath() {
        return "/api/voice/admin/setAdmin";
    }
}
