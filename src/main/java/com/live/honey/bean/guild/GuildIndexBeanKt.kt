/*
 * Declares a top-level constant that Java reaches as GuildIndexBeanKt.TYPE_WEB.
 */
@file:JvmName("GuildIndexBeanKt")

package com.live.honey.bean.guild

const val TYPE_WEB = 3
