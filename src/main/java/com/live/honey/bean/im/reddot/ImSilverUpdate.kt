/*
 * Both silver and serverTime are required non-null arguments, so this type has no no-argument
 * constructor.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData

data class ImSilverUpdate(
    var silver:String,
    var serverTime:Long
) : ImBaseTypeData()
