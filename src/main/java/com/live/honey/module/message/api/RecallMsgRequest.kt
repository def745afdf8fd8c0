/*
 * Asks the server to recall the chat message named by recallUniqueId, scoped by an optional
 * remoteUid and gid, and reads the reply as a plain BaseApiBean.
 */
package com.live.honey.module.message.api

import com.live.honey.base.request.BaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class RecallMsgRequest(
   remoteUid: String?,
   gid: String?,
   recallUniqueId: String?
) : BaseApiRequest<BaseApiBean>() {
   init {
      // remoteUid and gid are left out when null, while recallUniqueId is always put.
      if (remoteUid != null) {
         mParams["remoteUid"] = remoteUid
      }
      if (gid != null) {
         mParams["gid"] = gid
      }
      mParams["recallUniqueId"] = recallUniqueId
   }

   override fun getPath(): String {
      return "/api/chat/recallMsg"
   }

   override fun isSupportV2(): Boolean {
      return true
   }
}
