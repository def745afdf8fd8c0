/*
 * Fetches the room admin list as an AdminListBean without adding any parameters, and returns true
 * from isSupportV2, as every /api/room request here does.
 */
package com.live.honey.live.request;

import com.live.honey.live.base.BaseLiveRequest;
import com.live.honey.live.bean.AdminListBean;

public class AdminListRequest extends BaseLiveRequest<AdminListBean> {
    @Override
    public String getPath() {
        return "/api/room/adminList";
    }

    @Override
    public boolean isSupportV2() {
        return true;
    }
}
