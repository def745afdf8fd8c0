/*
 * Updates the privacy setting, sending antiTracking as "1" when the flag is true and "0"
 * otherwise, and parses a PrivacySettingResult.
 */
package com.live.honey.module.setting.api;

import com.live.honey.base.request.BaseApiRequest;
import com.live.honey.bean.PrivacySettingResult;

public class PrivacySettingRequest extends BaseApiRequest<PrivacySettingResult> {
    public PrivacySettingRequest(boolean isSwitch){
        mParams.put("antiTracking", isSwitch ? "1" : "0");
    }

    @Override
    public String getPath() {
        return "/api/user/setting/privacySetting";
    }
}
