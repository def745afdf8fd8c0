/*
 * ImBaseTypeData data class carrying an optional remoteId string, which is null by default.
 */
package com.live.honey.bean.im

data class ImGiftWallLevel(var remoteId: String? = null) : ImBaseTypeData()
