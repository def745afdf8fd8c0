/*
 * Requests the guild P2P chat task for one remote user and parses the reply into
 * ChatAnchorTaskBean.
 */
package com.live.honey.module.message.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.ChatAnchorTaskBean

class AnchorTaskRequest(remoteId: String?) :
   BaseApiRequest<ChatAnchorTaskBean>() {
   init {
      // Put with no null check, unlike the optional fields in other requests here.
      mParams["remoteId"] = remoteId
   }

   override fun getPath(): String {
      return "/api/guild/getP2PChatTask"
   }

   override fun isSupportV2(): Boolean {
      return true
   }
}
