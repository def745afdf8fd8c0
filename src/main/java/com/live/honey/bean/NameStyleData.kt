/*
 * Describes one nickname style: its id, type, text colours and shimmer colour.
 */
package com.live.honey.bean

data class NameStyleData(
    val nicknameStyleId: String?,
    val type: Int,
    val textColors: List<String>?,
    val shimmerColor: String?
)
