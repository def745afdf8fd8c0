/*
 * A drama video player view that extends the GSY normal player and also receives Media3 cue
 * callbacks and track info. It wires the drama controls (episodes, follow, more, settings,
 * previous/next, open live room) to click handling. It styles a subtitle view once from the shared
 * drama play data. Each UI-state override adjusts extra overlay views and the system bars after
 * the base class runs. Playback goes through an ExoPlayerVideoManager obtained lazily by a key
 * built from play position and tag; startPrepare hands the bound episodes to it, and onPrepared
 * and startAfterPrepared then play, pause or defer based on lock, conflict and foreground checks.
 */
package com.live.honey.videoplayer.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.os.Build
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.textview.TypeCompatTextView
import com.elmelin.hiui.util.TypeCompatUtils
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.AppManager
import com.live.honey.R
import com.live.honey.base.SystemUiDelegate
import com.live.honey.live.LiveActivity
import com.live.honey.live.repository.RoomCreateRepository
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.drama.DramaReport
import com.live.honey.module.drama.dialog.VideoMoreOperateHelper
import com.live.honey.module.main.MainTabManager
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.videoplayer.VideoPlayerActivity
import com.live.honey.videoplayer.data.QualityTrackInfo
import com.live.honey.videoplayer.data.SubtitleTrackInfo
import com.live.honey.videoplayer.data.VideoData
import com.live.honey.videoplayer.data.VideoInfoData
import com.live.honey.videoplayer.listener.FavoriteDramaEvent
import com.live.honey.videoplayer.listener.OnVideoTrackInfoListener
import com.live.honey.videoplayer.listener.ShowDramaAnthologyDialogEvent
import com.live.honey.videoplayer.manager.ExoPlayerVideoManager
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import moe.codeest.enviews.ENDownloadView

/**
 * Serves as its own Player.Listener (onCues is the only callback overridden here) and track-info
 * listener. The defStyle argument is accepted but not passed to the superclass.
 */
class CustomVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NormalGSYVideoPlayer(context, attrs), Player.Listener, OnVideoTrackInfoListener {

    lateinit var thumbImage: ImageView
    lateinit var currentAndTotalTimeTv: TextView
    lateinit var videoSetIv: ImageView
    lateinit var moreIv: ImageView
    lateinit var videoEndOperateView: View
    lateinit var episodesView: VideoOperateView
    lateinit var followView: VideoOperateView
    lateinit var progressFrameView: SeekBarFrameView
    /**
     * Null until bindVideoData runs, so lock, favorite, episode and dramaId reads before binding
     * all yield null.
     */
    var videoData: VideoData? = null
    /**
     * When false, handlePreviousAndNextStatus forces the previous/next buttons to GONE whatever
     * state is requested.
     */
    var prevNextEnabled = false
    /**
     * Passed unchanged to setupPlayer in startPrepare.
     */
    var autoSelectEpisode = false
    /**
     * Taken from videoData.videoInfoDates at bind time; startPrepare reads it, so binding must
     * happen before prepare.
     */
    var episodes: List<VideoInfoData>? = null
    lateinit var topShadowView: View
    lateinit var previousIv: ImageView
    lateinit var nextIv: ImageView
    lateinit var openRoomVideoView: View
    /**
     * Set by a tap (onClickUiToggle) or a seek drag, and cleared only in changeUiToNormal. While
     * false, the playing and buffering "show" states collapse the controls again.
     */
    var isUserInteracting = false
    /**
     * Cached by getGSYVideoManager on first use; the previous/next clicks use it through a safe
     * call, so they do nothing before it exists.
     */
    var exoVideoManager: ExoPlayerVideoManager? = null

    lateinit var subtitleView: TypeCompatTextView

    fun onInitHook() {

    }

