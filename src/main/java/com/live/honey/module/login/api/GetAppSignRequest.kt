/*
 * Session-less request that fetches the app's signature list as an AppSignListBean.
 */
package com.live.honey.module.login.api

import com.live.honey.base.request.KTBaseApiWithoutSessionRequest
import com.live.honey.bean.AppSignListBean

class GetAppSignRequest : KTBaseApiWithoutSessionRequest<AppSignListBean>() {
    override fun getPath(): String {
        return "/api/app/getAppSignList"
    }

}
