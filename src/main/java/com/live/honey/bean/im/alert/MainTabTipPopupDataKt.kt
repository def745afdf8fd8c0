@file:JvmName("MainTabTipPopupDataKt")

package com.live.honey.bean.im.alert

//房间列表tip
const val POSITION_TYPE_ROOM = "room"

//首页主卡tip
const val POSITION_TYPE_CARD = "card"

//消息页tip
const val POSITION_TYPE_IM = "im"
