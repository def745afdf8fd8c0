/*
 * Keeps process-wide video playback state in one singleton: the current drama data, episode index,
 * speed, quality, subtitle language and volume, plus a pool of ExoPlayerVideoManager instances
 * keyed by string. Speed, quality and subtitle changes are stored here first and then pushed to
 * every pooled manager. Track lists reported per key through setVideoTrackInfos are cached in two
 * maps, and the settings dialogs read them from there. Subtitle language and volume persist
 * through SPUtils, and the saved language is loaded when the object is first initialized.
 */
package com.live.honey.videoplayer.manager

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.bean.drama.DramaPlayData
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.module.drama.DramaReport
import com.live.honey.module.voice.VoiceCallStartEngine
import com.live.honey.util.AudioHelper
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.UIUtil
import com.live.honey.util.lang.LocalManageUtil
import com.live.honey.videoplayer.VideoPlayerActivity
import com.live.honey.videoplayer.data.QualityTrackInfo
import com.live.honey.videoplayer.data.SubtitleTrackInfo
import com.live.honey.videoplayer.dialog.VideoSetDialog
import com.live.honey.videoplayer.dialog.VideoSubtitleSelectDialog
import com.live.honey.videoplayer.listener.OnLanguageSetListener
import com.live.honey.videoplayer.player.CustomExoPlayer
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.thread.MoliveThreadUtils
import com.welvavik.core.thread.ThreadType
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import java.util.concurrent.ConcurrentHashMap

object VideoPlayingManager {
    var dramaPlayData: DramaPlayData? = null
    var episodeIndex: Int = 0
    private var volumeLevel = 0f
    var playbackPosition: Long = 0
    var playbackSpeed = 1.0f
        private set
    val speedOptions = arrayListOf("0.75", "1", "1.5", "2")
    var currentQuality: QualityTrackInfo? = null
        private set
    var subtitleLanguage: String? = null
        private set
    /**
     * The setter returns early on an unchanged value, so repeated writes neither persist nor send
     * a report event. It does not touch any player; applyVolumeToRoomPlayer does that.
     */
    var volume: Float
        get() = volumeLevel
        set(value) {
            if (volumeLevel == value) {
                return
            }
            volumeLevel = value
            SPUtils.getInstance().put(SPKeyConstants.VIDEO_VOLUME_KEY, value)
            DramaReport.instance.send("dramamode_volume_change")
        }

    private var currentSubtitle: SubtitleTrackInfo? = null

    /**
     * Initializers run in declaration order, so the maps below are still unset here;
     * loadSavedSubtitleLanguage only touches subtitleLanguage and preferences, so that does not
     * matter.
     */
    init {
        loadSavedSubtitleLanguage()
    }

    /**
     * TextUtils.equals returns false for a null language, so a null subtitleLanguage does not
     * count as off.
     */
    val isSubtitleOff: Boolean
        get() = TextUtils.equals(subtitleLanguage, "off")

    private val qualityTrackMap = ConcurrentHashMap<String, List<QualityTrackInfo>>()

    private val subtitleTrackMap = ConcurrentHashMap<String, List<SubtitleTrackInfo>>()

    private val videoManagerPool = ConcurrentHashMap<String, ExoPlayerVideoManager>()

    fun finishVideoActivities() {
        for (activity in ActivityUtils.getActivityList()) {
            if (activity is VideoPlayerActivity) {
                activity.finish()
            }
        }
    }
    /**
     * Keys are arbitrary strings; for example, applyVolumeToRoomPlayer uses "RoomVideoView". On a
     * miss, a new manager is built and put into the pool.
     */
    fun getOrCreateManager(key: String): ExoPlayerVideoManager {
        var manager : ExoPlayerVideoManager? = videoManagerPool[key]
        if(manager == null) {
            manager = ExoPlayerVideoManager()
            videoManagerPool.putIfAbsent(key, manager)
        }
        HJLOG.e("video_logExoPlayerVideoManagerPool", "getExoPlayerVideoManager mPoolMap.size = ${videoManagerPool.size}")
        return manager
    }

