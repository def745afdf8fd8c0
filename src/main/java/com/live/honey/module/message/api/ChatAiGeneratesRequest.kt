/*
 * Submits an AI suggestion for a chat with a remote user, with the chat context and a random id,
 * and reads the reply as a plain BaseApiBean.
 */
package com.live.honey.module.message.api

import com.live.honey.base.request.KTBaseApiRequest
import com.welvavik.core.api.base.BaseApiBean

class ChatAiGeneratesRequest(remoteUid: String?, chatContext: String?, randomId: String?) :
   KTBaseApiRequest<BaseApiBean>() {
   init {
      // remoteUid and chatContext are left out of the params when null, while randomId below is
      // put even when null.
      if (remoteUid != null) {
         mParams["remoteUid"] = remoteUid
      }
      if (chatContext != null) {
         mParams["chatContext"] = chatContext
      }
      mParams["randomId"] = randomId
   }

   override fun getPath(): String {
      return "/api/chat/submitAiSuggestion"
   }

   override fun isSupportV2(): Boolean {
      return true
   }
}
