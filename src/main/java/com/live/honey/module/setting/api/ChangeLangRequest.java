/*
 * Sends the given lang string as "lang" to the user language-setting endpoint.
 */
package com.live.honey.module.setting.api;

import com.live.honey.base.request.BaseApiRequest;

public class ChangeLangRequest extends BaseApiRequest {
    public ChangeLangRequest(String lang) {
        mParams.put("lang", lang);
    }

    @Override
    public String getPath() {
        return "/api/user/setting/lang";
    }
}
