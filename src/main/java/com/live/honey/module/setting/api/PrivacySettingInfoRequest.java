/*
 * Fetches the user's privacy settings as PrivacySettingResult; the constructor adds no parameters.
 */
package com.live.honey.module.setting.api;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.bean.PrivacySettingResult;

public class PrivacySettingInfoRequest extends BaseApiRequest<PrivacySettingResult> {
    public PrivacySettingInfoRequest() {

    }

    @Override
    public String getPath() {
        return "/api/user/setting/privacySettingInfo";
    }
}
