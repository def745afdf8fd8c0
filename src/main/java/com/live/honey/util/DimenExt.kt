package com.live.honey.util

/**
 * This many dp in pixels, rounded.
 */
val Float.dp2Px: Int
    get() = UIUtil.dpToPxFloat(this)

val Int.dp2Px: Int get() = toFloat().dp2Px

fun getDimensionPixelSize(id: Int): Int = UIUtil.getDimensionPixelSize(id)
