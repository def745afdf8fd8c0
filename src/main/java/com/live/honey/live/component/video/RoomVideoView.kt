/*
 * Plays drama episodes inside a live room on top of the GSY video player, with a shared
 * ExoPlayer-based manager doing the actual playback. Room data decides who may control playback:
 * only the room master can toggle, seek or use the episode and drama-select buttons. Everyone else
 * sees the video with a reduced set of controls. Each base-class UI state callback is followed by
 * extra visibility rules for the shadows, end panel, seek frame and previous/next buttons.
 * Subtitles arrive as cues from the player and are drawn into a styled text view. When switching
 * between normal and fullscreen, the view's data is cloned onto the other player instance and the
 * subtitle listener is moved to whichever instance is showing.
 */
package com.live.honey.live.component.video

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup

import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.textview.TypeCompatTextView
import com.elmelin.hiui.util.TypeCompatUtils
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.AppManager
import com.live.honey.R
import com.live.honey.base.SystemUiDelegate
import com.live.honey.base.WindowInsetsApplier
import com.live.honey.live.bean.ROOM_VIDEO_PLAY_STATUS_STOP
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.component.NAVIGATION_BAR_HEIGHT
import com.live.honey.live.component.SCREEN_HEIGHT
import com.live.honey.live.component.voiceConnection.SeatManager
import com.live.honey.live.event.ShowDramaSelectEvent
import com.live.honey.module.drama.DramaReport
import com.live.honey.module.drama.dialog.VideoMoreOperateHelper
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.videoplayer.data.QualityTrackInfo
import com.live.honey.videoplayer.data.SubtitleTrackInfo
import com.live.honey.videoplayer.data.VideoData
import com.live.honey.videoplayer.data.VideoInfoData
import com.live.honey.videoplayer.listener.DramaSwitchEpisodeEvent
import com.live.honey.videoplayer.listener.FavoriteDramaEvent
import com.live.honey.videoplayer.listener.OnVideoTrackInfoListener
import com.live.honey.videoplayer.listener.ShowDramaAnthologyDialogEvent
import com.live.honey.videoplayer.manager.ExoPlayerManager
import com.live.honey.videoplayer.manager.ExoPlayerVideoManager
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.live.honey.videoplayer.view.SeekBarFrameView
import com.live.honey.videoplayer.view.VideoLoadingView
import com.live.honey.videoplayer.view.VideoOperateView
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ColorUtils

import moe.codeest.enviews.ENDownloadView

/**
 * 直播间视频播放器组件
 */
class RoomVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NormalGSYVideoPlayer(context, attrs), Player.Listener, OnVideoTrackInfoListener {
    /**
     * 显示上一个/下一个
     */
    private var mShowPreviousView: Boolean = false
    private var mShowNextView: Boolean = false

    private lateinit var mCoverImage: ImageView
    private lateinit var mVideoSetIv: ImageView // 视频集数选择按钮
    private lateinit var mMoreIv: ImageView
    private lateinit var mVideoEndOperateView: View // 视频播放完毕具体操作页面
    private lateinit var mVideoEpisodesView: VideoOperateView // 选集 按钮
    private lateinit var mVideoFollowView: VideoOperateView // 追剧 按钮
    private lateinit var mVideoDramaSelectView: VideoOperateView // 推荐页面进入按钮
    private lateinit var mSeekBarFrameView: SeekBarFrameView // 视频快速拖动 视图
    private lateinit var mTopShadowView: View // 顶部阴影
    private lateinit var mBottomShadowView: View // 底部阴影
    private lateinit var mFakeStatusBar: View // 假的状态栏
    private lateinit var mBottomPlaceholderView: View // 底部占位视图
    private lateinit var mPreviousIv: ImageView // 上一集按钮
    private lateinit var mNextIv: ImageView // 下一集按钮

    /**
     * Room play status, set from outside through setPlayStatus. It is read only in
     * startAfterPrepared: a non-master whose status equals ROOM_VIDEO_PLAY_STATUS_STOP is paused
     * as soon as playback starts.
     */
    private var mPlayStatus = 0
    /**
     * Set to true by setVideoData whenever the new dramaId differs from the previous one; a first
     * call with a non-null id also counts. While true, changeUiToPlayingShow leaves the controls
     * up even when no click or drag started playback. Nothing in this class sets it back to false.
     */
    private var isShowVideoOperateFrame = false
    /**
     * 是否由用户点击或拖动进度条触发
     */
    private var byStartedClick = false
    private var mSubtitleView: TypeCompatTextView? = null // 字幕视图
    /**
     * Index last reported by the player in onMediaItemTransition. setVideoData and releaseVideos
     * reset it to 0 so the 0-to-1 transition that fires onAutoComplete can happen again for the
     * next video.
     */
    private var mLastWindowIndex: Int = 0
    /**
     * Handed to setupPlayer together with mVideoInfoDates in startPrepare. It is taken from
     * setVideoData's merge argument, and a null argument becomes false.
     */
    private var mMergeVideo = false
    private var mProfileBean: RoomProfileFullBean? = null // 保存profile数据

    // 视频剧集数据
    private var mVideoData: VideoData? = null

    // 视频播放数据
    private var mVideoInfoDates: List<VideoInfoData>? = null

    // 播放管理器
    private var mPlayerVideoManager: ExoPlayerVideoManager? = null

    override fun getLayoutId(): Int {
        return R.layout.room_video_layout_cover
    }

    /**
     * Left empty so a double tap neither pauses nor resumes, unlike the base player.
     */
    override fun touchDoubleUp(e: MotionEvent?) {
        // do nothing
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.icon_room_video_full
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.icon_room_video_small
    }

    override fun getSmallId(): Int {
        return R.id.small_id
    }

    override fun getFullId(): Int {
        return R.id.full_id
    }


