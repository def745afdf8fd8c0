package com.live.honey.bean.im

/**
 *
 * @Description:撤回消息
 */
data class RecallMsgData (val recallUniqueId: String?): ImBaseTypeData()
