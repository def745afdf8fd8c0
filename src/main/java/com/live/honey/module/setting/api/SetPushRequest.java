/*
 * Sets one push switch by type. The status integer is sent as decimal text, so 1 becomes "1", and
 * the reply is a plain BaseApiBean.
 */
package com.live.honey.module.setting.api;

import com.live.honey.base.request.BaseApiRequest;
import com.welvavik.core.api.base.BaseApiBean;

public class SetPushRequest extends BaseApiRequest<BaseApiBean> {
    public SetPushRequest(String type, int status) {
        mParams.put("type", type);
        mParams.put("status", String.valueOf(status));
    }

    @Override
    public String getPath() {
        return "/api/im/star/setPushSwitch";
    }
}