    /**
     * Each pooled manager finishes playback and, when its media player is a CustomExoPlayer,
     * releases its helper. All three maps are then cleared, which also drops track caches for keys
     * that never had a manager.
     */
    fun releaseAll() {
        for ((key, vpv) in videoManagerPool) {
            vpv?.handleCompletion()
            (vpv?.player?.mediaPlayer as? CustomExoPlayer)?.releaseExoHelper()
            qualityTrackMap.remove(key)
            subtitleTrackMap.remove(key)
        }
        videoManagerPool.clear()
        qualityTrackMap.clear()
        subtitleTrackMap.clear()
    }
    fun pauseAll() {
        for ((key, vpv) in videoManagerPool) {
            vpv?.pauseVideo()
        }
    }

    /**
     * The manager stays in the pool, so a later getOrCreateManager with the same key returns this
     * same instance; only the cached track lists are dropped.
     */
    fun releaseVideo(key: String) {
        videoManagerPool[key]?.handleCompletion()
        qualityTrackMap.remove(key)
        subtitleTrackMap.remove(key)
        HJLOG.e("video_logExoPlayerVideoManagerPool", "releaseVideo mPoolMap.size = ${videoManagerPool.size}")
    }

    /**
     * currentQuality is set before the loop; each manager's switch result is only logged.
     */
    fun changeQuality(videoQuality: QualityTrackInfo)  {
        currentQuality = videoQuality
        for ((key, vpv) in videoManagerPool) {
            vpv?.switchQualityTrack(videoQuality) {
                HJLOG.e("video_logExoPlayerVideoManagerPool", "changeQuality $it")
            }
        }
    }

    fun changeSpeed(speed : Float) {
        playbackSpeed = speed
        for ((key, vpv) in videoManagerPool) {
            vpv?.setSpeed(speed, false)
        }
    }
    /**
     * The language is persisted before the tracks are switched, so it survives even if no manager
     * is pooled.
     */
    fun changeSubtitle(subtitleTrackInfo: SubtitleTrackInfo) {
        currentSubtitle = subtitleTrackInfo
        subtitleLanguage = subtitleTrackInfo.language
        saveSubtitleLanguage()
        for ((key, vpv) in videoManagerPool) {
            vpv?.switchSubtitleTrack(subtitleTrackInfo) {
                HJLOG.e("video_logExoPlayerVideoManagerPool", "changeQuality $it")
            }
        }
    }
    fun saveSubtitleLanguage() {
        SPUtils.getInstance().put(SPKeyConstants.VIDEO_LANGUAGE_KEY, subtitleLanguage)
    }

    /**
     * Example: widths 1280 and 640 sort to [640, 1280], and prepending the automatic entry gives
     * [auto, 640, 1280]. A null list leaves any earlier cache entry for the key in place.
     */
    fun setVideoTrackInfos(key: String, qualityResult: List<QualityTrackInfo>?, subtitleResult: List<SubtitleTrackInfo>?) {
        val qualityList = qualityResult?.sortedBy { it.width }?.toMutableList()
        if (qualityList != null) {
            // Prepend the automatic quality option
            qualityList.add(0, QualityTrackInfo().apply {
                index = 4096
                quality = UIUtil.getString(R.string.text_video_quality_auto)
            })
        }
        qualityList?.apply {
            qualityTrackMap[key] = this
        }
        // Select a subtitle track only when exactly one matches the saved language
        val selectedSubtitle = subtitleResult?.singleOrNull { it.language == subtitleLanguage }
        selectedSubtitle?.isSelected = true
        subtitleResult?.apply {
            subtitleTrackMap[key] = this
        }

    }

    /**
     * A stored empty string falls back to the device locale language, and that value is written
     * back so later loads find it directly.
     */
    fun loadSavedSubtitleLanguage() {
        subtitleLanguage = SPUtils.getInstance().getString(SPKeyConstants.VIDEO_LANGUAGE_KEY, "")
        if (subtitleLanguage?.isEmpty() == true) {
            subtitleLanguage = LocalManageUtil.getLocaleLanguage()
        }
        saveSubtitleLanguage()
    }

    fun reset() {
        playbackSpeed = 1f
        currentQuality = null
    }

    /**
     * The level is chosen in three steps: the in-memory level, then the saved level, then 0.5. For
     * example, with nothing set in memory and nothing saved, both checks see 0 and the level
     * becomes 0.5.
     */
    fun restoreVolume() {
        if (volumeLevel <= 0) {
            volumeLevel = SPUtils.getInstance().getFloat(SPKeyConstants.VIDEO_VOLUME_KEY, 0f)
        }
        if (volumeLevel <= 0) {
            volumeLevel = 0.5f
        }
        applyVolumeToRoomPlayer(volumeLevel)
    }