    /**
     * super.init must run first because it inflates the layout from getLayoutId; every
     * findViewById below depends on that. All lateinit views are assigned here, so no other method
     * may run on this view before init.
     */
    override fun init(context: Context) {
        super.init(context)
        mFakeStatusBar = findViewById(R.id.status_bar_edge_view)
        mBottomPlaceholderView = findViewById(R.id.navigation_bar_edge_view)
        mCoverImage = findViewById(R.id.thumbImage)
        mVideoSetIv = findViewById(R.id.video_set_iv)
        mMoreIv = findViewById(R.id.more_iv)
        mVideoEndOperateView = findViewById(R.id.video_end_operate_view)
        mVideoEpisodesView = findViewById(R.id.video_episodes_view)
        mVideoFollowView = findViewById(R.id.video_follow_view)
        mVideoDramaSelectView = findViewById(R.id.video_drama_select_view)
        mSeekBarFrameView = findViewById(R.id.progress_frame_view)
        mTopShadowView = findViewById(R.id.top_shadow_view)
        mBottomShadowView = findViewById(R.id.bottom_shadow_view)
        mPreviousIv = findViewById(R.id.previous)
        mNextIv = findViewById(R.id.next)
        mSubtitleView = findViewById(R.id.sub_title_view)
        // The cover layout is made visible only for states -1, 0 and 7. In any other state its
        // current visibility is left as it is.
        mThumbImageViewLayout?.let {
            if (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7) {
                it.visibility = VISIBLE
            }
        }
        // Every button reports to this view, and onClick tells them apart by view id.
        mMoreIv.setOnClickListener(this)
        mVideoEpisodesView.setOnClickListener(this)
        mVideoFollowView.setOnClickListener(this)
        mVideoDramaSelectView.setOnClickListener(this)
        mVideoSetIv.setOnClickListener(this)
        mPreviousIv.setOnClickListener(this)
        mNextIv.setOnClickListener(this)
        mBottomPlaceholderView.setOnClickListener(this)
    }

    /**
     * Only the master writes the seek offset to RoomVideoModeRepository, and only after the video
     * has played once. This keeps early or non-master progress changes from being published.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        if (isMaster() &&  mHadPlay) {
            val duration = getDuration()
            // Progress is a percent of the duration, reduced to whole seconds. For example, a
            // duration of 600000 with progress 50 gives 50*600000/100/1000 = 300. The
            // multiplication is done as Long because getDuration is Long, and the result is then
            // truncated to Int.
            val time = (progress * duration / 100 / 1000).toInt()
            RoomVideoModeRepository.setOffsetTime(time)
        }
    }

    /**
     * Marking the drag as user-started makes the playing and buffering UI callbacks keep the
     * controls visible instead of hiding them.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        byStartedClick = true
        super.onStartTrackingTouch(seekBar)
    }

    /**
     * A tap on the video counts as user interaction too, so the next playing or buffering UI state
     * keeps its controls; changeUiToNormal clears the flag again.
     */
    override fun onClickUiToggle(e: MotionEvent) {
        byStartedClick = true
        super.onClickUiToggle(e)
        HJLOG.instance.debug("video_log$TAG", "onClickUiToggle position = $mPlayPosition: onClickUiToggle")
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Touches on the seek bar are consumed for non-masters by returning true before the base
        // class sees them, so their progress cannot move.
        if (v?.id == R.id.progress) {
            if (!isMaster()) {
                return true
            }
            when (event?.action) {
                // While a finger is down, the bar switches to the touch drawables and becomes 10dp
                // tall. On release it returns to the normal drawables at 4dp.
                MotionEvent.ACTION_DOWN -> {
                    seekBarStatus(
                        R.drawable.drama_touch_video_seek_progress,
                        R.drawable.drama_touch_video_seek_thumb,
                        10
                    )
                }
                MotionEvent.ACTION_UP -> {
                    seekBarStatus(
                        R.drawable.drama_video_seek_progress, R.drawable.drama_video_seek_thumb,
                        4
                    )
                }
            }
        }
        return super.onTouch(v, event)
    }

    /**
     * False while no room profile has been set, so every master-only control stays locked until
     * setRoomFullData supplies one.
     */
    private fun isMaster(): Boolean {
        return mProfileBean?.isMaster() ?: false
    }

    /**
     * With any render type other than 0, the cover is hidden as soon as a surface exists. With
     * type 0 the cover waits for onSurfaceUpdated, which means a first frame has been drawn.
     */
    override fun onSurfaceAvailable(surface: Surface) {
        super.onSurfaceAvailable(surface)
        if (GSYVideoType.getRenderType() != 0) {
            // 非 TextureView 渲染时隐藏封面
            if (mThumbImageViewLayout != null && mThumbImageViewLayout!!.visibility == VISIBLE) {
                mThumbImageViewLayout!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Writes visibility directly, because setViewShowState refuses to hide the cover layout.
     */
    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        // 隐藏封面
        if (mThumbImageViewLayout != null && mThumbImageViewLayout!!.visibility == VISIBLE) {
            mThumbImageViewLayout!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Ignores the callback unless the player is in state 1, the state startPrepare sets. This
     * keeps late prepare events from a previous source from acting on this view.
     */
    override fun onPrepared() {
        if (mCurrentState != 1) return
        mHadPrepared = true
        if (isCurrentMediaListener()) {
            HJLOG.instance.debug("video_log$TAG", "onPrepared position = $mPlayPosition")
            mVideoAllCallBack?.onPrepared(mOriginUrl, mTitle, this)
        }
        // If start-after-prepare is requested, the cover is hidden and playback starts at once,
        // skipping the lock check below. startAfterPrepared runs its own lock check for the
        // master.
        if (mStartAfterPrepared) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout!!.visibility == VISIBLE) {
                mThumbImageViewLayout!!.visibility = View.INVISIBLE
            }
            startAfterPrepared()
            return
        }
        // For a locked drama, handleDramaLock is called with false and, when it returns true, the
        // view moves to state 5 and keeps the cover showing.
        if (VideoPlayingManager.handleDramaLock(mVideoData?.isLocked, false)) {
            setStateAndUi(5)
            return
        }
        if (mThumbImageViewLayout != null && mThumbImageViewLayout!!.visibility == VISIBLE) {
            mThumbImageViewLayout!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Non-masters can never start or pause from here. The toast appears only when the view is in
     * state 5; in other states the tap is silently ignored.
     */
    override fun clickStartIcon() {
        if (!isMaster()) {
            // 非房主不允许点击视频
            if (mCurrentState == 5) {
                Toaster.show(UIUtil.getString(R.string.text_room_video_member_click_start_toast))
            }
            return
        }
        if (VideoPlayingManager.handleDramaLock(mVideoData?.isLocked)) {
            return
        }
        // In state 2 the tap pauses through onVideoPause. Any exception from it is logged and
        // swallowed, so the stop callbacks below still run. A fullscreen player reports
        // onClickStopFullscreen, and a normal one reports onClickStop.
        if (mCurrentState == 2) {
            try {
                onVideoPause()
            } catch (e: Exception) {
                HJLOG.instance.logThrowable("video_log$TAG", "clickStartIcon e", e)
            }
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen")
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this)
                } else {
                    Debuger.printfLog("onClickStop")
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this)
                }
            }
        } else {
            super.clickStartIcon()
        }
    }

