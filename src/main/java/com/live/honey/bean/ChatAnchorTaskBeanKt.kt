/*
 * Integer codes for award task kinds and the three task button actions.
 */
@file:JvmName("ChatAnchorTaskBeanKt")

package com.live.honey.bean

const val AWARD_TASK_BUTTON = 2
const val AWARD_TASK_TYPE = 1

const val BUTTON_TYPE_SEND_IMAGE = 1
const val BUTTON_TYPE_INVITE_CALL = 2
const val BUTTON_TYPE_SEND_GIFT = 3
