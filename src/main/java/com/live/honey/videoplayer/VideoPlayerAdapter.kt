/*
 * Binds each VideoData row to a CustomVideoView and configures its GSY player with the stream URL,
 * request headers, the shared playback speed and completion/prepare callbacks. Whether a row
 * autostarts depends on VideoPlayingManager.episodeIndex, which is read fresh through playingIndex
 * each time. After the first bind, playback and follow changes go through partial refreshes. The
 * payload strings handed to refreshNotifyItemChanged are the same ones the payload overload of
 * convert checks. When a row is recycled, its player is released and its callback is detached.
 */
package com.live.honey.videoplayer

import android.view.View
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.SeekParameters
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.request.UAUtils
import com.live.honey.videoplayer.data.VideoData
import com.live.honey.videoplayer.listener.DramaSwitchEpisodeEvent
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.live.honey.videoplayer.player.CustomExoPlayer
import com.live.honey.videoplayer.view.CustomVideoView
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoPlayerAdapter :
    BaseQuickAdapter<VideoData, BaseViewHolder>(R.layout.layout_video_player_item) {

    override fun convert(
        holder: BaseViewHolder,
        item: VideoData,
        position: Int
    ) {
        val videoView = holder.getView<CustomVideoView>(R.id.video_player_item_view)
        // The User-Agent and the cookies joined from the item's signCookie are attached to the
        // stream request through setMapHeadData.
        val headers = mutableMapOf<String, String>().apply {
            put("User-Agent", UAUtils.getEncodedUserAgent())
            put("Cookie", VideoDataConverter.joinCookies(item.signCookie))
        }
        val optionBuilder = GSYVideoOptionBuilder()
        // A row starts on its own only when it is the current episode and isLocked is exactly
        // false. For example, with episodeIndex 3, row 3 plays and row 4 only prepares.
        optionBuilder
            .setLooping(false)
            .setIsTouchWiget(false)
            .setUrl(item.videoUrl)
            .setVideoTitle(item.title)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setDismissControlTime(5000)
            .setPlayTag(item.episode.toString())
            .setPlayPosition(position)
            .setMapHeadData(headers)
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setSpeed(VideoPlayingManager.playbackSpeed)
            .setStartAfterPrepared(playingIndex == position && item.isLocked == false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    // This uses the shared current index, not this row's position, so with
                    // episodeIndex 2 the event asks for episode index 3.
                    NotifyDispatcher.dispatchEvent(DramaSwitchEpisodeEvent(playingIndex + 1))
                }

                @UnstableApi
                override fun onPrepared(
                    url: String?,
                    vararg objects: Any?
                ) {
                    super.onPrepared(url, *objects)
                    // playingIndex is checked again at prepare time, so a row the user has
                    // scrolled away from since binding does not start.
                    if (playingIndex == position && item.isLocked == false)
                        videoView!!.startAfterPrepared()
                    (videoView!!.gsyVideoManager.player as? Exo2PlayerManager)?.setSeekParameter(
                        SeekParameters.NEXT_SYNC
                    )
                }
            })
            .build(videoView)

        videoView!!.bindVideoData(item)
        videoView.titleTextView.visibility = View.GONE
        videoView.backButton.visibility = View.GONE
        // Every bound row begins preparing here, whether or not it will autostart.
        videoView.startPlayLogic()
    }

    override fun convert(
        holder: BaseViewHolder?,
        data: VideoData?
    ) {
        // Binding is done in the overload that receives the position.
    }

    val playingIndex: Int
        get() = VideoPlayingManager.episodeIndex

    /**
     * The follow flag is set on every item, but only the row whose episode matches is refreshed.
     * When no item matches, indexOfFirst returns -1 and nothing is refreshed.
     */
    fun updateFollowStatus(isFollowed: Boolean, episode: Int) {
        mData.forEach {
            it.isFavorite = isFollowed
        }
        val refreshPosition = data.indexOfFirst { it.episode == episode }
        if (refreshPosition != -1) {
            refreshNotifyItemChanged(refreshPosition, PAYLOAD_ON_FOLLOW_REFRESH)
        }
    }

    fun notifyPaused(position: Int) {
        refreshNotifyItemChanged(position, PAYLOAD_ON_PAUSE)
    }

    fun notifyStartPlay(position: Int) {
        refreshNotifyItemChanged(position, PAYLOAD_START_PLAY)
    }

    /**
     * Clearing the callback stops a recycled view from firing completion or prepare handling for
     * an item it no longer shows.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val videoView = holder.getView<CustomVideoView>(R.id.video_player_item_view)
        videoView.release()
        videoView.setVideoAllCallBack(null)
        videoView.clearCurrentCache()
    }

    /**
     * The payloads are checked in a fixed order: start, then pause, then follow. For example, if
     * the payloads are [on_pause, start_play], only the start branch runs.
     */
    override fun convert(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        super.convert(holder, position, payloads)
        val videoView = holder.getView<CustomVideoView>(R.id.video_player_item_view)
        if (payloads.contains(PAYLOAD_START_PLAY)) {
            videoView.currentPlayer.startAfterPrepared()
            // The speed is applied again because it may have changed since the row was bound.
            videoView.currentPlayer.setSpeed(VideoPlayingManager.playbackSpeed, false)
            val player = videoView.gsyVideoManager.player?.mediaPlayer as? CustomExoPlayer
            player?.applyVideoQualityLimit()
        } else if (payloads.contains(PAYLOAD_ON_PAUSE)) {
            // The pause call is skipped for rows that are idle or still preparing.
            if (videoView.isInPlayingState) {
                videoView.currentPlayer.onVideoPause()
            }
        } else if (payloads.contains(PAYLOAD_ON_FOLLOW_REFRESH)) {
            // If getItem returns null, null is passed on as the follow state.
            videoView.refreshFollowStatus(getItem(position)?.isFavorite)
        }
    }

    companion object {
        private const val PAYLOAD_START_PLAY = "start_play"
        private const val PAYLOAD_ON_PAUSE = "on_pause"
        private const val PAYLOAD_ON_FOLLOW_REFRESH = "on_follow_refresh"
    }
}