    /**
     * super.init runs first because the ids looked up below belong to the layout returned by
     * getLayoutId.
     */
    override fun init(context: Context) {
        super.init(context)
        thumbImage = findViewById(R.id.thumbImage)
        currentAndTotalTimeTv = findViewById(R.id.current_and_total_time_tv)
        videoSetIv = findViewById(R.id.video_set_iv)
        moreIv = findViewById(R.id.more_iv)
        videoEndOperateView = findViewById(R.id.video_end_operate_view)
        episodesView = findViewById(R.id.video_episodes_view)
        followView = findViewById(R.id.video_follow_view)
        progressFrameView = findViewById(R.id.progress_frame_view)
        topShadowView = findViewById(R.id.top_shadow_view)
        previousIv = findViewById(R.id.previous)
        nextIv = findViewById(R.id.next)
        openRoomVideoView = findViewById(R.id.open_room_video_view)

        // The open-live-room entry is hidden in mode ten and shown in every other mode.
        if (MainTabManager.isModeTen()){
            openRoomVideoView.visibility = GONE
        }else{
            openRoomVideoView.visibility = VISIBLE
        }

        // All these views share this class as listener, and onClick tells them apart by view id.
        moreIv.setOnClickListener(this)
        episodesView.setOnClickListener(this)
        followView.setOnClickListener(this)
        videoSetIv.setOnClickListener(this)
        previousIv.setOnClickListener(this)
        nextIv.setOnClickListener(this)
        openRoomVideoView.setOnClickListener(this)

        subtitleView = findViewById(R.id.sub_title_view)

        onInitHook()

        // The subtitle style is read only here, so later changes to dramaPlayData do not restyle
        // an existing view.
        val playData = VideoPlayingManager.dramaPlayData
        val subtitleStyle = playData?.subtitleStyle

        // 设置字幕距离底部的边距
        val lp = subtitleView.layoutParams as RelativeLayout.LayoutParams
        // With no style the subtitle sits 100 dp above the bottom.
        lp.bottomMargin = UIUtil.dpToPxFloat(subtitleStyle?.bottomHigh ?: 100f)
        subtitleView.layoutParams = lp

        val typeface = TypeCompatUtils.getTypeface(context, 2)
        var fontColor: Int = Color.parseColor("#ffffff")        //  默认设为白色
        var bgColor: Int = Color.parseColor("#000000")  //  默认设为黑色
        // Each colour keeps its default unless its string parses. If fontColor parses but bgColor
        // is malformed, the parse throws, the exception is caught, and the text gets the custom
        // colour on the default black.
        try {
            if (subtitleStyle?.fontColor?.isNotEmpty() == true) {
                fontColor = Color.parseColor(subtitleStyle?.fontColor)
            }
            if (subtitleStyle?.bgColor?.isNotEmpty() == true) {
                bgColor = Color.parseColor(subtitleStyle?.bgColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        subtitleView.setTextColor(fontColor)
        // With no style the alpha is 0, so the default black background becomes fully transparent.
        val modifyAlpha = ColorUtils.setAlphaComponent(bgColor, subtitleStyle?.bgAlpha ?: 0f)
        val createRoundRectDrawable = DrawableUtils.createRoundRectDrawable(modifyAlpha, 8f)
        subtitleView.background = createRoundRectDrawable
        subtitleView.typeface = typeface
        // Size is in dp, defaulting to 24 when the style has no fontSize.
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, subtitleStyle?.fontSize?.toFloat() ?: 24f)

        adjustSystemEdgeViews()
    }

    /**
     * 适配状态栏与导航栏的垫片视图。
     */
    fun adjustSystemEdgeViews() {
        // Each pad view is optional; if the layout lacks the id, findViewById returns null and the
        // insets are skipped.
        findViewById<View>(R.id.status_bar_edge_view)?.let {
            com.live.honey.base.SystemUiDelegate.applyTopInsets(it)
        }

        findViewById<View>(R.id.navigation_bar_edge_view)?.let {
            SystemUiDelegate.applyBottomInsets(it)
        }
    }

    /**
     * Every per-view entry in VideoPlayingManager (manager, settings dialog, track infos, release)
     * uses this key. For example, position 3 with tag "12" gives "CustomVideoView 3 episode = 12".
     * An unset position (-22) or an empty tag is only logged, and a key is still returned.
     */
    private fun getKey(): String {
        if (mPlayPosition == -22) {
            HJLOG.v(TAG, " used getKey() \" + \"******* PlayPosition never set. ********")
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            HJLOG.v(TAG, " used getKey() \" + \"******* PlayTag never set. ********")
        }
        return "CustomVideoView $mPlayPosition episode = $mPlayTag"
    }

    /**
     * Every state override below calls super first and then fixes the extra views, always keeping
     * mBottomProgressBar INVISIBLE. The clear state also hides the system bars.
     */
    override fun changeUiToClear() {
        super.changeUiToClear()

        HJLOG.e(TAG, "onClickUiToggle position = $mPlayPosition: changeUiToClear")

        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(videoEndOperateView, GONE)
        setViewShowState(topShadowView, GONE)
        handlePreviousAndNextStatus(GONE)
        // The safe cast makes the loading calls no-ops when the loading view is not a
        // VideoLoadingView.
        val loadingProgressBar = mLoadingProgressBar as? VideoLoadingView
        loadingProgressBar?.stopLoading()
        hideSystemUi()
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()

        HJLOG.e(TAG, "onClickUiToggle position = $mPlayPosition: changeUiToCompleteClear")
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(videoEndOperateView, GONE)
        setViewShowState(topShadowView, GONE)
        handlePreviousAndNextStatus(GONE)
        val loadingProgressBar = mLoadingProgressBar as? VideoLoadingView
        loadingProgressBar?.stopLoading()
    }

    /**
     * The complete state shows the progress bar, end-of-video operations, shadow and, if enabled,
     * the previous/next buttons.
     */
    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()

        HJLOG.e(TAG, "onClickUiToggle position = $mPlayPosition: changeUiToCompleteShow")
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, VISIBLE)
        setViewShowState(videoEndOperateView, VISIBLE)
        setViewShowState(topShadowView, VISIBLE)
        handlePreviousAndNextStatus(VISIBLE)
        val loadingProgressBar = mLoadingProgressBar as? VideoLoadingView
        loadingProgressBar?.stopLoading()
    }

