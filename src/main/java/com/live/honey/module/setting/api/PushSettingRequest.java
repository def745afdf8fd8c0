/*
 * Fetches every push switch with no parameters, parsed as PushSettingBean.
 */
package com.live.honey.module.setting.api;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.bean.PushSettingBean;

public class PushSettingRequest extends BaseApiRequest<PushSettingBean> {

    @Override
    public String getPath() {

        return "/api/im/star/getAllPushSwitch";
    }
}
