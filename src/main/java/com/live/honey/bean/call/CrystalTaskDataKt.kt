/*
 * Type codes 1 to 3, which Java code reaches through the class named CrystalTaskDataKt.
 */
@file:JvmName("CrystalTaskDataKt")

package com.live.honey.bean.call

const val TYPE_SELECT = 1

const val TYPE_SELECT_AND_BUTTON = 2

const val TYPE_NONE = 3
