/*
 * Runs the short-drama video player for a live room. It reacts to event-bus events about the room
 * profile, room mode, room ext data and drama actions, and splits on the user's role. The room
 * master loads a drama directly: changeRoomMode, onRoomExt or a drama switch set mDramaId, and
 * getDramaPlay then launches loadDramaPlay, which fetches play data, builds mDramaList and starts
 * the player. A member instead follows the room through getRoomDramaPlayInfo and incoming
 * PbRoomDrama messages. updateProfile must run before any master-only handler can act, and
 * onDetach clears pending posts, the repository and both dialogs.
 */
package com.live.honey.live.component.video

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.getLifecycleOwner
import com.live.honey.R
import com.live.honey.base.request.ResultData
import com.live.honey.bean.drama.DramaPlayData
import com.live.honey.bean.im.reddot.ImRefreshDramaEntrance
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.event.OnRoomExtEvent
import com.live.honey.live.base.event.OnRoomProfileInitEvent
import com.live.honey.live.base.event.OnRoomResetEvent
import com.live.honey.live.bean.RoomDramaPlayInfoData
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.event.DramaSwitchEvent
import com.live.honey.live.event.DramaUnlockClickEvent
import com.live.honey.live.event.RoomModeChangeEvent
import com.live.honey.live.event.ShowDramaSelectEvent
import com.live.honey.live.event.TableChangeEvent
import com.live.honey.live.event.UploadRoomDramsPlayInfoEvent
import com.live.honey.live.event.call.OnGetVideoScreenFullStatusCall
import com.live.honey.live.proto.PbRoomDrama
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.module.drama.DramaReport
import com.live.honey.module.drama.DramaRepository
import com.live.honey.util.UIUtil
import com.live.honey.videoplayer.VideoDataConverter
import com.live.honey.videoplayer.data.VideoData
import com.live.honey.videoplayer.dialog.DramaAnthologyDialog
import com.live.honey.videoplayer.listener.DramaSwitchEpisodeEvent
import com.live.honey.videoplayer.listener.FavoriteDramaEvent
import com.live.honey.videoplayer.listener.ShowDramaAnthologyDialogEvent
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.common.component.call.annotation.OnCmpCall
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * src picks the entry path: the values "dramalist" and "dramaplayer" make a master open dramaId
 * directly instead of asking the room for its current drama.
 */
