/*
 * Integer type codes; TYPE_DEFAULT equals -1, the default of TopUniversalData.subType.
 */
package com.live.honey.bean.im.alert

const val TYPE_SUPER_LIKE = 1
const val TYPE_LIVE = 2

const val TYPE_SHARE_LIVE = 3

const val TYPE_MATCH = 0

const val TYPE_DEFAULT = -1
