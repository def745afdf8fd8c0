/*
 * Read-only pairing of a nullable remoteId with an integer relationship, defaulting to null and 0.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData

data class ImUserRelationShip(
    val remoteId: String? = null,
    val relationship: Int = 0
) : ImBaseTypeData()