    /**
     * This creates the "RoomVideoView" manager if it is absent; if that manager has no player yet,
     * nothing happens.
     */
    fun applyVolumeToRoomPlayer(volume: Float) {
        val clVideo = getOrCreateManager("RoomVideoView")
        val player = clVideo.player
        player?.setVolume(volume, volume)
    }

    fun ensureMinimumVolumeAsync() {
        MoliveThreadUtils.execute(ThreadType.Normal) {
            ensureMinimumVolume()
        }
    }

    /**
     * The target is 40% of the maximum, truncated: with a maximum of 15, 6.0 gives 6, so a current
     * volume of 4 is raised to 6. A null current volume counts as 0. The method runs on a
     * background thread via ensureMinimumVolumeAsync.
     */
    private fun ensureMinimumVolume() {
        val audioHelper = AudioHelper
        val currentVolume = audioHelper.getCurrentVolume() ?: 0
        val targetVolume = (audioHelper.getMaxVolume() * 0.4).toInt()
        if (currentVolume < targetVolume) {
            audioHelper.setVolume(targetVolume)
        }
    }

    /**
     * The room check does not return early. When the user is in a room and also calling, two
     * dialogs can appear in turn. A null or false show suppresses the dialogs but not the result.
     * A dead top activity returns false without checking either state.
     */
    fun checkVoiceOrRoomConflict(show: Boolean? = true): Boolean {
        val context = ActivityUtils.getTopActivity()
        if (ActivityUtils.isActivityAlive(context).not()) {
            return false
        }
        var conflict = false
        if (ConnectManager.getConnectManager().isInRoom) {
            if (show == true) {
                MaterialDialogFactory.createDialog(context, R.string.button_ok)?.apply {
                    message(R.string.text_open_drama_in_room)
                    show()
                }
            }
            conflict = true
        }

        if (VoiceCallStartEngine.isCalling) {
            if (show == true) {
                MaterialDialogFactory.createDialog(context, R.string.button_ok)?.apply {
                    message(R.string.text_open_drama_in_voice)
                    show()
                }
            }
            return true
        }
        return conflict
    }

    /**
     * The result is simply lockedState == true. As a side effect when toast is true, the current
     * drama's lockAction is opened through GotoHelper, but only if the top activity is a live
     * FragmentActivity and the action is non-empty.
     */
    fun handleDramaLock(lockedState: Boolean? = false, toast: Boolean? = true): Boolean {
        if (lockedState == true) {
            if (toast == true) {
                val context = ActivityUtils.getTopActivity() as? FragmentActivity
                if (ActivityUtils.isActivityAlive(context)) {
                    if (TextUtils.isEmpty(dramaPlayData?.lockAction).not()) {
                        GotoHelper.openGoto(context, dramaPlayData?.lockAction)
                    }
                }
            }
            return true
        }
        return false
    }

    fun getQualityTracks(id: String) = qualityTrackMap[id]

    fun getSubtitleTracks(id : String) = subtitleTrackMap[id]

    /**
     * Nothing is shown unless the top activity is a live FragmentActivity. A language click in
     * this dialog is forwarded to showSubtitleSelectDialog.
     */
    fun showVideoSetDialog(id: String, bean: RoomProfileFullBean? = null) {
        val context = (ActivityUtils.getTopActivity() as? FragmentActivity)
        if (ActivityUtils.isActivityAlive(context).not()) {
            return
        }
        val videoSetDialog = VideoSetDialog()
        videoSetDialog.setLanguageSetListener(object : OnLanguageSetListener {
            override fun onClick(language: String?) {
                showSubtitleSelectDialog(language)
            }
        })
        videoSetDialog.setSourceInfo(id, getSubtitleTracks(id), bean)
        videoSetDialog.show(context)
    }

    /**
     * The received string is used directly as the key into the subtitle cache, the same map
     * setVideoTrackInfos fills per key. A null or empty string returns before any dialog is built.
     */
    fun showSubtitleSelectDialog(language: String?) {
        if (language.isNullOrEmpty()){
            return
        }
        val context = (ActivityUtils.getTopActivity() as? FragmentActivity)
        if (ActivityUtils.isActivityAlive(context).not()) {
            return
        }
        val videoSubtitleSelectDialog = VideoSubtitleSelectDialog()
        videoSubtitleSelectDialog.addSubtitleTracks(getSubtitleTracks(language))
        videoSubtitleSelectDialog.show(context)
    }

}
