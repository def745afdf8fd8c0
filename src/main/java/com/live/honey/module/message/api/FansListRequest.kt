/*
 * Requests one page of the fans list as a BasePaging of FriendBean, with the same offset and size
 * params as the other relation lists.
 */
package com.live.honey.module.message.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.FriendBean

class FansListRequest(offset: Int, size: Int) : BaseApiRequest<BasePaging<FriendBean>>() {
   init {
      // The caller chooses the offset, and FocusListFactory fixes the size at 15.
      mParams["offset"] = offset.toString()
      mParams["size"] = size.toString()
   }

   override fun getPath(): String {
      return "/api/relation/fansList"
   }

   override fun isSupportV2(): Boolean {
      return true
   }
}
