/*
 * Fetches the IM init info for a chat with one remote user and parses it into ChatInitInfoBean.
 */
package com.live.honey.module.message.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.im.ChatInitInfoBean

class ChatInitInfoRequest(remoteId:String?) : BaseApiRequest<ChatInitInfoBean>() {
   init {
      // Put with no null check.
      mParams["remoteId"] = remoteId
   }
   override fun getPath(): String {
      return "/api/chat/imInitInfo"
   }
   override fun isSupportV2(): Boolean {
      return true
   }
}
