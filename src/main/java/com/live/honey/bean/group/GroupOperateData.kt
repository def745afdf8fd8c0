/*
 * Carries an optional GroupOperate detail as an ImBaseTypeData payload, null by default.
 */
package com.live.honey.bean.group

import com.live.honey.bean.im.ImBaseTypeData

data class GroupOperateData(var detail: GroupOperate? = null) : ImBaseTypeData()
