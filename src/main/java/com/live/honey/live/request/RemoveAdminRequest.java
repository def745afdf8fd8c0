/*
 * Revokes admin rights for the user given by remoteId in the given room; SetAdminRequest sends the
 * same two keys to setAdmin.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.welvavik.core.api.base.BaseApiBean;

/**
 * Description: 移除管理员
 */
public class RemoveAdminRequest extends BaseLiveRequest<BaseApiBean> {

    public RemoveAdminRequest(String roomId, String remoteId) {
        mParams.put("roomId", roomId);
        mParams.put("remoteId", remoteId);
    }

    @Override
    public String getPath() {
        return "/api/voice/admin/removeAdmin";
    }
}
