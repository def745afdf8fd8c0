/*
 * Requests one page of the special follow list as a BasePaging of FriendBean;
 * FocusListFactory.createSpecialFollowRequest builds it with size 15.
 */
package com.live.honey.module.message.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.FriendBean

class SpecialFollowListRequest(offset: Int, size: Int) :
   BaseApiRequest<BasePaging<FriendBean>>() {
   init {
      mParams["offset"] = offset.toString()
      mParams["size"] = size.toString()
   }

   override fun getPath(): String {
      return "/api/relation/specialFollowList"
   }

   override fun isSupportV2(): Boolean {
      return true
   }
}