    /**
     * In the error state the overlays are hidden but the system bars are shown again.
     */
    override fun changeUiToError() {
        super.changeUiToError()

        HJLOG.e(TAG, "onClickUiToggle position = $mPlayPosition: changeUiToError")
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(videoEndOperateView, GONE)
        setViewShowState(topShadowView, GONE)
        handlePreviousAndNextStatus(GONE)
        val loadingProgressBar = mLoadingProgressBar as? VideoLoadingView
        loadingProgressBar?.stopLoading()
        showSystemUi()
    }

    /**
     * Resetting isUserInteracting here means the next playback starts with its controls collapsed
     * until the user taps.
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()

        HJLOG.e(TAG, "onClickUiToggle position = $mPlayPosition: changeUiToNormal")
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(mTopContainer, GONE)
        setViewShowState(videoEndOperateView, GONE)
        setViewShowState(mBackButton, VISIBLE)
        setViewShowState(mTitleTextView, VISIBLE)
        setViewShowState(topShadowView, VISIBLE)
        handlePreviousAndNextStatus(GONE)
        val loadingProgressBar = mLoadingProgressBar as? VideoLoadingView
        loadingProgressBar?.stopLoading()
        isUserInteracting = false
    }

    /**
     * Only the bottom progress bar is touched, so the other extra views keep whatever visibility
     * they had.
     */
    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()

        setViewShowState(mBottomProgressBar, INVISIBLE)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()

