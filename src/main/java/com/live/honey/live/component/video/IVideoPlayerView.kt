/*
 * A contract for the room's video player view, an ordered component view. It is initialised with
 * the room profile, starts or syncs playback from VideoData and the room drama, reacts to changes
 * in room mode and follow status, and is reset or detached when done.
 */
package com.live.honey.live.component.video

import com.live.honey.live.base.component.IOrderView
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.bean.RoomDramaPlayInfoData
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.proto.Live
import com.live.honey.videoplayer.data.VideoData

interface IVideoPlayerView : IOrderView<OrderIComponent<*>> {

    fun init(roomProfileFullBean: RoomProfileFullBean?)
    fun startPlayer(videoData: VideoData?)
    /**
     * Takes both the video data and the room's drama state, while startPlayer takes only the
     * video.
     */
    fun syncPlayer(videoData: VideoData?, drama: Live.RoomDrama?)
    fun onReset()
    fun initDramaPlayInfoData(videoData: RoomDramaPlayInfoData?, isPlay: Boolean?)

    /**
     * 刷新直播间模式
     */
    fun changeRoomMode(roomShowMode: RoomShowMode?)

    fun onDetach()

    fun isFullScreenExit(): Boolean

    fun initLayoutParams(status: Int)


    fun refreshFollowStatus(isFollowed: Boolean, targetId: Int)

}
