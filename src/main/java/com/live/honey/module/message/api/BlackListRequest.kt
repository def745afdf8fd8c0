/*
 * Requests one page of the block list as a BasePaging of FriendBean, paged by the caller's offset
 * and size.
 */
package com.live.honey.module.message.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.BasePaging
import com.live.honey.bean.FriendBean

class BlackListRequest(offset: Int, size: Int) : BaseApiRequest<BasePaging<FriendBean>>() {
   init {
      // Both paging values go into the params as decimal strings, so offset 30 is sent as "30".
      mParams["offset"] = offset.toString()
      mParams["size"] = size.toString()
   }

   override fun getPath(): String {
      return "/api/relation/blockList"
   }

   override fun isSupportV2(): Boolean {
      return true
   }
}
