/*
 * Fetches the settings configuration with no parameters, parsed as SettingItemBean.
 */
package com.live.honey.module.setting.api;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.bean.SettingItemBean;

public class SettingConfigRequest extends BaseApiRequest<SettingItemBean> {
    public SettingConfigRequest() {
    }

    @Override
    public String getPath() {
        return "/api/user/setting/config";
    }
}
