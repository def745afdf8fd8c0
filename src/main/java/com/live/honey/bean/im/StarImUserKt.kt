/*
 * Builds a new StarImUser by copying the fields of a possibly null StarPb.SKUser; a null input
 * leaves every field null.
 */
@file:JvmName("StarImUserKt")

package com.live.honey.bean.im

import com.live.honey.bean.im.star.StarPb

fun constructSKUserToStarImUser(skUser: StarPb.SKUser?): StarImUser = StarImUser().apply {
    uid = skUser?.uid
    avatar = skUser?.avatar
    name = skUser?.name
    bubble = skUser?.bubble
}
