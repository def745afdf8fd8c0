/*
 * Room-gift ranking page of type 1; each load, including a retry, runs the base load and then
 * doRefresh.
 */
package com.live.honey.module.rank

import com.live.honey.databinding.FragmentRoomGiftRankBinding

/**
 * 房间礼物排行榜子Fragment
 */
class RoomGiftRankFragment : BaseRoomGiftRankFragment<FragmentRoomGiftRankBinding>(
    FragmentRoomGiftRankBinding::inflate
) {
    override val type: Int get() = 1


    override fun loadData() {
        super.loadData()
        doRefresh()
    }

    override fun onRetry() {
        loadData()
    }
}