        HJLOG.e(TAG, "onClickUiToggle position = $mPlayPosition: changeUiToPauseShow")
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, VISIBLE)
        setViewShowState(videoEndOperateView, VISIBLE)
        setViewShowState(topShadowView, VISIBLE)
        handlePreviousAndNextStatus(VISIBLE)
        val loadingProgressBar = mLoadingProgressBar as? VideoLoadingView
        loadingProgressBar?.stopLoading()
        showSystemUi()
    }

    /**
     * startLoading runs only when the loading view reports state 0; otherwise its current
     * animation is left alone.
     */
    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()

        HJLOG.e(TAG, "onClickUiToggle position = $mPlayPosition: changeUiToPlayingBufferingClear")
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(videoEndOperateView, GONE)
        setViewShowState(topShadowView, GONE)
        handlePreviousAndNextStatus(GONE)
        val loadingProgressBar = mLoadingProgressBar as? VideoLoadingView
        if (loadingProgressBar != null && loadingProgressBar.getCurrentState() == 0) loadingProgressBar.startLoading()
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()

        HJLOG.e(TAG, "onClickUiToggle position = $mPlayPosition: changeUiToPlayingBufferingShow")
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, VISIBLE)
        setViewShowState(videoEndOperateView, VISIBLE)
        setViewShowState(topShadowView, VISIBLE)
        handlePreviousAndNextStatus(VISIBLE)
        val loadingProgressBar = mLoadingProgressBar as? VideoLoadingView
        if (loadingProgressBar != null && loadingProgressBar.getCurrentState() == 0) loadingProgressBar.startLoading()
        // Without a tap or drag, buffering keeps the overlay hidden even in this "show" variant.
        if (!isUserInteracting) {
            setViewShowState(mBottomContainer, GONE)
            setViewShowState(mStartButton, GONE)
            setViewShowState(mProgressBar, GONE)
            setViewShowState(mTopContainer, GONE)
            setViewShowState(videoEndOperateView, GONE)
            setViewShowState(topShadowView, GONE)
            handlePreviousAndNextStatus(GONE)
        }
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()

        setViewShowState(mBottomProgressBar, INVISIBLE)
    }

    /**
     * showSystemUi runs first, but hideSystemUi below overrides it when the user has not
     * interacted. Net effect: the bars stay hidden during untouched playback.
     */
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()

        HJLOG.e(TAG, "onClickUiToggle position = $mPlayPosition: changeUiToPlayingShow")
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, VISIBLE)
        setViewShowState(videoEndOperateView, VISIBLE)
        setViewShowState(topShadowView, VISIBLE)
        handlePreviousAndNextStatus(VISIBLE)
        showSystemUi()
        val loadingProgressBar = mLoadingProgressBar as? VideoLoadingView
        loadingProgressBar?.stopLoading()
        if (!isUserInteracting) {
            setViewShowState(mBottomContainer, GONE)
            setViewShowState(mStartButton, GONE)
            setViewShowState(mProgressBar, GONE)
            setViewShowState(mTopContainer, GONE)
            setViewShowState(videoEndOperateView, GONE)
            setViewShowState(topShadowView, GONE)
            handlePreviousAndNextStatus(GONE)
            hideSystemUi()
        }
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()

        HJLOG.e(TAG, "onClickUiToggle position = $mPlayPosition: changeUiToPrepareingClear")
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(videoEndOperateView, GONE)
        setViewShowState(topShadowView, GONE)
        handlePreviousAndNextStatus(GONE)
        val loadingProgressBar = mLoadingProgressBar as? VideoLoadingView
        loadingProgressBar?.stopLoading()
    }

    /**
     * While preparing, only the back button, title and shadow are shown, and the loading animation
     * starts.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()

        HJLOG.e(TAG, "onClickUiToggle position = $mPlayPosition: changeUiToPreparingShow")
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(mBottomContainer, GONE)
        setViewShowState(videoEndOperateView, GONE)
        setViewShowState(mBackButton, VISIBLE)
        setViewShowState(mTitleTextView, VISIBLE)
        setViewShowState(topShadowView, VISIBLE)
        handlePreviousAndNextStatus(GONE)
        val loadingProgressBar = mLoadingProgressBar as? VideoLoadingView
        if (loadingProgressBar != null && loadingProgressBar.getCurrentState() == 0) loadingProgressBar.startLoading()
    }

    /**
     * The start tap reaches the base class only when there is no voice/room conflict and the drama
     * is not locked. Because && short-circuits, the lock check runs only after the conflict check
     * passes.
     */
    override fun clickStartIcon() {
        if (!VideoPlayingManager.checkVoiceOrRoomConflict() && !VideoPlayingManager.handleDramaLock(videoData?.isLocked)) {
            super.clickStartIcon()
        }
    }

    /**
     * Null flags become false. Hiding the subtitle clears any cue left from a previous episode
     * until onCues delivers a new one.
     */
    fun bindVideoData(
        videoData: VideoData,
        prevNext: Boolean? = false,
        autoSelect: Boolean? = false,
    ) {
        this.videoData = videoData
        this.prevNextEnabled = prevNext ?: false
        this.autoSelectEpisode = autoSelect ?: false
        this.episodes = videoData.videoInfoDates
        this.progressFrameView.data = this.videoData
        this.subtitleView.visibility = GONE
    }

    /**
     * A null status counts as not followed: the view is unselected and shows the follow text.
     */
    fun refreshFollowStatus(status: Boolean?) {
        this.followView.isSelected = status ?: false
        val msg = UIUtil.getString(if (!(status == true)) R.string.text_follow else R.string.text_followed)
        this.followView.setOperateTitle(msg)
    }

    /**
     * Only the playing state shows the pause icon; error and all other states show the start icon.
     */
    override fun updateStartImage() {
        (mStartButton as? ImageView)?.let {
            HJLOG.e("CustomVideoView", "updateStartImage position = $mPlayPosition, mCurrentState = $mCurrentState")
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    it.setImageResource(R.drawable.icon_video_pause)
                }
                CURRENT_STATE_ERROR -> {
                    it.setImageResource(R.drawable.icon_video_start)
                }
                else -> {
                    it.setImageResource(R.drawable.icon_video_start)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.video_layout_cover
    }

    /**
     * Empty override, so a double tap triggers no action here.
     */
    override fun touchDoubleUp(e: MotionEvent?) {
    }

    /**
     * super.onClick runs first for every click, then the drama-specific ids are handled.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.video_set_iv -> {
                // A locked drama is handled by handleDramaLock and the settings dialog is skipped.
                if (VideoPlayingManager.handleDramaLock(videoData?.isLocked)) return

                VideoPlayingManager.showVideoSetDialog(getKey())
            }
            R.id.video_episodes_view -> {
                NotifyDispatcher.dispatchEvent(ShowDramaAnthologyDialogEvent(videoData?.episode))
            }
            R.id.video_follow_view -> {
                NotifyDispatcher.dispatchEvent(FavoriteDramaEvent(this.videoData?.isFavorite, this.videoData?.episode))
            }
            R.id.more_iv -> {
                VideoMoreOperateHelper.showMoreDialog(this.videoData?.dramaId, this.videoData?.episode)
            }
            R.id.back -> {
                (context as? VideoPlayerActivity)?.let {
                    it.finish()
                }
            }
            R.id.open_room_video_view -> {
                //  非直播间点击“进入直播” 自动跳直播间
                VideoPlayingManager.playbackPosition = currentPositionWhenPlaying

                openRoomFromDrama(videoData?.dramaId)
                DramaReport.instance.send("click_notinroom_gotoroom")
            }
            // Both buttons act only through the cached manager and have no effect before
            // getGSYVideoManager has created it.
            R.id.previous -> {
                exoVideoManager?.resumeTrackSwitch()
            }
            R.id.next -> {
                exoVideoManager?.clearPendingSwitch()
            }
        }
    }

    /**
     * 非直播间点击“进入直播” 自动跳直播间
     */
    fun openRoomFromDrama(id: String?) {
        // Uses the top activity rather than this view's context, and stops if that activity is not
        // alive.
        val activity = ActivityUtils.getTopActivity()
        if (!ActivityUtils.isActivityAlive(activity)) return
        
        // 使用ConfigUtil获取roomId
        val roomId = ConfigUtil.roomId
        // With no configured room id a room is created on the server; otherwise the live activity
        // opens for the existing room with this drama.
        if (TextUtils.isEmpty(roomId)) {
            RoomCreateRepository.serverCreateRoom(activity, null, id, "dramaplayer")
        } else {
            LiveActivity.startDramaForLive(activity, roomId, src = "dramaplayer", dramaId = id)
        }
    }

    /**
     * Pressing the seek bar swaps in the thick touch drawables at 10 dp; lifting restores the
     * normal ones at 4 dp. The event always goes on to super.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            R.id.progress -> {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        seekBarStatus(R.drawable.drama_touch_video_seek_progress, R.drawable.drama_touch_video_seek_thumb, 10)
                    }
                    MotionEvent.ACTION_UP -> {
                        seekBarStatus(R.drawable.drama_video_seek_progress, R.drawable.drama_video_seek_thumb, 4)
                    }
                }
            }
        }
        return super.onTouch(v, event)
    }

    override fun setViewShowState(view: View, visibility: Int) {
        // The thumbnail layout can only be made visible through this method. It is hidden directly
        // in onPrepared and the surface callbacks instead.
        if (view === mThumbImageViewLayout && visibility != VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    fun seekBarStatus(progressDrawable: Int, thumb: Int, maxHeight: Int) {
        // The bar style changes only on API 29 and above; on older devices the method does
        // nothing. Min and max height are set equal, so the bar height is fixed at the given dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mProgressBar.progressDrawable = ResourcesCompat.getDrawable(resources, progressDrawable, null)
            mProgressBar.thumb = ResourcesCompat.getDrawable(resources, thumb, null)
            mProgressBar.maxHeight = UIUtil.dpToPx(maxHeight)
            mProgressBar.minHeight = UIUtil.dpToPx(maxHeight)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Marked before super so any state change the drag triggers keeps the controls visible.
        isUserInteracting = true
        super.onStartTrackingTouch(seekBar)
    }

    @SuppressLint("SetTextI18n")
    override fun setProgressAndTime(
        progress: Long,
        secProgress: Long,
        currentTime: Long,
        totalTime: Long,
        forceChange: Boolean,
    ) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
        // Milliseconds are cut to whole seconds. For example, 75000 ms of 3725000 ms shows
        // "01:15/1:02:05".
        currentAndTotalTimeTv.text = "${DateUtils.formatElapsedTime(currentTime / 1000)}/${DateUtils.formatElapsedTime(totalTime / 1000)}"
    }


    fun handlePreviousAndNextStatus(visibility: Int) {
        if (prevNextEnabled) {
            setViewShowState(previousIv, visibility)
            setViewShowState(nextIv, visibility)
        } else {
            setViewShowState(previousIv, GONE)
            setViewShowState(nextIv, GONE)
        }
    }

    /**
     * Set before super so the state the toggle shows does not collapse the controls again.
     */
    override fun onClickUiToggle(e: MotionEvent) {
        isUserInteracting = true
        super.onClickUiToggle(e)
        HJLOG.e(TAG, "onClickUiToggle position = $mPlayPosition: onClickUiToggle")
    }

    override fun onCues(cueGroup: CueGroup) {
        // Only the first cue's text is shown. A disabled subtitle setting or an empty cue group
        // hides the view.
        if (VideoPlayingManager.isSubtitleOff || cueGroup.cues.isEmpty()) {
            subtitleView.visibility = GONE
        } else {
            subtitleView.text = cueGroup.cues[0].text
            subtitleView.visibility = VISIBLE
        }
    }

    override fun onPrepared() {
        // Callbacks arriving in any state other than preparing are ignored. This does not call
        // super; setting mHadPrepared stops startAfterPrepared from preparing again.
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mHadPrepared = true

            if (isCurrentMediaListener) {
                HJLOG.e(TAG, "onPrepared position = $mPlayPosition")
                mVideoAllCallBack?.onPrepared(mOriginUrl, mTitle, this)
            }

            if (mStartAfterPrepared) {//如果在prepare的时候调用了strat，这里需要额外处理
                if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
                    mThumbImageViewLayout.visibility = View.INVISIBLE
                }
                startAfterPrepared()
            } else {
                // A locked drama pauses silently without a toast and keeps the thumbnail. An
                // unlocked one only hides the thumbnail and waits for a start call.
                if (VideoPlayingManager.handleDramaLock(videoData?.isLocked, toast = false)) {
                    setStateAndUi(CURRENT_STATE_PAUSE)
                } else {
                    if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
                        mThumbImageViewLayout.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun onSurfaceAvailable(surface: Surface) {
        super.onSurfaceAvailable(surface)
        // With texture rendering the thumbnail stays until onSurfaceUpdated; other render types
        // hide it as soon as a surface exists.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
                mThumbImageViewLayout.visibility = View.INVISIBLE
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun hideAllWidget() {
        super.hideAllWidget()

        // Reset after super's hiding, before the extra views and system bars are hidden.
        mPostDismiss = false

        HJLOG.e(TAG, "onClickUiToggle position = $mPlayPosition: hideAllWidget")

        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mProgressBar, GONE)
        setViewShowState(videoEndOperateView, GONE)
        setViewShowState(topShadowView, GONE)
        handlePreviousAndNextStatus(GONE)
        hideSystemUi()
    }

    fun hideSystemUi() {
        HJLOG.e("video_logRoomVideoView", "hideSystemUi")

        val context = context
        // Bars change only when the view is hosted directly by an Activity; any other context is
        // ignored.
        if (context is Activity) {
            SystemUiDelegate.setupWindowBars(context)
        }
    }

    fun showSystemUi() {
        HJLOG.e("video_logRoomVideoView", "showSystemUi")
        //显示顶部系统状态栏
        val context = context
        if (context is Activity) {
            com.live.honey.base.SystemUiDelegate.clearWindowBars(context)
        }
    }

    override fun startAfterPrepared() {
        HJLOG.e(TAG, "startAfterPrepared position = $mPlayPosition, mHadPrepared: $mHadPrepared, mHadPlay = $mHadPlay")
        // Returns early when already playing. If not yet prepared, it prepares instead and
        // returns. On a replay with a conflict, it runs the silent check and then the one that
        // shows UI, and returns. On a replay in the foreground, it resumes rather than starting
        // again.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            return
        }

        if (!mHadPrepared) {
            prepareVideo()
            return
        }

        // show = false checks for a conflict without showing anything.
        val checkVR = VideoPlayingManager.checkVoiceOrRoomConflict(show = false)

        if (mHadPlay && checkVR) {
            //重新播放的时候也有可能为不能播放
            VideoPlayingManager.checkVoiceOrRoomConflict()
            return
        }

        val isForeground = AppManager.getInstance().isForeground()
        if (mHadPlay && isForeground) {
            onVideoResume(false)
            return
        }

        try {
            getGSYVideoManager().start()
            setStateAndUi(CURRENT_STATE_PLAYING)
            // mSeekOnStart is a one-shot offset, cleared after the first seek.
            if (mSeekOnStart > 0) {
                getGSYVideoManager().seekTo(mSeekOnStart)
                mSeekOnStart = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        addTextureView()

        createNetWorkState()
        listenerNetWorkState()
        // mHadPlay set here routes later calls into the replay branches above.
        mHadPlay = true

        mTextureView?.onResume()

        refreshFollowStatus(videoData?.isFavorite)
        updateStartImage()

        // Playback continues only in the foreground, with no conflict, and when this view's
        // position equals the current episode index. For example, with episodeIndex 4, a view at
        // position 5 starts and then pauses right away.
        if (isForeground) {
            //  若当前集数与正在播放集数一致，则不暂停
            if (!VideoPlayingManager.checkVoiceOrRoomConflict() && mPlayPosition == VideoPlayingManager.episodeIndex) {
                return
            }
        }
        onVideoPause()
    }

    /**
     * The previous owner of the manager gets onCompletion before this view registers as its
     * listener. Transient audio focus is requested, and the buffering backup state is reset to -1.
     */
    override fun startPrepare() {
        HJLOG.e(TAG, "startPrepare position = $mPlayPosition")
        getGSYVideoManager().listener()?.onCompletion()
        mVideoAllCallBack?.onStartPrepared(mOriginUrl, mTitle, this)
        getGSYVideoManager().setListener(this)
        getGSYVideoManager().setPlayTag(mPlayTag)
        getGSYVideoManager().setPlayPosition(mPlayPosition)
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        mBackUpPlayingBufferState = -1
        // This view is passed twice as listener, along with the bound episodes, the auto-select
        // flag and the position. Switching to the preparing state afterwards lets onPrepared's
        // state check pass.
        getGSYVideoManager().setupPlayer(episodes, autoSelectEpisode, mPlayPosition, this, this, mMapHeadData ?: hashMapOf(), mLooping, mSpeed, true, mCachePath, mOverrideExtension)
        setStateAndUi(CURRENT_STATE_PREPAREING)
        refreshFollowStatus(videoData?.isFavorite)

    }

    override fun getGSYVideoManager(): ExoPlayerVideoManager {
        // The manager is looked up once, so the key is fixed from the position and tag at the
        // first call. Later calls return the cached instance. It is initialised with the
        // application context.
        if(exoVideoManager == null) {
            HJLOG.e(TAG, "getGSYVideoManager position = $mPlayPosition")
            exoVideoManager = VideoPlayingManager.getOrCreateManager(getKey())
            exoVideoManager?.initContext(context.applicationContext)
        }
        return exoVideoManager!!
    }

    override fun onVideoTrackInfo(
        qualityTrackInfos: List<QualityTrackInfo>?,
        subtitleTrackInfos: List<SubtitleTrackInfo>?,
    ) {
        // Track lists are stored under this view's key, where the settings dialog opened with the
        // same key can read them.
        VideoPlayingManager.setVideoTrackInfos(getKey(), qualityTrackInfos, subtitleTrackInfos)
    }

    override fun releaseVideos() {
        // Releases only the manager entry for this key, then drops audio focus, stops network
        // listening and resets the download-style loading view if present.
        VideoPlayingManager.releaseVideo(getKey())

        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)
        }
        unListenerNetWorkState()
        releaseNetWorkState()

        (mLoadingProgressBar as? ENDownloadView)?.reset()
    }

    companion object {
        private const val TAG = "video_logCustomVideoView"
    }
}
