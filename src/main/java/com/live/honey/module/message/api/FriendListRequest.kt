/*
 * Requests one page of the friend list as a BasePaging of FriendBean, with an optional src value.
 */
package com.live.honey.module.message.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.FriendBean

class FriendListRequest(offset: Int, size: Int, src: String? = null) :
   BaseApiRequest<BasePaging<FriendBean>>() {
   init {
      mParams["offset"] = offset.toString()
      mParams["size"] = size.toString()
      // src is sent only when given; FocusListFactory never passes it, so its requests carry only
      // offset and size.
      src?.let {
         mParams["src"] = it
      }
   }

   override fun getPath(): String {
      return "/api/relation/friendList"
   }

   override fun isSupportV2(): Boolean {
      return true
   }
}
