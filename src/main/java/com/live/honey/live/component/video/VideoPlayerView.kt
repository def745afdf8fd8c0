/*
 * Hosts a GSY-based video player inside a room layout and keeps it in step with drama play state
 * that arrives from the server. init and changeRoomMode inflate the player layout only while
 * RoomModeRepository reports mode 3, and release tears it down otherwise; the RoomVideoView itself
 * is created lazily through the roomVideoView getter. initDramaPlayInfoData and syncPlayer map
 * server status either to the empty operate-view state or to playback. For non-master members that
 * goes through roomMemberStartPlayer, which sets seek, speed and play status before startPlayer
 * configures the shared option builder. Only the master turns player state changes and
 * auto-completion into upload and episode-switch events, while VideoPlayingManager and
 * RoomVideoModeRepository hold the shared episode, speed, volume and report-timer state.
 */
package com.live.honey.live.component.video

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.request.UAUtils
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.component.OrderIView
import com.live.honey.live.bean.ROOM_VIDEO_PLAY_STATUS_PLAYING
import com.live.honey.live.bean.ROOM_VIDEO_PLAY_STATUS_STOP
import com.live.honey.live.bean.ROOM_VIDEO_STATUS_EMPTY
import com.live.honey.live.bean.ROOM_VIDEO_STATUS_PLAYING
import com.live.honey.live.bean.RoomDramaPlayInfoData
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.component.ROOM_VIDEO_MODEL_VIDEO_MARGIN_START
import com.live.honey.live.component.ROOM_VIDEO_MODEL_VOICE_MARGIN_START
import com.live.honey.live.component.ROOM_VIDEO_MODEL_VOICE_WEIGHT
import com.live.honey.live.component.VIDEO_MODE_TABLE_MARGIN_TOP
import com.live.honey.live.component.voiceConnection.SeatManager
import com.live.honey.live.event.ShowDramaSelectEvent
import com.live.honey.live.event.UploadRoomDramsPlayInfoEvent
import com.live.honey.live.proto.Live
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.module.drama.DramaReport
import com.live.honey.module.drama.DramaRepository
import com.live.honey.videoplayer.VideoDataConverter
import com.live.honey.videoplayer.data.VideoData
import com.live.honey.videoplayer.listener.DramaSwitchEpisodeEvent
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoPlayerView(
  parentLayout: FrameLayout?,
  viewId: Int
) : OrderIView<OrderIComponent<*>>(parentLayout, viewId),
  IVideoPlayerView {

  private var TAG = "VideoPlayerView"

  /**
   * Stored on every init so a later mode change can re-run init, and read by isMaster; while it is
   * null the view acts as a non-master.
   */
  private var mProfileBean: RoomProfileFullBean? = null

  /**
   * Root of the inflated layout; null means not inflated, and release resets it so the next init
   * inflates again.
   */
  private var mVideoPlayerView: View? = null

  /**
   * Backing field for the roomVideoView getter, created in checkRoomVideoView and cleared by
   * release.
   */
  private var mRoomVideoView: RoomVideoView? = null

  private var mRoomVideoOperateView: RoomVideoOperateView? = null

  private var mVideoContainerView: FrameLayout? = null
  /**
   * Last video handed to startPlayer; syncPlayer compares its URL with incoming data to detect an
   * episode change.
   */
  private var mVideoData: VideoData? = null

  /**
   * Passed into VideoDataConverter when member playback is built from room drama data, and updated
   * by refreshFollowStatus.
   */
  private var mFavorite :Boolean = false

  internal val mDramaRepository: DramaRepository by lazy {
    DramaRepository()
  }

  /**
   * A single builder is reconfigured on every startPlayer call and applied to the view with build;
   * release detaches its callbacks.
   */
  private val mVideoOptionBuilder: GSYVideoOptionBuilder by lazy {
    GSYVideoOptionBuilder()
  }

  /**
   * The roomMode argument is not read; the decision comes from RoomModeRepository, re-initialising
   * with the stored profile in mode 3 and releasing everything otherwise.
   */
  override fun changeRoomMode(roomMode: RoomShowMode?) {
    if (RoomModeRepository.isCurrentRoomMode(3)) {
      init(mProfileBean)
      VideoPlayingManager.ensureMinimumVolumeAsync()
    } else {
      release()
    }
  }

  override fun init(bean: RoomProfileFullBean?) {
    mProfileBean = bean
    // Outside mode 3 only the profile is kept, so nothing is inflated or reset.
    if (!RoomModeRepository.isCurrentRoomMode(3)) return
    // The guard lets repeated init calls reuse the existing layout; after release the field is
    // null again and the layout is re-inflated.
    if (mVideoPlayerView == null && mParentLayout != null) {
      mVideoPlayerView = View.inflate(mParentLayout?.getContext(), R.layout.layout_room_video, null)
      mVideoContainerView = mVideoPlayerView?.findViewById(R.id.video_player_container)
      mRoomVideoOperateView = mVideoPlayerView?.findViewById(R.id.video_player_operate_view)
      addChildView(mVideoPlayerView)
    }
    // These steps run on every init in mode 3, even when the layout already existed, so player
    // manager state is reset each time.
    mRoomVideoOperateView?.initFull(mProfileBean)
    VideoPlayingManager.reset()
    VideoPlayingManager.ensureMinimumVolumeAsync()
  }

  /**
   * roomMode is not read; the height comes from SeatManager, and the end margin is the sum of the
   * voice margin and weight constants. Nothing happens before the layout is inflated.
   */
  override fun initLayoutParams(roomMode: Int) {
    val videoLp = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      SeatManager.getVideoSeatsHeight()
    )
    videoLp.topMargin = VIDEO_MODE_TABLE_MARGIN_TOP
    videoLp.gravity = Gravity.START
    videoLp.marginStart = ROOM_VIDEO_MODEL_VIDEO_MARGIN_START
    videoLp.marginEnd = ROOM_VIDEO_MODEL_VOICE_MARGIN_START + ROOM_VIDEO_MODEL_VOICE_WEIGHT
    mVideoPlayerView?.layoutParams = videoLp
  }

  /**
   * Makes sure the embedded view exists, then prefers whatever getCurrentPlayer returns when it is
   * a RoomVideoView, falling back to the embedded instance.
   */
  private val roomVideoView: RoomVideoView?
    get() {
      checkRoomVideoView()
      val currentPlayer = mRoomVideoView?.getCurrentPlayer()
      if (currentPlayer is RoomVideoView) {
        return currentPlayer
      }
      return mRoomVideoView
    }

  /**
   * The view is only created when none exists and the parent has a context.
   */
  private fun checkRoomVideoView() {
    if (mRoomVideoView == null && mParentLayout != null && mParentLayout.context != null) {
      mRoomVideoView = RoomVideoView(mParentLayout.context)
      if (mRoomVideoView?.parent == null) {
        val params = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT
        )
        mVideoContainerView?.addView(mRoomVideoView, params)
        // A freshly created view receives the builder's current configuration at once.
        mVideoOptionBuilder.build(mRoomVideoView)
      }
      // Going through the getter here does not recurse, because mRoomVideoView is already set, so
      // checkRoomVideoView skips creation.
      roomVideoView?.setRoomFullData(mProfileBean)
    }
  }

  /**
   * Shared "nothing playing" path: operate view status 1, pause if the manager reports playing,
   * and leave full screen.
   */
  private fun handleDramaStatusEmpty() {
    mRoomVideoOperateView?.handleDramaStatus(1)
    if (roomVideoView?.gsyVideoManager?.isPlaying() == true) {
      roomVideoView?.onVideoPause()
    }
    isFullScreenExit()
  }

  private fun isMaster(): Boolean {
    return mProfileBean?.isMaster() == true
  }

  /**
   * Status EMPTY: a master with history shows status 2 with the first history entry; a master
   * without history shows empty and, when showSelect is true, dispatches ShowDramaSelectEvent; a
   * member shows empty. Status PLAYING starts member playback, and other statuses show empty.
   */
  override fun initDramaPlayInfoData(data: RoomDramaPlayInfoData?, showSelect: Boolean?) {
    var hasDramaPlayInfo = false
    if (data != null) {
      if (data.status == ROOM_VIDEO_STATUS_EMPTY) {
        if (isMaster()) {
          if (!data.history.isNullOrEmpty()) {
            mRoomVideoOperateView?.let {
              hasDramaPlayInfo = true
              it.handleDramaStatus(
                2, data.history?.first()
              )
            }
          } else {
            handleDramaStatusEmpty()
            if (showSelect == true) {
              hasDramaPlayInfo = true
              NotifyDispatcher.dispatchEvent(ShowDramaSelectEvent())
            }
          }
        } else {
          hasDramaPlayInfo = true
          handleDramaStatusEmpty()
        }
      } else if (data.status == ROOM_VIDEO_STATUS_PLAYING) {
        val roomDrama = data.drama
        hasDramaPlayInfo = true
        // The master never resumes from this path, and a missing drama also falls back to the
        // empty state.
        if (isMaster() || roomDrama == null) {
          handleDramaStatusEmpty()
          return
        }
        roomMemberStartPlayer(
          VideoDataConverter.fromRoomDramaData(roomDrama, mFavorite),
          roomDrama.playStatus,
          roomDrama.speed,
          roomDrama.offsetTime
        )
      } else {
        hasDramaPlayInfo = true
        handleDramaStatusEmpty()
      }
    }
    // Catches null data and branches that set no flag, for example a master with history but no
    // operate view, so the empty state is still applied.
    if (!hasDramaPlayInfo) {
      handleDramaStatusEmpty()
    }
  }

  /**
   * A URL change wins over status handling. Example: the current URL is A and the incoming one is
   * B, so playback restarts on B at the server offset and returns. With an identical or empty URL,
   * the status branches below apply instead.
   */
  override fun syncPlayer(videoData: VideoData?, roomDrama: Live.RoomDrama?) {
    if (videoData == null || roomDrama == null) return
    HJLOG.debug(TAG, "syncPlayer videoData = $videoData")
    if (videoData.videoUrl?.isNotEmpty() == true && mVideoData?.videoUrl != videoData.videoUrl) {
      roomMemberStartPlayer(
        videoData, roomDrama.drama?.playStatus, roomDrama.drama?.speed ?: 1f,
        roomDrama.drama.offsetTime
      )
      return
    }
    if (roomDrama.status == ROOM_VIDEO_STATUS_EMPTY) {
      handleDramaStatusEmpty()
    } else if (roomDrama.status == ROOM_VIDEO_STATUS_PLAYING) {
      // Status 0 is set on the operate view before the play status is applied.
      mRoomVideoOperateView?.handleDramaStatus(0)
      if (roomDrama.drama?.playStatus == ROOM_VIDEO_PLAY_STATUS_STOP) {
        if (roomVideoView?.gsyVideoManager?.isPlaying() == true) {
          roomVideoView?.onVideoPause()
        }
      } else if (roomDrama.drama?.playStatus == ROOM_VIDEO_PLAY_STATUS_PLAYING) {
        // The offset is multiplied by 1000 for seekTo, so 42 becomes 42000, and the seek happens
        // only when RoomVideoModeRepository.isSyncSchedule accepts the offset.
        val syncSchedule = roomDrama.drama?.offsetTime ?: 0
        if (RoomVideoModeRepository.isSyncSchedule(syncSchedule)) {
          roomVideoView?.gsyVideoManager?.player?.seekTo((syncSchedule * 1000).toLong())
        }
        // 如果玩家未在播放，则启动播放
        if (roomVideoView?.gsyVideoManager?.isPlaying() == false) {
          roomVideoView?.startAfterPrepared()
        }
        // 播放速度
        val targetSpeed = roomDrama.drama.speed
        // changeSpeed is skipped when the target already equals the current speed.
        if (targetSpeed == VideoPlayingManager.playbackSpeed) return
        VideoPlayingManager.changeSpeed(roomDrama.drama.speed)
      }
    } else {
      handleDramaStatusEmpty()
    }
  }

  /**
   * Does nothing without data or a resolvable view.
   */
  override fun startPlayer(videoData: VideoData?) {
    if (videoData == null) {
      return
    }
    if (roomVideoView == null) {
      return
    }
    // Episodes are 1-based and episodeIndex is 0-based, so episode 3 stores index 2.
    VideoPlayingManager.episodeIndex = videoData.episode - 1
    HJLOG.debug(TAG, "startPlayer getCurrentPosition = " + VideoPlayingManager.episodeIndex)
    mVideoData = videoData
    mRoomVideoOperateView?.visibility = View.GONE
    // Only the master records URL, episode and lock in RoomVideoModeRepository and reports
    // playEpisode. A locked episode shows operate status 3 with the poster and exits full screen,
    // but playback setup still continues below.
    if (isMaster()) {
      RoomVideoModeRepository.resetParams()
      RoomVideoModeRepository.setUrl(videoData.videoUrl ?: "")
      RoomVideoModeRepository.setEpisode(videoData.episode)
      RoomVideoModeRepository.setLock(videoData.isLocked ?: false)
      // The report runs on Dispatchers.IO with the shared exception handler attached, and is
      // skipped when dramaId is null.
      activity?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
        videoData.dramaId?.let {
          mDramaRepository.playEpisode(it, videoData.episode)
        }
      }
      if (VideoPlayingManager.handleDramaLock(videoData.isLocked, false)) {
        mRoomVideoOperateView?.handleDramaStatus(3, null, mVideoData?.poster)
        isFullScreenExit()
      }
    }
    var coolieStr = ""
    val coolie = videoData.signCookie
    coolie?.toList()?.forEachIndexed { index, pair ->
      coolieStr += "${pair.first}=${pair.second}"
      if (index != coolie.size - 1) {
        coolieStr += "; "
      }
    }
    // The User-Agent and the Cookie header built by joinCookies from signCookie are passed to the
    // player through setMapHeadData.
    val mHeader = HashMap<String, String>()
    mHeader["User-Agent"] = UAUtils.getEncodedUserAgent()
    mHeader["Cookie"] = VideoDataConverter.joinCookies(videoData.signCookie)
    HJLOG.debug(TAG, "mHeader = $mHeader")
    // setSpeed reads VideoPlayingManager.playbackSpeed, so a speed set by roomMemberStartPlayer
    // just before this call is applied to the new player.
    mVideoOptionBuilder
      .setUrl(videoData.videoUrl)
      .setVideoTitle(videoData.title)
      .setLooping(true)
      .setIsTouchWiget(false)
      .setIsTouchWigetFull(false)
      .setHideKey(false)
      .setRotateViewAuto(true)
      .setLockLand(true)
      .setDismissControlTime(5000)
      .setPlayTag(TAG)
      .setPlayPosition(0)
      .setMapHeadData(mHeader)
      .setShowFullAnimation(false) //不要全屏动画
      .setNeedOrientationUtils(false)
      .setNeedLockFull(false)
      .setSpeed(VideoPlayingManager.playbackSpeed)
      .setVideoAllCallBack(object : GSYSampleCallBack() {

        @UnstableApi
        override fun onPrepared(url: String?, vararg objects: Any?) {
          super.onPrepared(url, *objects)
          // Volume is restored once the media is prepared, following the ensureMinimumVolumeAsync
          // call made at init.
          VideoPlayingManager.restoreVolume()
        }

        override fun onEnterFullscreen(url: String?, vararg objects: Any) {
          super.onEnterFullscreen(url, *objects)
          DramaReport.instance.reportScreenChange("big")
        }

        override fun onQuitFullscreen(url: String?, vararg objects: Any) {
          super.onQuitFullscreen(url, *objects)
          DramaReport.instance.reportScreenChange("small")
        }

        // For the master, the last episode ends the session: with 10 episodes, finishing episode
        // 10 shows empty, uploads (1, 1) and cancels the report timer. Finishing episode 4 (index
        // 3) dispatches a switch to index 4, which is episode 5.
        override fun onAutoComplete(url: String?, vararg objects: Any) {
          super.onAutoComplete(url, *objects)
          if (isMaster()) {
            VideoPlayingManager.dramaPlayData?.let {
              // 最后一集自然播放完毕
              if (it.episodes?.size == videoData.episode) {
                handleDramaStatusEmpty()
                NotifyDispatcher.dispatchEvent(UploadRoomDramsPlayInfoEvent(1, 1))
                RoomVideoModeRepository.cancelTimerReport()
                return
              }
            }
            HJLOG.debug(TAG, "onAutoComplete getCurrentPosition = " + VideoPlayingManager.episodeIndex)
            NotifyDispatcher.dispatchEvent(DramaSwitchEpisodeEvent(VideoPlayingManager.episodeIndex + 1))
          } else {
            // A member only reacts when the repository's current episode is the one that just
            // finished.
            RoomVideoModeRepository.dramaInfoData?.let {
              if (it.episode == videoData.episode) {
                handleDramaStatusEmpty()
              }
            }
          }
        }
      })
      .setGSYStateUiListener { state ->
        HJLOG.debug(TAG, "state = $state")
        // Only the master reports state: state 2 dispatches UploadRoomDramsPlayInfoEvent(2) and
        // starts the timer report, and state 5 dispatches UploadRoomDramsPlayInfoEvent(1).
        if (isMaster()) {
          // 播放时通知播放信令
          if (state == 2) {
            NotifyDispatcher.dispatchEvent(UploadRoomDramsPlayInfoEvent(2))
            RoomVideoModeRepository.startTimerReport()
          } else if (state == 5) {
            // 暂停时通知暂停信令
            NotifyDispatcher.dispatchEvent(UploadRoomDramsPlayInfoEvent(1))
          }
        }
      }
      .build(roomVideoView)
    // The data is set after build so the view carries the master flag, and the title is hidden
    // before startPlayLogic begins playback.
    roomVideoView?.setVideoData(videoData, null, isMaster())
    roomVideoView?.getTitleTextView()?.visibility = View.GONE
    // 控制中间小返回键(全屏时显示)
    val isFullscreen = roomVideoView?.isIfCurrentIsFullscreen() ?: false
    roomVideoView?.backButton?.visibility = if (isFullscreen) View.VISIBLE else View.GONE
    // 开始播放
    roomVideoView?.startPlayLogic()
  }

  /**
   * 非房主，进入语音连麦房后, 开始播放逻辑
   */
  private fun roomMemberStartPlayer(
    videoData: VideoData?, playStatus: Int?,
    speed: Float, offsetTime: Int
  ) {
    // The offset is converted to milliseconds before startPlayer, so 90 becomes 90000. Speed is
    // set before startPlayer reads it, and a null playStatus defaults to PLAYING.
    roomVideoView?.setSeekOnStart((offsetTime * 1000).toLong())
    // 设置播放速度
    VideoPlayingManager.changeSpeed(speed)
    // 跟服务端保持播放状态一致
    roomVideoView?.setPlayStatus(playStatus ?: ROOM_VIDEO_PLAY_STATUS_PLAYING)
    startPlayer(videoData)
  }

  /**
   * followTarget is not read; the stored flag is used the next time member VideoData is built.
   */
  override fun refreshFollowStatus( favorite: Boolean, followTarget: Int) {
    mFavorite  = favorite
    roomVideoView?.refreshFollowStatus(favorite)
  }

  /**
   * Leaving full screen is done by clicking the fullscreen button. The return value says whether
   * the view was in full screen when called.
   */
  override fun isFullScreenExit(): Boolean {
    val isFullScreen = roomVideoView?.isIfCurrentIsFullscreen ?: false
    if (isFullScreen) {
      roomVideoView?.fullscreenButton?.performClick()
    }
    return isFullScreen
  }

  /**
   * Detaching runs the same full teardown as a reset.
   */
  override fun onDetach() {
    release()
  }

  override fun onReset() {
    release()
  }

  /**
   * Teardown order: pause, drop the full-screen copy, release the view, player manager and cache
   * manager, and clear the cache on IO. Listeners are then detached from both builder and view,
   * and the references are nulled so the next init rebuilds everything.
   */
  private fun release() {
    if (roomVideoView?.gsyVideoManager?.isPlaying() == true) {
      roomVideoView?.onVideoPause()
    }
    if (roomVideoView?.isIfCurrentIsFullscreen == true) {
      roomVideoView?.removeFullVideo()
    }
    mRoomVideoView?.release()
    VideoPlayingManager.releaseAll()
    CacheFactory.getCacheManager().release()
    activity?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
      CacheFactory.getCacheManager().clearCache(mParentLayout.context, null, null)
    }
    mVideoOptionBuilder.setVideoAllCallBack(null)
    mVideoOptionBuilder.setGSYStateUiListener(null)
    // mRoomVideoView is still set at this point, so the getter returns the existing view.
    roomVideoView?.setGSYStateUiListener(null)
    roomVideoView?.setVideoAllCallBack(null)
    removeChildView(mVideoPlayerView)
    mVideoPlayerView = null
    mRoomVideoView = null
  }
}