    /**
     * super.onClick runs first, so base-class ids such as the start button are handled before the
     * ids below. The fullscreen id is handled by both the base class and the branch here.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.video_set_iv -> { // 视频集数选择按钮
                // The episode-set dialog opens only when handleDramaLock reports no lock;
                // otherwise that call deals with the locked drama.
                if (!VideoPlayingManager.handleDramaLock(mVideoData?.isLocked)) {
                    VideoPlayingManager.showVideoSetDialog("RoomVideoView", mProfileBean)
                }
            }

            R.id.video_episodes_view -> {
                // 显示剧集弹窗
                NotifyDispatcher.dispatchEvent(ShowDramaAnthologyDialogEvent(mVideoData?.episode))
            }

            R.id.video_follow_view -> {
                NotifyDispatcher.dispatchEvent(
                    FavoriteDramaEvent(
                        mVideoData?.isFavorite, mVideoData?.episode
                    )
                )
            }

            R.id.video_drama_select_view -> {
                if (VideoPlayingManager.handleDramaLock(mVideoData?.isLocked)) {
                    return
                }
                // 显示视频选择
                NotifyDispatcher.dispatchEvent(ShowDramaSelectEvent())
            }

            R.id.more_iv -> {
                VideoMoreOperateHelper.showMoreDialog(mVideoData?.dramaId, mVideoData?.episode)
            }

            R.id.fullscreen -> {
                // 点击放大按钮
                startWindowFullscreen(context, true, false)
            }

            // Calls the manager's resumeTrackSwitch and dispatches no event. If getGSYVideoManager
            // has not yet created the manager, nothing happens.
            R.id.previous -> {
                mPlayerVideoManager?.resumeTrackSwitch()
            }

            R.id.next -> {
                // 点击下一集按钮
                NotifyDispatcher.dispatchEvent(DramaSwitchEpisodeEvent(VideoPlayingManager.episodeIndex + 1))
                DramaReport.instance.send("click_dramamode_next")
            }
        }
    }

    /**
     * Runs when the base class copies this player into the fullscreen instance or back, so the
     * other instance shows the same drama, episode flags, profile and subtitle. The casts require
     * both players to be RoomVideoView and throw otherwise.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        val sf = from as RoomVideoView
        val st = to as RoomVideoView
        st.mPlayPosition = sf.mPlayPosition
        st.mVideoData = sf.mVideoData
        st.mVideoInfoDates = sf.mVideoInfoDates
        st.mProfileBean = sf.mProfileBean
        st.isHideKey = sf.isHideKey
        st.mShowFullAnimation = sf.mShowFullAnimation
        st.mShowPreviousView = sf.mShowPreviousView
        st.mShowNextView = sf.mShowNextView
        st.mLastWindowIndex = sf.mLastWindowIndex
        // The subtitle text is copied only while subtitles are on and the source view has text.
        // Otherwise the target's subtitle view is hidden, so a stale cue is not carried across.
        if (VideoPlayingManager.isSubtitleOff || TextUtils.isEmpty(sf.mSubtitleView?.text)) {
            st.mSubtitleView?.visibility = GONE
        } else {
            st.mSubtitleView?.text = sf.mSubtitleView?.text
            st.mSubtitleView?.visibility = VISIBLE
        }
        // setRoomFullData is called last so the target recomputes which master-only buttons to
        // show from the copied profile.
        st.refreshFollowStatus(sf.mVideoFollowView.isSelected)
        st.setRoomFullData(sf.mProfileBean)
    }

    /**
     * Sizes the fake status bar and bottom placeholder to the window insets when visibility is
     * VISIBLE (fullscreen), and to 0 otherwise. Both views must already have layout params,
     * otherwise nothing is resized. The subtitle placement is then recomputed for the same mode.
     */
    private fun handleViewParams(view: RoomVideoView?, visibility: Int) {
        val statusBarParams = view?.mFakeStatusBar?.layoutParams
        statusBarParams?.height = if (visibility == VISIBLE) WindowInsetsApplier.topInset else 0
        view?.mFakeStatusBar?.layoutParams = statusBarParams

        val navParams = view?.mBottomPlaceholderView?.layoutParams
        navParams?.height =
            if (visibility == VISIBLE) WindowInsetsApplier.bottomInset else 0
        view?.mBottomPlaceholderView?.layoutParams = navParams

        handleSubtitleParams(view?.mSubtitleView, visibility)
    }

