/*
 * Opens a PK battle: type and roomId both go into mParams as given, and the reply parses as
 * PKDataBean.
 */
package com.live.honey.live.request

import com.live.honey.live.base.BaseLiveRequest
import com.live.honey.live.bean.PKDataBean

class OpenPKRequest(type:String?,roomId:String?) : BaseLiveRequest<PKDataBean>() {

    override fun getPath(): String {
        return "/api/voice/battle/open"
    }

    init {
        mParams.put("type",type)
        mParams.put("roomId",roomId)
    }

}
