/*
 * Identifies a group by id with a numeric reason that defaults to 0 rather than null.
 */
package com.live.honey.bean.group

data class GroupOperate(var groupId: String? = null, var reason: Int? = 0)
