/*
 * Pairs an optional group info with an optional title, both null by default.
 */
package com.live.honey.bean.group

data class GroupListData(var info: GroupInfo? = null, var title: String? = null)
