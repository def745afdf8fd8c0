/*
 * Callback interface with four handlers, each taking a possibly null BackgroundList.Background;
 * only onRoomBackgroundClick also receives a type string.
 */
package com.live.honey.live.component.bottombar.listener

import com.live.honey.live.bean.BackgroundList

interface OnRoomCoverClickListener {
    fun onRoomBackgroundClick(type: String, bean: BackgroundList.Background?)

    fun onRoomCoverFrameClick(data: BackgroundList.Background?)

    fun onRWheatBgClick(data: BackgroundList.Background?)

    fun onRoomListItemBgClick(data: BackgroundList.Background?)
}
