/*
 * Builds the request for the app configuration at /api/app/config, sending the system language and
 * expecting a ConfigBean back.
 */
package com.live.honey.module.config

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.ConfigBean
import com.welvavik.core.app.AppContext

class ConfigRequest : BaseApiRequest<ConfigBean>() {
    init {
        mParams.put("systemLang", AppContext.getSystemLanguage())
    }

    override fun getPath(): String {
        return "/api/app/config"
    }
}
