/*
 * One entry of a greeting content list; its type doubles as the adapter's item view type.
 */
package com.live.honey.bean.guild

import thirdpart.com.chad.library.adapter.base.entity.MultiItemEntity

data class AiContent(
    val type: Int,
    val text: String,
    val audioId: String,
    val during: Long
):
    MultiItemEntity {
    override fun getItemType(): Int = type
}
