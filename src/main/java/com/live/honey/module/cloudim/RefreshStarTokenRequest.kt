/*
 * Declares the API request that fetches a refreshed IMSaasToken from /api/chat/refreshStarToken,
 * with the V2 flag enabled.
 */
package com.live.honey.module.cloudim

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.IMSaasToken

class RefreshStarTokenRequest : BaseApiRequest<IMSaasToken>(){
    override fun getPath(): String {
        return "/api/chat/refreshStarToken"
    }
    override fun isSupportV2(): Boolean = true
}
