/*
 * Status values for banner activities, visible to Java as static members of BannerActivityKt.
 */
@file:JvmName("BannerActivityKt")

package com.live.honey.bean

const val BANNER_ACTIVITY_PROCESSING = 1

const val BANNER_ACTIVITY_NOT_START = 2