    /**
     * Applies only on API 29 and above, where ProgressBar exposes setMinHeight and setMaxHeight.
     * On older devices the bar keeps its current look during touches.
     */
    private fun seekBarStatus(progress: Int, thumb: Int, height: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mProgressBar.progressDrawable = ResourcesCompat.getDrawable(
                resources,
                progress, null
            )
            mProgressBar.thumb = ResourcesCompat.getDrawable(
                resources,
                thumb, null
            )
            mProgressBar.maxHeight = UIUtil.dpToPx(height)
            mProgressBar.minHeight = UIUtil.dpToPx(height)
        }
    }

    /**
     * Positions and sizes the subtitle from the server style, with defaults of 100dp above the
     * bottom and 24dp text. In fullscreen (VISIBLE) these values are used as they are.
     */
    private fun handleSubtitleParams(subtitleView: TypeCompatTextView?, visibility: Int) {
        // 获取字幕样式数据
        val dramaPlayData = VideoPlayingManager.dramaPlayData
        val subtitleStyle = dramaPlayData?.subtitleStyle
        var bottomHigh = subtitleStyle?.bottomHigh ?: 100f
        var fontSize = subtitleStyle?.fontSize ?: 24

        val statusBarHeight = SeatManager.getVideoSeatsHeight()
        // Adds 40dp when no navigation bar height is known, so the display height used below
        // shrinks accordingly.
        val navHeight = if (NAVIGATION_BAR_HEIGHT == 0) UIUtil.dpToPx(40) else 0

        val displayHeight = SCREEN_HEIGHT - (navHeight + UIUtil.dpToPx(40))
        // For example, with density 3, SCREEN_HEIGHT 2000, a known navigation bar and a seat video
        // height of 600: displayHeight = 2000 - 120 = 1880 and the ratio is about 0.319. In normal
        // mode the bottom margin then becomes about 31.9dp and the font size becomes 7dp, since
        // 24*0.319 truncates to 7.
        val heightRatio = statusBarHeight.toFloat() / displayHeight

        // 非全屏时按坐席视频高度等比缩放
        if (visibility == GONE) {
            bottomHigh *= heightRatio
            fontSize = (fontSize * heightRatio).toInt()
        }

        subtitleView?.let {
            // Only a RelativeLayout parent is supported. With any other layout params the method
            // returns without changing the margin, the size or the style.
            val params = (it.layoutParams as? RelativeLayout.LayoutParams) ?: return
            params.bottomMargin = UIUtil.dpToPxFloat(bottomHigh)
            it.layoutParams = params
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            setSubtitleStyle(it)
        }
    }

    /**
     * Colours the subtitle from the server style, falling back to white text on a black
     * background. Parsing is done inside the try below.
     */
    private fun setSubtitleStyle(subtitleView: TypeCompatTextView?) {
        // 获取字幕样式数据
        val dramaPlayData = VideoPlayingManager.dramaPlayData
        val subtitleStyle = dramaPlayData?.subtitleStyle

        // 获取平台对应的字体样式
        val wrapTypeface = TypeCompatUtils.getTypeface(context, 2)
        var fontColor = Color.parseColor("#ffffff")
        var bgColor = Color.parseColor("#000000")

        // 解析颜色值
        try {
            // An unparsable colour string throws inside the try. Whatever was already parsed is
            // kept and the rest stays at the defaults, so a bad background colour still leaves a
            // valid text colour applied.
            if (!subtitleStyle?.fontColor.isNullOrEmpty()) {
                fontColor = Color.parseColor(subtitleStyle?.fontColor)
            }
            if (!subtitleStyle?.bgColor.isNullOrEmpty()) {
                bgColor = Color.parseColor(subtitleStyle?.bgColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 应用样式
        subtitleView?.setTextColor(fontColor)
        // The background alpha is given as a fraction. When the style has no bgAlpha it is 0,
        // which makes the rounded 8-corner background fully transparent.
        subtitleView?.setBackground(
            DrawableUtils.createRoundRectDrawable(
                ColorUtils.setAlphaComponent(
                    bgColor,
                    subtitleStyle?.bgAlpha ?: 0f
                ), 8f
            )
        )
        subtitleView?.setTypeface(wrapTypeface)
    }

    /**
     * Does nothing when the view's context is not an Activity, such as an application context.
     */
    fun hideSystemUi() {
        HJLOG.instance.debug("video_log$TAG", "hideSystemUi")
        val activity = context as? Activity
        activity?.let {
            SystemUiDelegate.setupWindowBars(it)
        }
    }

    /**
     * Any request to hide the cover layout is ignored, so base-class state changes can never
     * remove it. Only the direct visibility writes in the surface and prepare callbacks hide it.
     */
    public override fun setViewShowState(view: View, visibility: Int) {
        if (view === mThumbImageViewLayout && visibility != VISIBLE) {
            return
        } else {
            super.setViewShowState(view, visibility)
        }

    }

    /**
     * Counterpart of hideSystemUi. Like it, it is skipped when the context is not an Activity.
     */
    fun showSystemUi() {
        HJLOG.instance.debug("video_log$TAG", "showSystemUi")
        val activity = context as? Activity
        activity?.let {
            SystemUiDelegate.clearWindowBars(it)
        }
    }

    /**
     * A null or false argument shows the unfollowed state. The selected flag is what cloneParams
     * reads when copying the follow state to another player instance.
     */
    fun refreshFollowStatus(selected: Boolean?) {
        mVideoFollowView.isSelected = selected ?: false
        val text = if (selected == true) {
            UIUtil.getString(R.string.text_followed)
        } else {
            UIUtil.getString(R.string.text_follow)
        }
        mVideoFollowView.setOperateTitle(text)
    }

    /**
     * Releases the shared player under the "RoomVideoView" key, gives up audio focus and stops
     * network monitoring. It also detaches this view from subtitle output so cues stop arriving
     * after release.
     */
    override fun releaseVideos() {
        VideoPlayingManager.releaseVideo("RoomVideoView")
        //释放所有
        mAudioManager?.abandonAudioFocus(onAudioFocusChangeListener)
        unListenerNetWorkState()
        releaseNetWorkState()
        (mLoadingProgressBar as? ENDownloadView)?.reset()
        // The listener is removed only when the current player is an ExoPlayerManager.
        mPlayerVideoManager?.getPlayer()?.let { player ->
            (player as? ExoPlayerManager)?.removeTextOutputListener(this)
        }
        mLastWindowIndex = 0
    }

    /**
     * 移除全屏播放窗口
     */
    fun removeFullVideo() {
        // Looks up the fullscreen player by fullId inside the base class's viewGroup and removes
        // that player's parent container. If either lookup fails, nothing is removed.
        viewGroup?.let { group ->
            (group.findViewById<View>(fullId)?.let { it.parent as? ViewGroup })?.let {
                this.viewGroup.removeView(it)
            }
        }
    }

    /**
     * The previous and next buttons follow the requested visibility only when their setVideoData
     * flags are set; otherwise they are always GONE.
     */
    private fun handlePreviousAndNextStatus(visibility: Int) {
        setViewShowState(mPreviousIv, if (!mShowPreviousView) GONE else visibility)
        setViewShowState(mNextIv, if (!mShowNextView) GONE else visibility)
    }

    /**
     * After the base class builds the fullscreen copy, the insets are applied to that copy and
     * subtitle output is moved from this view to it. Only the instance on screen receives cues.
     */
    override fun resolveFullVideoShow(
        context: Context?, player: GSYBaseVideoPlayer?, videoPlayer: FrameLayout?
    ) {
        super.resolveFullVideoShow(context, player, videoPlayer)
        val playinfo = player as? RoomVideoView ?: return
        // 0 equals View.VISIBLE, so the fullscreen copy gets full inset heights and unscaled
        // subtitle placement.
        handleViewParams(playinfo, 0)
        // 添加字幕监听
        (mPlayerVideoManager?.getPlayer() as? ExoPlayerManager)?.let {
            // The listener is removed before adding, so returning to this view does not leave
            // duplicate registrations.
            it.removeTextOutputListener(this)
            it.addTextOutputListener(playinfo)
        }
        hideSystemUi()
    }

    override fun resolveNormalVideoShow(
        oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        val playinfo = gsyVideoPlayer as? RoomVideoView ?: return
        handleViewParams(playinfo, GONE)
        // The subtitle view is looked up again after returning from fullscreen and hidden when
        // subtitles are off. A cue shown in fullscreen does not linger here.
        mSubtitleView = findViewById(R.id.sub_title_view)
        if (VideoPlayingManager.isSubtitleOff) {
            mSubtitleView?.visibility = GONE
        }
        // 移除字幕监听
        (mPlayerVideoManager?.getPlayer() as? ExoPlayerManager)?.let {
            // Mirrors resolveFullVideoShow: the fullscreen copy stops receiving cues and this
            // normal-mode view takes them back.
            it.removeTextOutputListener(playinfo)
            it.addTextOutputListener(this)
        }
        showSystemUi()
    }

    override fun startWindowFullscreen(
        context: Context?, actionBar: Boolean, statusBar: Boolean
    ): GSYBaseVideoPlayer {
        return super.startWindowFullscreen(context, actionBar, statusBar)
    }

    /**
     * Idle state: the progress bar, start button, top bar, end panel and bottom shadow are hidden,
     * and the title and top shadow stay. Resetting byStartedClick means the next playback begins
     * with the controls hidden.
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        HJLOG.instance.debug(
            "video_log$TAG", "onClickUiToggle position = $mPlayPosition: changeUiToNormal"
        )
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(mStartButton, GONE)
        setViewShowState(mTopContainer, GONE)
        setViewShowState(mVideoEndOperateView, GONE)
        setViewShowState(mBottomShadowView, GONE)
        setViewShowState(mTitleTextView, VISIBLE)
        setViewShowState(mTopShadowView, VISIBLE)
        // The seek frame is shown only to the master, here and in every state below that shows
        // controls.
        setViewShowState(mSeekBarFrameView, if (isMaster()) VISIBLE else GONE)
        handlePreviousAndNextStatus(GONE)
        val videoLoadingView = this.mLoadingProgressBar as? VideoLoadingView
        videoLoadingView?.stopLoading()
        this.byStartedClick = false
    }

    /**
     * Preparing state: the controls stay hidden and the loading animation starts.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        HJLOG.instance.debug(
            "video_log$TAG",
            "onClickUiToggle position = $mPlayPosition: changeUiToPreparingShow"
        )
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(mBottomContainer, GONE)
        setViewShowState(mVideoEndOperateView, GONE)
        setViewShowState(mBottomShadowView, GONE)
        setViewShowState(mTitleTextView, VISIBLE)
        setViewShowState(mTopShadowView, VISIBLE)
        setViewShowState(mSeekBarFrameView, if (isMaster()) VISIBLE else GONE)
        handlePreviousAndNextStatus(GONE)
        val videoLoadingView = this.mLoadingProgressBar as? VideoLoadingView
        if (videoLoadingView != null) {
            // The animation is started only when the loading view reports state 0, so a loading
            // view that is already running is not started again.
            if (videoLoadingView.getCurrentState() == 0) {
                videoLoadingView.startLoading()
            }
        }
    }


    /**
     * Playing state: the controls are first shown for everyone. The block below then hides them
     * again unless a click or drag started this playback or the drama has just changed.
     */
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        HJLOG.instance.debug(
            "video_log$TAG",
            "onClickUiToggle position = $mPlayPosition: changeUiToPlayingShow"
        )
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, VISIBLE)
        setViewShowState(mVideoEndOperateView, VISIBLE)
        setViewShowState(mBottomShadowView, VISIBLE)
        setViewShowState(mTopShadowView, VISIBLE)
        setViewShowState(mSeekBarFrameView, if (isMaster()) VISIBLE else GONE)
        handlePreviousAndNextStatus(VISIBLE)
        val videoLoadingView = this.mLoadingProgressBar as? VideoLoadingView
        videoLoadingView?.stopLoading()
        if (mIfCurrentIsFullscreen) {
            showSystemUi()
        }
        // When the block below runs in fullscreen, the system bars are hidden again; the
        // showSystemUi call above briefly reveals them first.
        if (!byStartedClick && !isShowVideoOperateFrame) {
            setViewShowState(mBottomContainer, GONE)
            setViewShowState(mStartButton, GONE)
            setViewShowState(mProgressBar, GONE)
            setViewShowState(mTopContainer, GONE)
            setViewShowState(mVideoEndOperateView, GONE)
            setViewShowState(mBottomShadowView, GONE)
            setViewShowState(mTopShadowView, GONE)
            setViewShowState(mSeekBarFrameView, GONE)
            handlePreviousAndNextStatus(GONE)

            if (mIfCurrentIsFullscreen) {
                hideSystemUi()
            }
        }
    }

    /**
     * Clear variant while playing: every extra overlay is hidden and, in fullscreen, the system
     * bars too.
     */
    override fun changeUiToClear() {
        super.changeUiToClear()
        HJLOG.instance.debug(
            "video_log$TAG",
            "onClickUiToggle position = $mPlayPosition: changeUiToClear"
        )
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(mVideoEndOperateView, GONE)
        setViewShowState(mBottomShadowView, GONE)
        setViewShowState(mTopShadowView, GONE)
        setViewShowState(mSeekBarFrameView, GONE)
        handlePreviousAndNextStatus(GONE)
        val videoLoadingView = this.mLoadingProgressBar as? VideoLoadingView
        videoLoadingView?.stopLoading()
        if (mIfCurrentIsFullscreen) {
            hideSystemUi()
        }
    }

    /**
     * Clear variant while preparing. The system bars are left alone, unlike changeUiToClear.
     */
    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        HJLOG.instance.debug(
            "video_log$TAG",
            "onClickUiToggle position = $mPlayPosition: changeUiToPrepareingClear"
        )
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(mVideoEndOperateView, GONE)
        setViewShowState(mBottomShadowView, GONE)
        setViewShowState(mTopShadowView, GONE)
        setViewShowState(mSeekBarFrameView, GONE)
        handlePreviousAndNextStatus(GONE)
        val videoLoadingView = this.mLoadingProgressBar as? VideoLoadingView
        videoLoadingView?.stopLoading()
    }

    /**
     * Buffering while playing: the controls are shown and the loading animation runs.
     */
    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        HJLOG.instance.debug(
            "video_log$TAG",
            "onClickUiToggle position = $mPlayPosition: changeUiToPlayingBufferingShow"
        )
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, VISIBLE)
        setViewShowState(mVideoEndOperateView, VISIBLE)
        setViewShowState(mBottomShadowView, VISIBLE)
        setViewShowState(mTopShadowView, VISIBLE)
        setViewShowState(mSeekBarFrameView, if (isMaster()) VISIBLE else GONE)
        handlePreviousAndNextStatus(VISIBLE)
        val videoLoadingView = this.mLoadingProgressBar as? VideoLoadingView
        if (videoLoadingView != null) {
            if (videoLoadingView.getCurrentState() == 0) {
                videoLoadingView.startLoading()
            }
        }
        // The only condition here is byStartedClick. Unlike the playing state,
        // isShowVideoOperateFrame does not keep the controls up while buffering.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, GONE)
            setViewShowState(mStartButton, GONE)
            setViewShowState(mProgressBar, GONE)
            setViewShowState(mTopContainer, GONE)
            setViewShowState(mVideoEndOperateView, GONE)
            setViewShowState(mBottomShadowView, GONE)
            setViewShowState(mTopShadowView, GONE)
            setViewShowState(mSeekBarFrameView, GONE)
            handlePreviousAndNextStatus(GONE)
        }
    }

    /**
     * Buffering with a clear UI: the overlays are hidden while the loading animation keeps
     * running.
     */
    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        HJLOG.instance.debug(
            "video_log$TAG",
            "onClickUiToggle position = $mPlayPosition: changeUiToPlayingBufferingClear"
        )
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(mVideoEndOperateView, GONE)
        setViewShowState(mBottomShadowView, GONE)
        setViewShowState(mTopShadowView, GONE)
        setViewShowState(mSeekBarFrameView, GONE)
        handlePreviousAndNextStatus(GONE)
        val videoLoadingView = this.mLoadingProgressBar as? VideoLoadingView
        if (videoLoadingView != null) {
            if (videoLoadingView.getCurrentState() == 0) {
                videoLoadingView.startLoading()
            }
        }
    }

    /**
     * Paused: all controls are shown. In fullscreen the system bars come back too, so the user can
     * leave the paused view.
     */
    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        HJLOG.instance.debug(
            "video_log$TAG",
            "onClickUiToggle position = $mPlayPosition: changeUiToPauseShow"
        )
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, VISIBLE)
        setViewShowState(mVideoEndOperateView, VISIBLE)
        setViewShowState(mBottomShadowView, VISIBLE)
        setViewShowState(mTopShadowView, VISIBLE)
        setViewShowState(mSeekBarFrameView, if (isMaster()) VISIBLE else GONE)
        handlePreviousAndNextStatus(VISIBLE)
        val videoLoadingView = this.mLoadingProgressBar as? VideoLoadingView
        videoLoadingView?.stopLoading()
        if (mIfCurrentIsFullscreen) {
            showSystemUi()
        }
    }

    /**
     * Pause and playing clear variants only keep the bottom progress bar invisible; the other
     * overlays are left as the base class sets them.
     */
    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
        setViewShowState(mBottomProgressBar, INVISIBLE)
    }


    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        setViewShowState(mBottomProgressBar, INVISIBLE)
    }

    /**
     * Error state: the overlays are hidden, loading stops and, in fullscreen, the system bars are
     * shown.
     */
    override fun changeUiToError() {
        super.changeUiToError()
        HJLOG.instance.debug("video_log$TAG", "onClickUiToggle position = $mPlayPosition: changeUiToError")
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(mVideoEndOperateView, GONE)
        setViewShowState(mBottomShadowView, GONE)
        setViewShowState(mTopShadowView, GONE)
        setViewShowState(mSeekBarFrameView, GONE)
        handlePreviousAndNextStatus(GONE)
        val videoLoadingView = this.mLoadingProgressBar as? VideoLoadingView
        videoLoadingView?.stopLoading()
        if (mIfCurrentIsFullscreen) {
            showSystemUi()
        }
    }

    /**
     * Completion shows the end panel with the episode, follow and drama-select buttons, along with
     * the progress bar and shadows.
     */
    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        HJLOG.instance.debug(
            "video_log$TAG", "onClickUiToggle position = $mPlayPosition: changeUiToCompleteShow"
        )
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, VISIBLE)
        setViewShowState(mVideoEndOperateView, VISIBLE)
        setViewShowState(mBottomShadowView, VISIBLE)
        setViewShowState(mTopShadowView, VISIBLE)
        setViewShowState(mSeekBarFrameView, if (isMaster()) VISIBLE else GONE)
        handlePreviousAndNextStatus(VISIBLE)
        val videoLoadingView = this.mLoadingProgressBar as? VideoLoadingView
        videoLoadingView?.stopLoading()
    }

    /**
     * Completion with a clear UI hides the same overlays that changeUiToCompleteShow reveals.
     */
    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        HJLOG.instance.debug(
            "video_log$TAG",
            "onClickUiToggle position = $mPlayPosition: changeUiToCompleteClear"
        )
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(mVideoEndOperateView, GONE)
        setViewShowState(mBottomShadowView, GONE)
        setViewShowState(mTopShadowView, GONE)
        setViewShowState(mSeekBarFrameView, GONE)
        handlePreviousAndNextStatus(GONE)
        val videoLoadingView = this.mLoadingProgressBar as? VideoLoadingView
        videoLoadingView?.stopLoading()
    }

    /**
     * The start button image and background follow mCurrentState. Only a start button that is an
     * ImageView is updated.
     */
    override fun updateStartImage() {
        val view = mStartButton
        if (view is ImageView) {
            HJLOG.instance.debug(
                TAG,
                "updateStartImage position = $mPlayPosition, mCurrentState = $mCurrentState"
            )
            var newBackGround: Drawable? = null
            val bgColorDrawable =
                AppCompatResources.getDrawable(
                    context, R.drawable.bg_black20_circle
                )
            when (mCurrentState) {
                // In state 2 a non-master gets a transparent image and no background. Since
                // clickStartIcon ignores their taps, nothing clickable appears. The master gets
                // the pause icon on the dark circle.
                2 -> {
                    if (!isMaster()) {
                        view.setImageResource(R.drawable.transparent)
                    } else {
                        view.setImageResource(R.drawable.icon_video_pause)
                        newBackGround = bgColorDrawable
                    }
                }

                7 -> {
                    view.setImageResource(R.drawable.icon_video_start)
                    newBackGround = bgColorDrawable
                }

                else -> {
                    view.setImageResource(R.drawable.icon_video_start)
                    newBackGround = bgColorDrawable
                }
            }
            view.background = newBackGround
        }
    }

    /**
     * Starts playback once prepared, or begins preparing when not prepared yet. Nothing happens
     * when the state is already 2.
     */
    override fun startAfterPrepared() {
        HJLOG.instance.debug("video_log$TAG", "startAfterPrepared position = $mPlayPosition, mHadPrepared: $mHadPrepared, mHadPlay = $mHadPlay")
        if (mCurrentState != 2) {
            if (mHadPrepared) {
                // The first play, or any call while the app is in the background, takes the full
                // start path below. A resume is used only for a video that has played before while
                // the app is in the foreground.
                if (mHadPlay && AppManager.instance.isForeground) {
                    onVideoResume(false) // 继续播放
                } else {
                    try {
                        getGSYVideoManager().start()
                        setStateAndUi(2)
                        HJLOG.instance.debug(TAG, "mSeekOnStart = $mSeekOnStart")
                        // A pending mSeekOnStart is applied once and then cleared, so a later
                        // start does not seek again.
                        if (mSeekOnStart > 0) {
                            getGSYVideoManager().seekTo(mSeekOnStart)
                            mSeekOnStart = 0
                        }
                        VideoPlayingManager.playbackPosition?.let { playbackPosition ->
                            if (playbackPosition > 0) {
                                // A saved playback position is rewound by 3000 and clamped at 0,
                                // then cleared. For example, 10000 resumes at 7000 and 2000
                                // resumes at 0.
                                var backPosition = playbackPosition - 3000
                                if (backPosition <= 0) {
                                    backPosition = 0
                                }
                                getGSYVideoManager().seekTo(backPosition)
                                VideoPlayingManager.playbackPosition = 0
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The texture view and network monitoring are set up only on this full start
                    // path, not when resuming through onVideoResume.
                    addTextureView()
                    createNetWorkState()
                    listenerNetWorkState()
                    mHadPlay = true
                    mTextureView?.onResume()
                    updateStartImage()
                    // Playback is started first and then paused when needed. A non-master is
                    // paused while the room's play status is the stop value; the master is paused
                    // when the drama is locked.
                    var seatPause = !isMaster() && mPlayStatus == ROOM_VIDEO_PLAY_STATUS_STOP // 坐席开播，直接暂停
                    var buyPause = if (isMaster()) VideoPlayingManager.handleDramaLock(mVideoData?.isLocked, false) else false
                    if (seatPause || buyPause) {
                        onVideoPause()
                    }
                }
            } else {
                prepareVideo()
            }
        }
    }

    /**
     * Hides the extra overlays along with the base widgets and, in fullscreen, the system bars.
     * mPostDismiss is cleared right after super.hideAllWidget.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        mPostDismiss = false
        HJLOG.instance.debug("video_log$TAG", "onClickUiToggle position = $mPlayPosition: hideAllWidget")
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(mVideoEndOperateView, GONE)
        setViewShowState(mTopShadowView, GONE)
        setViewShowState(mBottomShadowView, GONE)
        setViewShowState(mSeekBarFrameView, GONE)
        handlePreviousAndNextStatus(GONE)
        if (mIfCurrentIsFullscreen) {
            hideSystemUi()
        }
    }

    companion object {
        const val TAG: String = "RoomVideoView"
    }

    /**
     * 播放进度、缓存进度UI处理
     */
    override fun setProgressAndTime(
        progress: Long, secProgress: Long, currentPosition: Long, duration: Long, forceChange: Boolean
    ) {
        super.setProgressAndTime(progress, secProgress, currentPosition, duration, forceChange)
        // The time text shows as "current/duration", both formatted by DateUtils.
        val showTime = String.format(
            "%s/%s", DateUtils.formatElapsedTime(currentPosition / 1000),
            DateUtils.formatElapsedTime(duration / 1000)
        )
        // For example, a position of 65000 and a duration of 600000 are shown as "01:05/10:00".
        mCurrentTimeTextView.setText(showTime)
    }

    /**
     * The manager is created lazily under the "RoomVideoView" key and bound to the application
     * context. Every later call returns the same instance until this view is recreated.
     */
    override fun getGSYVideoManager(): ExoPlayerVideoManager {
        if (mPlayerVideoManager == null) {
            HJLOG.instance.debug("video_log$TAG", "getGSYVideoManager position = $mPlayPosition")
            mPlayerVideoManager = VideoPlayingManager.getOrCreateManager("RoomVideoView")
            mPlayerVideoManager?.initContext(context.applicationContext)
        }
        return mPlayerVideoManager!!
    }

    fun setPlayStatus(status: Int) {
        mPlayStatus = status
    }

    /**
     * Loads a new drama or episode and resets the per-video state. It must run after init, since
     * it touches lateinit views. Null flags become false.
     */
    fun setVideoData(
        data: VideoData?, showPrevious: Boolean? = false, showNext: Boolean? = false, merge: Boolean? = false
    ) {
        // Compares against the previous dramaId before mVideoData is overwritten; reordering these
        // lines would always see equal ids.
        isShowVideoOperateFrame = !TextUtils.equals(mVideoData?.dramaId, data?.dramaId)
        mVideoData = data
        mShowPreviousView = showPrevious ?: false
        mShowNextView = showNext ?: false
        mMergeVideo = merge ?: false
        mVideoInfoDates = data?.videoInfoDates
        mSeekBarFrameView.data = mVideoData
        mLastWindowIndex = 0
        OriginImageLoader.origin(context, mCoverImage, mVideoData?.poster)
        mSubtitleView?.visibility = GONE
        val player = getCurrentPlayer() as? RoomVideoView
        // The fullscreen copy is used when it is showing, so the insets and subtitle placement
        // match the mode currently on screen.
        handleViewParams(player, if (mIfCurrentIsFullscreen) VISIBLE else GONE)
    }

    /**
     * Only the master sees the episode and drama-select buttons; with a null bean both are hidden.
     */
    fun setRoomFullData(bean: RoomProfileFullBean?) {
        mProfileBean = bean
        if (isMaster()) {
            mVideoEpisodesView.visibility = VISIBLE
            mVideoDramaSelectView.visibility = VISIBLE
        } else {
            mVideoEpisodesView.visibility = GONE
            mVideoDramaSelectView.visibility = GONE
        }
    }

    /**
     * Prepares the shared manager for this view. The previous listener is told it completed before
     * this view takes over, so an old player UI finishes its own state first.
     */
    override fun startPrepare() {
        HJLOG.instance.debug("video_log$TAG", "startPrepare position = $mPlayPosition")
        getGSYVideoManager().listener()?.onCompletion()
        mVideoAllCallBack?.onStartPrepared(mOriginUrl, mTitle, this)
        getGSYVideoManager().setListener(this)
        getGSYVideoManager().setPlayTag(mPlayTag)
        getGSYVideoManager().setPlayPosition(mPlayPosition)
        // Any earlier focus request from this listener is abandoned before transient focus is
        // requested again, so repeated prepares do not stack requests.
        mAudioManager?.abandonAudioFocus(onAudioFocusChangeListener)
        mAudioManager?.requestAudioFocus(
            onAudioFocusChangeListener,
            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
        mBackUpPlayingBufferState = -1
        getGSYVideoManager().setupPlayer(
            mVideoInfoDates, mMergeVideo, mPlayPosition, this, this, mMapHeadData ?: HashMap(),
            mLooping, mSpeed, true, mCachePath, mOverrideExtension
        )
        // Entering state 1 is what later lets onPrepared proceed.
        setStateAndUi(1)
    }

    /**
     * Only the first cue of each group is shown, and an empty group hides the view. With subtitles
     * turned off the view stays hidden whatever cues arrive.
     */
    override fun onCues(cueGroup: CueGroup) {
        if (!VideoPlayingManager.isSubtitleOff) {
            if (cueGroup.cues.isNotEmpty()) {
                mSubtitleView?.text = cueGroup.cues[0].text
                mSubtitleView?.visibility = VISIBLE
            } else {
                mSubtitleView?.visibility = GONE
            }
        } else {
            mSubtitleView?.visibility = GONE
        }
    }

    /**
     * The index comes from the player's getSelectedTrackIndex and is 0 when there is no
     * ExoPlayerManager.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        val player = mPlayerVideoManager?.getPlayer() as? ExoPlayerManager
        val index = player?.getSelectedTrackIndex() ?: 0
        // 从第 0 段切到第 1 段时回调播放完成
        if (mLastWindowIndex == 0 && index == 1) {
            mVideoAllCallBack?.onAutoComplete(mVideoData?.videoUrl)
        }
        mLastWindowIndex = index
        HJLOG.instance.debug("video_log$TAG", "onMediaItemTransition index = $index")
    }

    /**
     * Track lists are passed on to VideoPlayingManager under the "RoomVideoView" key; this view
     * keeps no copy.
     */
    override fun onVideoTrackInfo(videoTracks: List<QualityTrackInfo>?, subtitleTracks: List<SubtitleTrackInfo>?) {
        VideoPlayingManager.setVideoTrackInfos("RoomVideoView",videoTracks, subtitleTracks)
    }
}
