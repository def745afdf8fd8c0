/*
 * Carries an optional GroupInfo as an ImBaseTypeData payload, null by default.
 */
package com.live.honey.bean.group

import com.live.honey.bean.im.ImBaseTypeData

data class GroupInfoUpdate(var groupInfo: GroupInfo?=null): ImBaseTypeData()