class VideoPlayerComponent(
    activity: Activity,
    view: IVideoPlayerView,
    var src: String?, //来源
    var dramaId: String?, // 短剧ID
) : OrderIComponent<IVideoPlayerView>(activity, view) {
    /**
     * Created on first use, by the first play or favorite request.
     */
    private val mDramaRepository: DramaRepository by lazy { DramaRepository() }

    //当前短剧是否是收藏状态
    private var mFavorite: Boolean? = false

    /**
     * Set only by updateProfile; while it is null, isMaster returns false and every master-only
     * handler does nothing.
     */
    private var mProfileBean: RoomProfileFullBean? = null
    /**
     * Sent with the play request; it stays null until the profile event arrives.
     */
    private var mRoomId: String? = null

    //短剧剧集弹窗
    private var mDramaAnthologyDialog: DramaAnthologyDialog? = null

    //选择短剧面板
    private var mDramaSelectDialogFragment: DramaSelectDialogFragment? = null

    //房间短剧ID
    private var mDramaId: String? = null
    /**
     * Last successful play response; its episode count bounds the switch and unlock indexes, and
     * it feeds the anthology dialog.
     */
    private var mDramaPlayData: DramaPlayData? = null
    /**
     * Built from mDramaPlayData and indexed by episode position, which is the episode number minus
     * one.
     */
    private var mDramaList: List<VideoData>? = null
    /**
     * Used only for the delayed player start, so onDetach can cancel it.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())

    override fun getName(): String {
        return "VideoPlayerComponent"
    }

    /**
     * Adds nothing beyond the base attach.
     */
    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        // Drops a pending delayed startPlayer so it cannot reach the view after detach.
        mMainHandler.removeCallbacksAndMessages(null)
        view?.onDetach()
        super.onDetach()
        RoomVideoModeRepository.release()
        dismissDramaAnthologyDialog()
        dismissDramaSelectDialog()
    }


    /**
     * Stores the profile that isMaster reads and hands it to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateProfile(event: OnRoomProfileInitEvent?) {
        val bean = event?.bean ?: return
        this.mProfileBean = bean
        mRoomId = bean.roomId
        view.init(bean)
    }

    /**
     * 麦序表哥高度变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micNumHeightChangeEvent(event: TableChangeEvent) {
        view?.initLayoutParams(event.topMargin)
    }

    /**
     * @return 是否是全屏状态
     */
    @OnCmpCall
    fun getFullScreenExit(call: OnGetVideoScreenFullStatusCall): Boolean {
        // Returns false when there is no view.
        return view?.isFullScreenExit() ?: false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeRoomMode(event: RoomModeChangeEvent?) {
        view?.changeRoomMode(event?.roomShowMode)
        // Example: a master coming from "dramalist" with dramaId "d1" sets mDramaId to "d1" and
        // loads it; a master from any other source fetches room info with the select panel flag
        // true; a member fetches room info without it; leaving video mode closes the select panel.
        if (isVideoMode()) {
            if (isMaster()) {
                if (!TextUtils.equals(src, "dramalist") && !TextUtils.equals(src, "dramaplayer")) {
                    getRoomDramaPlayInfo(true)
                    return
                }
                mDramaId = dramaId
                getDramaPlay()
                return
            }
            getRoomDramaPlayInfo()
            return
        }
        dismissDramaSelectDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomExt(event: OnRoomExtEvent) {
        // Here the drama is loaded only if video mode is already active; otherwise only the mode
        // change is requested and nothing is loaded.
        if (TextUtils.equals(src, "dramalist") || TextUtils.equals(src, "dramaplayer")) {//来源是短剧详情的，先进入短剧模式
            if (!TextUtils.isEmpty(dramaId)) {
                if (!isVideoMode()) {
                    RoomModeRepository.changeRoomModeVideoRequest(null)
                } else {
                    mDramaId = dramaId
                    getDramaPlay()
                }
            }
        } else {
            if (isVideoMode()) {
                getRoomDramaPlayInfo()
            }
        }
    }

    /**
     * 房间切换回短剧模式时 或 房间切换短剧时刷新短剧信息
     */
    private fun getDramaPlay() {
        // With an empty mDramaId nothing happens. The activity's lifecycle scope is used when it
        // exists, and otherwise a Main-dispatcher scope that is not tied to any lifecycle.
        if (!TextUtils.isEmpty(mDramaId)) {
            getLifecycleOwner(activity)?.lifecycleScope?.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                loadDramaPlay()
            } ?: CoroutineScope(Dispatchers.Main).launch {

                loadDramaPlay()
            }
        }
    }

    private suspend fun loadDramaPlay() {
        // The non-null assertion relies on the emptiness check in getDramaPlay.
        val call = mDramaRepository.play(mDramaId!!, mRoomId)
        // The mode can change while the request is pending, so a late result is discarded once the
        // room has left video mode.
        if (!isVideoMode()) return
        if (call is ResultData.Success) {
            // The play data is the third element of the success payload; a missing favorite flag
            // counts as false.
            mFavorite = call.data.third?.dramaInfo?.favorite ?: false
            mDramaPlayData = call.data.third
            VideoPlayingManager.dramaPlayData = mDramaPlayData
            RoomVideoModeRepository.setDramaId(mDramaPlayData?.dramaInfo?.dramaId)
            mDramaList = VideoDataConverter.toVideoListWithNext(mDramaPlayData)
            // Example: currentEpisode 3 gives index 2; a null currentEpisode gives index 0.
            val episodeIndex = (mDramaPlayData?.currentEpisode?.minus(1) ?: 0)
            // Entering from "dramaplayer" waits 1000 ms before starting the player; every other
            // source starts at once.
            if (TextUtils.equals(src, "dramaplayer")) {
                mMainHandler.postDelayed(Runnable {
                    view?.startPlayer(mDramaList?.get(episodeIndex))
                }, 1000L)
            } else {
                view?.startPlayer(mDramaList?.get(episodeIndex))
            }
            //更新关注状态
            view?.refreshFollowStatus(mFavorite == true, 0)
            // Reports the played episode number, with 0 when it is unknown.
            DramaReport.instance.reportPlay(mDramaId, mDramaPlayData?.currentEpisode ?: 0, "room")
        }
    }

    /**
     * 房间点播模式下 通过 用户进入房间/房主切换房间状态 获取房间短剧中的播放信息
     */
    private fun getRoomDramaPlayInfo(isShowDramaSelect: Boolean? = false) {
        // isShowDramaSelect is only forwarded to the view, which receives the room info and this
        // flag together.
        RoomVideoModeRepository.getRoomDramaPlayInfo(this, object : RequestCallback<RoomDramaPlayInfoData>() {
            override fun onSuccess(totalPage: Int, data: RoomDramaPlayInfoData?) {
                super.onSuccess(totalPage, data)
                // The mode is checked again because the callback can arrive after the room has
                // left video mode.
                if (isVideoMode()) {
                    mFavorite = data?.favorite
                    view?.initDramaPlayInfoData(data, isShowDramaSelect)
                    //用户同步房主短剧播放信息
                    if (!isMaster()) {
                        // The member adopts the master's drama id, so later PbRoomDrama messages
                        // for the same drama skip the refetch.
                        mDramaId = data?.drama?.info?.dramaId
                        //更新关注状态
                        view?.refreshFollowStatus(mFavorite == true, 0)
                    }
                }
            }
        })
    }

    private fun isMaster(): Boolean {
        return mProfileBean != null && mProfileBean?.isMaster() == true
    }

    private fun isVideoMode(): Boolean {
        // True only while RoomModeRepository reports mode 3 as the current room mode.
        return RoomModeRepository.isCurrentRoomMode(3)
    }

    //用户端同步播放短剧
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRoomModeChange(pbRoomDrama: PbRoomDrama?) {
        // Only members in video mode act on this message; the master is the one sending the state.
        if (isMaster() || !isVideoMode() || pbRoomDrama == null || pbRoomDrama.msg == null) return
        HJLOG.instance.debug("VideoPlayerComponent", "pbRoomDrama.msg = ${pbRoomDrama.msg.toString()}")
        // A message without a drama id is ignored.
        val dramaId = pbRoomDrama.msg.drama?.info?.dramaId ?: return
        //房主已切换短剧
        if (dramaId != mDramaId) {
            // When the drama has changed, fresh room info is fetched first and the player syncs
            // only in the callback.
            RoomVideoModeRepository.getRoomDramaPlayInfo(this, object : RequestCallback<RoomDramaPlayInfoData>() {
                override fun onSuccess(totalPage: Int, data: RoomDramaPlayInfoData?) {
                    super.onSuccess(totalPage, data)
                    mFavorite = data?.favorite
                    //更新关注状态
                    view?.refreshFollowStatus(mFavorite == true, 0)
                    roomMemberSyncPlayer(pbRoomDrama)
                }
            })
            // Updated before the callback runs, so further messages for the same drama sync
            // straight away without another fetch.
            mDramaId = dramaId
            return
        }
        roomMemberSyncPlayer(pbRoomDrama)
    }

    private fun roomMemberSyncPlayer(pbRoomDrama: PbRoomDrama) {
        if (isVideoMode()) {
            // The favorite flag falls back to false when it is null.
            view?.syncPlayer(VideoDataConverter.fromRoomDrama(pbRoomDrama.msg, RoomVideoModeRepository.dramaInfoData, mFavorite ?: false), pbRoomDrama.msg)
        }
    }

    /**
     * 房主上报房间短剧播放信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dramaSwitchEvent(event: UploadRoomDramsPlayInfoEvent) {
        // Only the master uploads the room's play status and finish flag.
        if (!isMaster()) return
        RoomVideoModeRepository.uploadRoomDramaPlayInfoRequest(this, event.playStatus, event.finish)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReset(event: OnRoomResetEvent?) {
        view?.onReset()
    }

    /**
     * Only a master in video mode with a live activity opens it. The old dialog is dismissed
     * first, so only one instance is ever referenced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showDramaAnthologyDialog(event: ShowDramaAnthologyDialogEvent) {
        if (isMaster() && isVideoMode()) {
            if (ActivityUtils.isActivityAlive(activity)) {
                dismissDramaAnthologyDialog()
                mDramaAnthologyDialog = DramaAnthologyDialog()
                mDramaAnthologyDialog?.setPlayInfo(event.currentEpisode, mDramaPlayData, "room")
                mDramaAnthologyDialog?.show(activity as FragmentActivity)
            }
        }
    }

    private fun dismissDramaAnthologyDialog() {
        mDramaAnthologyDialog?.let {
            // The dialog is dismissed only when it is showing and added, but the reference is
            // cleared in every case.
            if (it.isShowing && it.isAdded) {
                it.dismiss()
            }
            mDramaAnthologyDialog = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showDramaSelectDialog(event: ShowDramaSelectEvent) {
        // Same rules as the anthology dialog: master, video mode, live activity, and one instance
        // at a time.
        if (isMaster() && isVideoMode()) {
            if (ActivityUtils.isActivityAlive(activity)) {
                dismissDramaSelectDialog()
                mDramaSelectDialogFragment = DramaSelectDialogFragment.newInstance("room")
                mDramaSelectDialogFragment?.show(activity as FragmentActivity)
            }
        }
    }

    private fun dismissDramaSelectDialog() {
        mDramaSelectDialogFragment?.let {
            if (it.isShowing && it.isAdded) {
                it.dismiss()
            }
            mDramaSelectDialogFragment = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPlayDrama(data: ImRefreshDramaEntrance) {
        if (isMaster() && isVideoMode()) {
            mDramaList?.forEach {
                it.isLocked = false
            }
            mDramaPlayData?.episodes?.forEach {
                it.isLock = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun favoriteDramaEvent(event: FavoriteDramaEvent) {
        // The same scope choice as getDramaPlay; nothing happens without a drama id.
        if (!TextUtils.isEmpty(mDramaId)) {
            getLifecycleOwner(activity)?.lifecycleScope?.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                favoriteDrama(event)
            } ?: CoroutineScope(Dispatchers.Main).launch {

                favoriteDrama(event)
            }
        }
    }

    private suspend fun favoriteDrama(event: FavoriteDramaEvent) {
        // Toggles the state: a current favorite of true sends 0, and false or null sends 1.
        val favorite = if (mFavorite == true) 0 else 1
        val call = mDramaRepository.favorite(mDramaId!!, favorite)
        // A result that arrives after the room has left video mode is dropped.
        if (!isVideoMode()) return
        if (call is ResultData.Success) {
            // A missing episode is passed to the view as -1.
            view?.refreshFollowStatus(favorite == 1, event.episode ?: -1)
            mFavorite = favorite == 1
            DramaReport.instance.reportFollow(mDramaId, favorite)
            if (favorite == 1) {
                Toaster.show(UIUtil.getString(R.string.text_drama_collect_success_toast))
            }
        }
    }


    /**
     * drama切换目录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dramaSwitchEpisodeEvent(event: DramaSwitchEpisodeEvent) {
        if (isMaster() && isVideoMode()) {
            // The position must lie within the episode count of the current play data.
            if (event.position >= 0 && event.position < (mDramaPlayData?.episodes?.size ?: 0)) {
                mDramaList?.let {
                    val videoData = it[event.position]
                    videoData?.let { vd ->
                        if (event.clickSwitch != true || !VideoPlayingManager.handleDramaLock(vd.isLocked)) {
                            view?.startPlayer(vd)
                            DramaReport.instance.reportPlay(mDramaId, vd.episode, "room")
                            mDramaAnthologyDialog?.updateSelectedEpisode(event.position)
                        }
                    }
                }
            }
        }
    }

    /**
     * drama切换短剧
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dramaSwitchEvent(event: DramaSwitchEvent) {
        // A switch is handled only for a master in video mode.
        if (isMaster() && isVideoMode()) {
            dismissDramaSelectDialog()
            // A null dramaId still closes the panel but loads nothing.
            event.dramaId?.let {
                mDramaId = it
                getDramaPlay()
            }
        }
    }

    /**
     * drama播放解锁监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dramaUnlockClickEvent(event: DramaUnlockClickEvent) {
        // Only the master acts, and video mode is not checked. The episode index comes from
        // VideoPlayingManager.
        if (isMaster()) {
            val episodeIndex = VideoPlayingManager.episodeIndex
            if (episodeIndex >= 0 && episodeIndex < (mDramaPlayData?.episodes?.size ?: 0)) {
                val data = mDramaList?.get(episodeIndex)
                if (data?.isLocked == true) {
                    // A locked episode opens the play data's lockAction; when there is no
                    // lockAction, nothing happens and nothing is reported.
                    VideoPlayingManager.dramaPlayData?.lockAction?.let {
                        GotoHelper.openGoto(activity, it)
                        DramaReport.instance.reportLockedPlay("locked")
                    }
                } else {
                    // An unlocked episode resumes playback.
                    view.startPlayer(data)
                    DramaReport.instance.reportLockedPlay("continueplay")
                }
            }
        }
    }
}
